package com.garlanix.jzgoto.phone.valuation;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.HedgeRatioRank;
import com.garlanix.jzgoto.phone.ui.activity.valuation.ValuationHedgeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The hedge ratio ranking, opened as the banner and the push message open it. */
@RunWith(RobolectricTestRunner.class)
public class ValuationHedgeTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    private ValuationHedgeActivity open(String cityId, String level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValuationHedgeActivity.class);
        intent.putExtra("get_hedge_provinceId", "0");
        intent.putExtra("get_hedge_cityId", cityId);
        intent.putExtra("get_hedge_cityName", "北京");
        intent.putExtra("get_hedge_modelLevelId", level);
        intent.putExtra("get_hedge_modelLevelName", "全部");
        // Empty model and make ids rank all models and makes.
        intent.putExtra(ValuationHedgeActivity.hedgeModelIdKey, "");
        intent.putExtra(ValuationHedgeActivity.hedgeMakeIdKey, "");
        return Robolectric.buildActivity(ValuationHedgeActivity.class, intent).setup().get();
    }

    private static String first(ListView list) {
        return ((HedgeRatioRank.DataBean.ListBean) list.getAdapter().getItem(0)).getModelName();
    }

    @Test
    public void ranksEveryTypeThenTheChosenOne() throws Exception {
        ValuationHedgeActivity activity = open("201", "0");
        ListView list = activity.findViewById(R.id.list_hedge_ratio_content);
        // A level of "0" asks for all types and is sent as an empty modelLevelId, as checked
        // below.
        waitFor(() -> list.getAdapter().getCount() == 8);
        assertEquals("奥迪A4L", first(list));
        assertEquals("北京保值率排行", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("", ValuationTestSupport.lastSeen("getPreservationRatioRanking").get("modelLevelId"));
        assertEquals("201", ValuationTestSupport.lastSeen("getPreservationRatioRanking").get("cityId"));

        // The type panel opens on this tap. Picking SUV closes it, checks the box, sets the label
        // and asks again with level 2.
        activity.findViewById(R.id.rlSelectCarModel).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llCarTypeSel).getVisibility());
        activity.findViewById(R.id.cbSUV).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("奥迪Q5", first(list));
        assertEquals("2", ValuationTestSupport.lastSeen("getPreservationRatioRanking").get("modelLevelId"));
        assertEquals(View.GONE, activity.findViewById(R.id.llCarTypeSel).getVisibility());
        assertTrue(((CheckBox) activity.findViewById(R.id.cbSUV)).isChecked());
        assertEquals("SUV", ((TextView) activity.findViewById(R.id.tvSelectCarModel)).getText().toString());
    }

    @Test
    public void orderingByPriceAndBackAgain() throws Exception {
        // A level of "1" is sent as it stands.
        ValuationHedgeActivity activity = open("201", "1");
        ListView list = activity.findViewById(R.id.list_hedge_ratio_content);
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("1", ValuationTestSupport.lastSeen("getPreservationRatioRanking").get("modelLevelId"));
        activity.findViewById(R.id.cbPrice).performClick();
        // Waits on the request rather than the row count, which a reorder may leave unchanged.
        waitFor(() -> "price".equals(ValuationTestSupport.lastSeen("getPreservationRatioRanking").get("orderBy")));
        activity.findViewById(R.id.cbManufacturer).performClick();
        waitFor(() -> "manufacturer".equals(ValuationTestSupport.lastSeen("getPreservationRatioRanking").get("orderBy")));
        // The order boxes exclude each other: choosing manufacturer unchecks price.
        assertTrue(!((CheckBox) activity.findViewById(R.id.cbPrice)).isChecked());
    }

    @Test
    public void aRefusedRequestShowsTheServersMessage() throws Exception {
        // A city name in place of an id is refused. The toast joins the status code and the
        // server's message, and the list stays empty.
        ValuationHedgeActivity activity = open("北京", "0");
        waitFor(() -> "400: 城市参数错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_hedge_ratio_content)).getAdapter().getCount());
    }
}
