package com.garlanix.jzgoto.phone.tradein;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.BuyCarFilterOptions;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.ui.activity.replace.NewReplaceBrandActivity;
import com.garlanix.jzgoto.phone.utils.DialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import standin.TradeInRoutes;

/** Trade-in brand choice, opened as the trade-in form opens it (budget and body-type indexes). */
@RunWith(RobolectricTestRunner.class)
public class TradeInBrandTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        TradeInRoutes.SEEN.clear();
    }

    /** The screens leave their loading dialog up for the next request, as they do in the app. */
    @After
    public void tearDown() {
        DialogUtils.dismissLoading();
    }

    /** Later clicks pass the screens' double-tap guard, which reads the wall clock. */
    static void later() throws InterruptedException {
        // The 600 ms sleep clears the wall-clock guard. idleFor then runs looper work delayed by
        // up to a second.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Depth-first search that returns the first GridView under the view, or null if there is none.
     */
    static GridView grid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private NewReplaceBrandActivity open(List<ChooseStyleMakeModel> chosen) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewReplaceBrandActivity.class);
        // A null list leaves the extra out entirely, as when nothing has been chosen before.
        if (chosen != null) {
            intent.putExtra("get_choose_brand_key", new ArrayList<>(chosen));
        }
        // These indexes select entries of BuyCarFilterOptions, which the request sends as MaxMsrp
        // and modelLevelId.
        intent.putExtra("get_replace_price_index", 2);
        intent.putExtra("get_replace_level_index", 1);
        NewReplaceBrandActivity activity = Robolectric.buildActivity(NewReplaceBrandActivity.class, intent).setup().get();
        // The grid gets its adapter only once the brand list response has arrived.
        waitFor(() -> grid(activity.getWindow().getDecorView()).getAdapter() != null);
        // Ensures the first grid tap is not taken as a double tap of the opening.
        later();
        return activity;
    }

    @Test
    public void brandsChosenInTheGridGoBackToTheTradeInForm() throws Exception {
        NewReplaceBrandActivity activity = open(null);
        // SEEN was cleared in setUp, so entry 0 is the brand list request.
        Map<String, String> sent = TradeInRoutes.SEEN.get(0);
        assertEquals(BuyCarFilterOptions.levelIds[1], sent.get("modelLevelId"));
        assertEquals(BuyCarFilterOptions.priceMaxWan[2], sent.get("MaxMsrp"));

        // the compact cars of 10-15万
        GridView grid = grid(activity.getWindow().getDecorView());
        assertEquals(3, grid.getAdapter().getCount());
        // Positions 0 and 2 are tapped in order and come back in that order. The view argument may
        // be null.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        TextView confirm = activity.findViewById(R.id.replace_brand_number);
        // The confirm label shows the number chosen out of the five allowed.
        assertEquals("确定(2/5)", confirm.getText().toString());

        confirm.performClick();
        // 4098 is the code the trade-in form expects back from this screen.
        assertEquals(4098, shadowOf(activity).getResultCode());
        List<ChooseStyleMakeModel> brands = (List<ChooseStyleMakeModel>) shadowOf(activity).getResultIntent().getSerializableExtra("get_choose_brand_key");
        assertEquals("大众", brands.get(0).getMakeName());
        assertEquals("本田", brands.get(1).getMakeName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void atMostFiveBrandsAndNoneLeftIsRefused() throws Exception {
        List<ChooseStyleMakeModel> five = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ChooseStyleMakeModel model = new ChooseStyleMakeModel();
            model.setMakeId("10" + i);
            model.setMakeName("已选" + i);
            // Marked as selected so the screen counts all five as already chosen.
            model.setSelect(true);
            five.add(model);
        }
        NewReplaceBrandActivity activity = open(five);
        TextView confirm = activity.findViewById(R.id.replace_brand_number);
        assertEquals("确定(5/5)", confirm.getText().toString());

        // A sixth brand is refused and the count stays at five.
        grid(activity.getWindow().getDecorView()).performItemClick(null, 0, 0);
        assertEquals("最多只能选择5个品牌", ShadowToast.getTextOfLatestToast());
        assertEquals("确定(5/5)", confirm.getText().toString());

        // a brand picked and dropped again leaves nothing to confirm
        NewReplaceBrandActivity fresh = open(null);
        GridView grid = grid(fresh.getWindow().getDecorView());
        grid.performItemClick(null, 2, 2);
        // A second tap on the same brand deselects it, leaving zero.
        grid.performItemClick(null, 2, 2);
        assertEquals("至少选择一个品牌", ShadowToast.getTextOfLatestToast());
        TextView freshConfirm = fresh.findViewById(R.id.replace_brand_number);
        assertEquals("确定(0/5)", freshConfirm.getText().toString());
        // With nothing chosen, confirm cannot be tapped at all.
        assertFalse(freshConfirm.isClickable());
    }
}
