package com.garlanix.jzgoto.phone.valuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.camera.PhotoSampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sample photo of a driving licence: its title, counter and description, hidden by a tap. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSampleTest {

    @Test
    public void showsTheLicenceSampleAndATapHidesItsDescription() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSampleActivity.class).putExtra("position", 0);
        PhotoSampleActivity activity = Robolectric.buildActivity(PhotoSampleActivity.class, intent).setup().get();

        assertEquals("行驶证", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.tvRight)).getText().toString());
        TextView describe = activity.findViewById(R.id.tv_describe);
        assertEquals(activity.getString(R.string.driving_title), describe.getText().toString());

        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertNotNull(((android.widget.ImageView) pager.getChildAt(0)).getDrawable());
        pager.getChildAt(0).performClick();
        assertEquals(View.GONE, describe.getVisibility());
        pager.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, describe.getVisibility());
    }
}
