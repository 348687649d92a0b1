package com.garlanix.jzgoto.phone.activity.business;

import static com.garlanix.jzgoto.phone.activity.business.OldLoginJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.replace.mydetails.DealerActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.mydetails.MyDetailsActivity;
import com.garlanix.jzgoto.phone.components.self.replace.DealerShowListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Job 17 (older generation): trade-in: the dealers of the chosen city and car, my details. */
@RunWith(RobolectricTestRunner.class)
public class OldTradeInJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @Test
    public void dealersOfTheCityAreListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DealerActivity.class)
                .putExtra(DealerActivity.REQUEST_DEALER_CITY_ID, "201")
                .putExtra(DealerActivity.REQUEST_DEALER_STYLE_ID, 1001);
        DealerActivity activity = Robolectric.buildActivity(DealerActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.list_recommend_dealer_alls);
        waitFor(() -> list.getAdapter().getCount() == 3);
        Object first = list.getAdapter().getItem(0);
        assertEquals("朝阳4S店", ((DealerShowListView.DealerShowListModels) first).getmDealerName());
    }

    @Test
    public void myDetailsWithoutANameAreNotHandedBack() {
        MyDetailsActivity activity = Robolectric.buildActivity(MyDetailsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_recommend_my_details_name_value)).setText("");
        ((EditText) activity.findViewById(R.id.edit_recommend_my_details_phonenum_value)).setText("13800000009");
        activity.findViewById(R.id.btn_title_right_more).performClick();
        assertEquals("请输入姓名!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
