package com.garlanix.jzgoto.phone.sell;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarInfoModel;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarFollowPlanActivity;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.SellRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SellCarFollowPlanTest {

    private ActivityController<SellCarFollowPlanActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // SEEN is static; clearing it keeps earlier tests' requests out of lastRequest and the
        // noneMatch check.
        SellRoutes.SEEN.clear();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** As the one-key sell screen opens it: the car just sent, in the extras. */
    private SellCarFollowPlanActivity open() throws InterruptedException {
        SubmitSellCarInfoModel car = new SubmitSellCarInfoModel();
        car.setCityId("201");
        car.setMileAge("35000");
        // "2018-3" is the date form the one-key sell screen passes on, without the day.
        car.setRegDate("2018-3");
        car.setStyleId("1234");
        car.setMobile("13912345678");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellCarFollowPlanActivity.class);
        Bundle bundle = new Bundle();
        // The key has to be the extra name the one-key sell screen uses, or the screen finds no
        // car.
        bundle.putSerializable("submit_sell_car_info_model", car);
        intent.putExtra("sell_car_regdate", "2018-3");
        intent.putExtras(bundle);
        controller = Robolectric.buildActivity(SellCarFollowPlanActivity.class, intent).setup();
        GridView brands = controller.get().findViewById(R.id.replace_brand_gridView);
        // The brand grid fills only after the server answers.
        waitFor(() -> brands.getAdapter() != null);
        return controller.get();
    }

    private Map<String, String> lastRequest() {
        return SellRoutes.SEEN.isEmpty() ? null : SellRoutes.SEEN.get(SellRoutes.SEEN.size() - 1);
    }

    @Test
    public void aPlanWithAChosenBrandIsSentAndTheSuccessScreenFollows() throws Exception {
        SellCarFollowPlanActivity activity = open();
        GridView brands = activity.findViewById(R.id.replace_brand_gridView);
        assertTrue(brands.getAdapter().getCount() > 1);
        // Position 1 is checked above to exist; the view may be null here because only the
        // position and id are used.
        brands.performItemClick(null, 1, 1);

        SellCarTestSupport.nextTap();
        activity.findViewById(R.id.btn_commit_follow_plan).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Map<String, String> sent = lastRequest();
        assertEquals("saveUserClue", sent.get("endpoint"));
        // With a brand chosen on the first page, the plan is sent as replaceType 1.
        assertEquals("1", sent.get("replaceType"));
        assertTrue(sent.get("replaceMakeIds").length() > 0);
        assertEquals("13912345678", sent.get("mobile"));
        assertEquals("1234", sent.get("styleId"));
        assertEquals(SellCarSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingWithoutABrandIsRefusedButNotBuyingGoesStraightOn() throws Exception {
        SellCarFollowPlanActivity activity = open();
        SellCarTestSupport.nextTap();
        activity.findViewById(R.id.btn_commit_follow_plan).performClick();
        // The first page refuses to go on until a brand is chosen, and nothing starts.
        assertEquals("请至少选择一个品牌", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((ViewPager) activity.findViewById(R.id.viewPager_plan)).setCurrentItem(2);
        SellCarTestSupport.nextTap();
        activity.findViewById(R.id.btn_commit_follow_plan).performClick();
        assertEquals(SellCarSuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Neither attempt sent saveUserClue: the first was refused, and page 2 never sends it.
        assertTrue(SellRoutes.SEEN.stream().noneMatch(r -> "saveUserClue".equals(r.get("endpoint"))));
    }
}
