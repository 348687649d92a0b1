package com.garlanix.jzgoto.phone.activity.business;

import static com.garlanix.jzgoto.phone.activity.business.OldLoginJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.MainActivity;
import com.garlanix.jzgoto.phone.activity.business.valuation.CarReleaseIndexActivity;
import com.garlanix.jzgoto.phone.activity.business.valuation.LicensePlatePlaceAty;
import com.garlanix.jzgoto.phone.activity.business.valuation.SheetTimeAty;
import com.garlanix.jzgoto.phone.activity.business.replace.ReplaceMainFragment;
import com.garlanix.jzgoto.phone.activity.business.replace.mydetails.DealerActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.recommendcar.RecommendCarDetailsActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.recommendcar.RecommendCarListActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.replacecardetails.ReplaceCarDetailActivity;
import com.garlanix.jzgoto.phone.components.self.replace.RecommendCarDetailsListView;
import com.garlanix.jzgoto.phone.components.self.replace.RecommendCarListView;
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
        OldLoginJobTest.resetTapGate();
        ReplaceMainFragment.setNewCarStyle(null);
        // the tabs and the loading dialog are kept in statics across screens; each test has its own
        com.garlanix.jzgoto.phone.global.JZGFragmentManager.clearCacheFragment();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.garlanix.jzgoto.phone.tools.ShowDialogTool.class, "mLoadingDialog", null);
    }

    /** The older home screen, on its second tab: trade-in. */
    private static MainActivity tradeInTab() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tv_home_bottom_onclick2).performClick();
        return home;
    }

    @Test
    public void aRecommendedStyleBecomesTheTradeInTabsNewCar() throws Exception {
        // the tab opens the list with the valued car's style (丰田卡罗拉's second style, 14万 new)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendCarListActivity.class)
                .putExtra(RecommendCarListActivity.INTENT_SEND_CAR_STYLE, "2012");
        RecommendCarListActivity list = Robolectric.buildActivity(RecommendCarListActivity.class, intent).setup().get();
        RecommendCarListView series = list.findViewById(R.id.list_recommend_car_list_content);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the screen asks 50 ms after it opens
        waitFor(() -> series.getShowSize() == 6); // the series of 11..17万 of the three brands
        assertEquals("丰田卡罗拉", series.getItemObject(2).getmCarName());
        assertEquals("15.5-18.5", series.getItemObject(3).getmCarManuFacturyPrince());
        series.performItemClick(null, 4, 4); // the header row comes first: 丰田皇冠

        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        RecommendCarDetailsActivity styles = Robolectric.buildActivity(RecommendCarDetailsActivity.class, detail).setup().get();
        RecommendCarDetailsListView rows = styles.findViewById(R.id.self_list_recommend_car_details);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        waitFor(() -> rows.getShowSize() == 3);
        assertEquals("丰田皇冠", ((TextView) styles.findViewById(R.id.tv_title_center_text)).getText().toString());
        // after the header row: the second style
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.btn_recommend_car_details_item_recommendstatus).performClick();
        assertTrue(styles.isFinishing());
        assertTrue(shadowOf(styles).getResultIntent().getBooleanExtra(RecommendCarDetailsActivity.INTENT_BACK_TO_LAST, false));

        MainActivity tab = tradeInTab();
        assertEquals("丰田皇冠2015款 1.6L 自动", ((TextView) tab.findViewById(R.id.tv_replace_main_newcar_details)).getText().toString());
        assertEquals("17万", ((TextView) tab.findViewById(R.id.tv_replace_main_car_manufacturer_values)).getText().toString());
    }

    @Test
    public void aLoanWithoutAValuedCarIsRefused() {
        MainActivity tab = tradeInTab();
        OldLoginJobTest.tap(tab, R.id.linear_replace_main_loan); // after the tab tap's double-tap gate
        assertEquals("请选择置换的爱车!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(tab).getNextStartedActivity());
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

    @Test
    public void theOldCarIsNotValuedWithoutAStyle() throws Exception {
        MainActivity tab = tradeInTab();
        OldLoginJobTest.tap(tab, R.id.tv_replace_main_car_msg);
        Intent details = shadowOf(tab).getNextStartedActivityForResult().intent;
        assertEquals(ReplaceCarDetailActivity.class.getName(), details.getComponent().getClassName());
        ReplaceCarDetailActivity screen = Robolectric.buildActivity(ReplaceCarDetailActivity.class, details).setup().get();
        screen.findViewById(R.id.btn_title_right_more).performClick();
        assertEquals("请选择车系!", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theValuedOldCarShowsOnTheTabAndOpensItsRecommendedCars() throws Exception {
        OldMyselfJobTest.signIn(7);
        MainActivity tab = tradeInTab();
        OldLoginJobTest.tap(tab, R.id.tv_replace_main_car_msg);
        Intent request = shadowOf(tab).getNextStartedActivityForResult().intent;
        shadowOf(tab).getNextStartedActivity();
        ReplaceCarDetailActivity form = Robolectric.buildActivity(ReplaceCarDetailActivity.class, request).setup().get();
        form.findViewById(R.id.linear_replace_car_details_carstyle).performClick();
        OldValuationJobTest.answer(form, CarReleaseIndexActivity.class, car -> {
            ListView list = car.findViewById(R.id.list_car_release_index);
            OldValuationJobTest.pick(list, "本田");
            waitFor(() -> "广汽本田".equals(list.getAdapter().getItem(0)));
            OldValuationJobTest.pick(list, "雅阁");
            waitFor(() -> "2015款 1.6L 手动".equals(list.getAdapter().getItem(0)));
            OldValuationJobTest.pick(list, "2015款 1.6L 自动");
        });
        form.findViewById(R.id.linear_replace_car_details_carcolor).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        form.findViewById(R.id.linear_replace_car_details_first_time).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        OldValuationJobTest.answer(form, SheetTimeAty.class, sheet -> OldValuationJobTest.pick(sheet.findViewById(R.id.list_sheet_time), "2016年6月"));
        ((EditText) form.findViewById(R.id.edit_replace_car_details_runkm)).setText("2");
        form.findViewById(R.id.linear_replace_car_details_number_address).performClick();
        OldValuationJobTest.answer(form, LicensePlatePlaceAty.class, place -> {
            ListView provinces = place.findViewById(R.id.province_content);
            waitFor(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() > 1);
            provinces.performItemClick(null, 0, 0);
            ListView cities = place.findViewById(R.id.car_detail_info_city_content);
            waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3);
            cities.performItemClick(null, 0, 0);
        });
        form.findViewById(R.id.btn_title_right_more).performClick();
        waitFor(form::isFinishing);
        shadowOf(tab).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // 本田雅阁's second style: 14万 new, 10 years old, 2万 km: 14 * 0.88^10 - 0.6
        assertEquals("估值:" + java.math.BigDecimal.valueOf(14 * Math.pow(0.88, 10) - 0.6).setScale(2, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + "万", ((TextView) tab.findViewById(R.id.tv_replace_main_car_values)).getText().toString());
        OldLoginJobTest.tap(tab, R.id.tv_replace_main_car_recommend_car);
        Intent recommended = shadowOf(tab).getNextStartedActivity();
        assertEquals(RecommendCarListActivity.class.getName(), recommended.getComponent().getClassName());
        assertEquals("3012", recommended.getStringExtra(RecommendCarListActivity.INTENT_SEND_CAR_STYLE));
    }
}
