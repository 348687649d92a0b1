package com.garlanix.jzgoto.phone.activity.business;

import static com.garlanix.jzgoto.phone.activity.business.OldLoginJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.valuation.LicensePlatePlaceAty;
import com.garlanix.jzgoto.phone.models.business.discover.SimpleList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/** Job 18 (older generation): valuation, starting with the licence-plate place. */
@RunWith(RobolectricTestRunner.class)
public class OldValuationJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    private static int row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((SimpleList) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void choosingProvinceAndCityHandsThemBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicensePlatePlaceAty.class).putExtra("requestCode", 7);
        LicensePlatePlaceAty activity = Robolectric.buildActivity(LicensePlatePlaceAty.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.province_content) != null
                && ((ListView) activity.findViewById(R.id.province_content)).getAdapter() != null);
        ListView provinces = activity.findViewById(R.id.province_content);
        int guangdong = row(provinces, "广东");
        provinces.performItemClick(null, guangdong, guangdong);

        ListView cities = activity.findViewById(R.id.car_detail_info_city_content);
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3);
        cities.performItemClick(null, 1, 1);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(true, activity.isFinishing());
        assertEquals(7, shadow.getResultCode());
        assertEquals("广东", shadow.getResultIntent().getStringExtra("mProvince"));
        assertEquals("广东第2区", shadow.getResultIntent().getStringExtra("mCity"));
        assertEquals("17", shadow.getResultIntent().getStringExtra("mProvinceId"));
        assertEquals("1702", shadow.getResultIntent().getStringExtra("mCityId"));
    }
}
