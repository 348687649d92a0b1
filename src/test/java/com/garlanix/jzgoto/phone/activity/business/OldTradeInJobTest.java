package com.garlanix.jzgoto.phone.activity.business;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.login.MainActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mycar.MyCarActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mycar.MyCarDetailsActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.SignReplaceForOthActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.loan.LoanActivity;
import com.garlanix.jzgoto.phone.activity.business.replace.loan.LoanMyMsgActivity;
import com.garlanix.jzgoto.phone.components.self.replace.LoanTypeListView;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.OldRoutes;
import standin.StandInServer;

/** Older generation: trade-in: the dealers of the chosen city and car, my details. */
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
        assertEquals("丰田卡罗拉", series.getItemObject(3).getmCarName());
        assertEquals("15.5-18.5", series.getItemObject(4).getmCarManuFacturyPrince());
        series.performItemClick(null, 5, 5); // the header row comes first: 丰田皇冠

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
        valueOldCar(tab);

        // 本田雅阁's second style: 16万 new, registered 2016, 2万 km: 16 * 0.88^age - 0.6
        assertEquals("估值:" + java.math.BigDecimal.valueOf(16 * Math.pow(0.88, java.time.Year.now().getValue() - 2016) - 0.6).setScale(2, java.math.RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + "万", ((TextView) tab.findViewById(R.id.tv_replace_main_car_values)).getText().toString());
        OldLoginJobTest.tap(tab, R.id.tv_replace_main_car_recommend_car);
        Intent recommended = shadowOf(tab).getNextStartedActivity();
        assertEquals(RecommendCarListActivity.class.getName(), recommended.getComponent().getClassName());
        assertEquals("3012", recommended.getStringExtra(RecommendCarListActivity.INTENT_SEND_CAR_STYLE));
    }

    @Test
    public void myLoanDetailsKeepTheirUnsavedPicksWhenTheScreenComesBack() throws Exception {
        LoanMyMsgActivity.clearPersonparticular();
        LoanMyMsgActivity first = Robolectric.buildActivity(LoanMyMsgActivity.class).setup().get();
        first.findViewById(R.id.linear_recommend_loan_my_msg_profession).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        first.findViewById(R.id.btn_title_right_more).performClick(); // saved
        org.robolectric.android.controller.ActivityController<LoanMyMsgActivity> again = Robolectric.buildActivity(LoanMyMsgActivity.class).setup();
        again.get().findViewById(R.id.linear_recommend_loan_my_msg_income).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        again.pause().stop().restart().start().resume(); // the user leaves the app briefly
        assertEquals(again.get().getResources().getStringArray(R.array.for_loan_income_key)[1],
                ((TextView) again.get().findViewById(R.id.tv_recommend_loan_my_msg_income_value)).getText().toString());
    }

    @Test
    public void aFormLeftBeforeItsRegistrationYearsArriveOpensNoPicker() throws Exception {
        MainActivity tab = tradeInTab();
        OldLoginJobTest.tap(tab, R.id.tv_replace_main_car_msg);
        Intent request = shadowOf(tab).getNextStartedActivityForResult().intent;
        org.robolectric.android.controller.ActivityController<ReplaceCarDetailActivity> form = Robolectric.buildActivity(ReplaceCarDetailActivity.class, request).setup();
        form.get().findViewById(R.id.linear_replace_car_details_carstyle).performClick();
        OldValuationJobTest.answer(form.get(), CarReleaseIndexActivity.class, OldTradeInJobTest::accord);
        com.garlanix.jzgoto.phone.global.PhoneJzgApplication.maxYear = 0;
        form.get().findViewById(R.id.linear_replace_car_details_first_time).performClick();
        form.pause().stop().destroy();
        waitFor(() -> com.garlanix.jzgoto.phone.global.PhoneJzgApplication.maxYear != 0); // the answer comes after the form is gone
        assertEquals(null, shadowOf(form.get()).peekNextStartedActivityForResult());
    }

    /** The old car valued through the tab's form: 本田雅阁's second style, 2016年6月, 2万 km, a place. */
    private static void valueOldCar(MainActivity tab) throws Exception {
        OldLoginJobTest.tap(tab, R.id.tv_replace_main_car_msg);
        Intent request = shadowOf(tab).getNextStartedActivityForResult().intent;
        shadowOf(tab).getNextStartedActivity();
        ReplaceCarDetailActivity form = Robolectric.buildActivity(ReplaceCarDetailActivity.class, request).setup().get();
        form.findViewById(R.id.linear_replace_car_details_carstyle).performClick();
        OldValuationJobTest.answer(form, CarReleaseIndexActivity.class, OldTradeInJobTest::accord);
        form.findViewById(R.id.linear_replace_car_details_carcolor).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        form.findViewById(R.id.linear_replace_car_details_first_time).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        OldValuationJobTest.answer(form, SheetTimeAty.class, sheet -> OldValuationJobTest.pick(sheet.findViewById(R.id.list_sheet_time), "2016年6月"));
        ((EditText) form.findViewById(R.id.edit_replace_car_details_runkm)).setText("2");
        form.findViewById(R.id.linear_replace_car_details_number_address).performClick();
        OldValuationJobTest.answer(form, LicensePlatePlaceAty.class, OldTradeInJobTest::firstPlace);
        form.findViewById(R.id.btn_title_right_more).performClick();
        waitFor(form::isFinishing);
        shadowOf(tab).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The car choice: 本田雅阁's second style. */
    private static void accord(CarReleaseIndexActivity car) throws Exception {
        ListView list = car.findViewById(R.id.list_car_release_index);
        OldValuationJobTest.pick(list, "本田");
        waitFor(() -> "广汽本田".equals(list.getAdapter().getItem(0)));
        OldValuationJobTest.pick(list, "雅阁");
        waitFor(() -> "2015款 1.6L 手动".equals(list.getAdapter().getItem(0)));
        OldValuationJobTest.pick(list, "2015款 1.6L 自动");
    }

    /** The place picker's first province and its first city. */
    private static void firstPlace(LicensePlatePlaceAty place) throws Exception {
        waitFor(() -> place.findViewById(R.id.province_content) != null); // built once the provinces arrive
        ListView provinces = place.findViewById(R.id.province_content);
        waitFor(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() > 1);
        provinces.performItemClick(null, 0, 0);
        ListView cities = place.findViewById(R.id.car_detail_info_city_content);
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3);
        cities.performItemClick(null, 0, 0);
    }

    /** Ticks the rows of a list whose text view (id) shows one of the names, scrolling each into view. */
    private static void tick(ListView list, int id, int click, String... names) throws Exception {
        waitFor(() -> list.getChildCount() > 0);
        for (String name : names) {
            boolean found = false;
            for (int p = 0; p < list.getCount() && !found; p++) {
                list.setSelection(p);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                for (int i = 0; i < list.getChildCount() && !found; i++) {
                    TextView text = list.getChildAt(i).findViewById(id);
                    if (text != null && name.contentEquals(text.getText())) {
                        list.getChildAt(i).findViewById(click).performClick();
                        found = true;
                    }
                }
            }
            assertTrue(name, found);
        }
    }

    /** My details: a name, the first place, then (after the missing-dealer refusal) two dealers. */
    private static void myDetails(MyDetailsActivity me) throws Exception {
        ((EditText) me.findViewById(R.id.edit_recommend_my_details_name_value)).setText("张三");
        me.findViewById(R.id.linear_recommend_my_details_city).performClick();
        OldValuationJobTest.answer(me, LicensePlatePlaceAty.class, OldTradeInJobTest::firstPlace);
        me.findViewById(R.id.btn_title_right_more).performClick();
        assertEquals("请选择经销商!", ShadowToast.getTextOfLatestToast());
        me.findViewById(R.id.linear_recommend_my_details_dealer).performClick();
        OldValuationJobTest.answer(me, DealerActivity.class, dealers -> {
            tick(dealers.findViewById(R.id.list_recommend_dealer_alls), R.id.tv_item_dealer_list_name,
                    R.id.linear_item_dealer_list_view_click, "丰田朝阳4S店", "丰田丰台4S店");
            dealers.findViewById(R.id.btn_title_right_more).performClick();
        });
        assertEquals("2个经销商", ((TextView) me.findViewById(R.id.tv_recommend_my_details_dealer_value)).getText().toString());
        me.findViewById(R.id.btn_title_right_more).performClick();
    }

    /** The tab signed in, with the old car valued, the new car 丰田皇冠 (17万) and my details with two dealers. */
    static MainActivity tradeInWithMyDetails(int user) throws Exception {
        OldMyselfJobTest.signIn(user);
        com.garlanix.jzgoto.phone.components.self.valuation.Style crown = new com.garlanix.jzgoto.phone.components.self.valuation.Style();
        crown.setId(2022);
        crown.setBrandId(2);
        crown.setBrandName("丰田");
        crown.setModeId(202);
        crown.setModeName("皇冠");
        crown.setName("2015款 1.6L 自动");
        crown.setFullName("丰田皇冠2015款 1.6L 自动");
        crown.setNowMsrp("17");
        ReplaceMainFragment.setNewCarStyle(crown); // as the recommended style's button does
        MainActivity tab = tradeInTab();
        valueOldCar(tab);
        OldLoginJobTest.tap(tab, R.id.linear_replace_main_my_details);
        OldValuationJobTest.answer(tab, MyDetailsActivity.class, OldTradeInJobTest::myDetails);
        return tab;
    }

    @Test
    public void aTradeInIsSentWithMyDetailsAndTheChosenDealers() throws Exception {
        MainActivity tab = tradeInWithMyDetails(21);
        assertEquals("已完善", ((TextView) tab.findViewById(R.id.tv_replace_main_my_msg_result)).getText().toString());
        OldLoginJobTest.tap(tab, R.id.btn_replace_main_submit);
        waitFor(() -> OldRoutes.TRADE_INS.stream().anyMatch(t -> "21".equals(t.get("uid"))));
        java.util.Map<String, String> sent = OldRoutes.TRADE_INS.stream().filter(t -> "21".equals(t.get("uid"))).findFirst().get();
        assertEquals("3012", sent.get("styleid"));
        assertEquals("2015款 1.6L 自动", sent.get("newstylename"));
        // 丰田皇冠's dealers, 17万 new: 0.3万 off at the first, 0.9万 at the third
        assertTrue(sent.get("fname"), sent.get("fname").matches(
                "2011,丰田朝阳4S店,北京第1区朝阳路1号,010-60000001,16.70~2013,丰田丰台4S店,北京第1区丰台路3号,010-60000003,16.10"));
    }

    @Test
    public void aLoanIsAskedForAtTheTickedBanksOnly() throws Exception {
        MainActivity tab = tradeInWithMyDetails(22);
        OldLoginJobTest.tap(tab, R.id.linear_replace_main_loan);
        Intent request = shadowOf(tab).getNextStartedActivityForResult().intent;
        assertEquals(LoanActivity.class.getName(), request.getComponent().getClassName());
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class, request).setup().get();
        LoanTypeListView banks = loan.findViewById(R.id.self_recommend_loan_list_show);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the screen asks 50 ms after it opens
        waitFor(() -> banks.getShowSize() == 4); // the form's row and three banks, all ticked
        assertEquals("张三", ((TextView) loan.findViewById(R.id.tv_item_loan_first_name)).getText().toString());
        assertEquals("平安银行", banks.getItemObject(2).getmLoanName());

        tick(banks, R.id.tv_item_loan_type_company_name, R.id.linear_item_loan_type_view_click, "招商银行", "平安银行", "建设银行");
        loan.findViewById(R.id.btn_recommend_loan_submit).performClick();
        assertEquals("请选择银行!", ShadowToast.getTextOfLatestToast());
        tick(banks, R.id.tv_item_loan_type_company_name, R.id.linear_item_loan_type_view_click, "招商银行", "建设银行");
        loan.findViewById(R.id.btn_recommend_loan_submit).performClick();
        waitFor(() -> OldRoutes.LOANS.stream().anyMatch(l -> "22".equals(l[0])));
        String[] sent = OldRoutes.LOANS.stream().filter(l -> "22".equals(l[0])).findFirst().get();
        assertEquals("2022", sent[1]);
        assertEquals("10_20_0,12_22_0", sent[3]);
        assertEquals("张三", sent[4]);
        // the loading dialog shows first; the success dialog comes with the answer
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "提交申请成功!".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(loan.isFinishing());
        shadowOf(tab).receiveResult(request, shadowOf(loan).getResultCode(), shadowOf(loan).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("已贷款", ((TextView) tab.findViewById(R.id.tv_replace_main_loan_result)).getText().toString());
    }

    @Test
    public void signingForOthersTradesInTheCarFromMyCars() throws Exception {
        OldMyselfJobTest.signIn(23);
        MyCarActivity cars = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        ListView list = cars.findViewById(R.id.mycar_listview);
        waitFor(() -> list.getAdapter().getCount() == 4);
        list.performItemClick(null, 1, 1);
        MyCarDetailsActivity page = Robolectric.buildActivity(MyCarDetailsActivity.class, shadowOf(cars).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page.findViewById(R.id.mycar_details_replace_layout).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(SignReplaceForOthActivity.class.getName(), open.getComponent().getClassName());
        SignReplaceForOthActivity screen = Robolectric.buildActivity(SignReplaceForOthActivity.class, open).setup().get();
        assertEquals("大众 速腾 2016款 1.4T 自动豪华型 ", ((TextView) screen.findViewById(R.id.tv_replace_main_car_details)).getText().toString());
        assertEquals("估值:10.5万", ((TextView) screen.findViewById(R.id.tv_replace_main_car_values)).getText().toString());
        assertEquals("未完善", ((TextView) screen.findViewById(R.id.tv_replace_main_my_msg_result)).getText().toString());
        OldLoginJobTest.tap(screen, R.id.linear_replace_main_loan);
        assertEquals("请选择需要置换的新车!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        OldLoginJobTest.tap(screen, R.id.tv_replace_main_new_car_msg);
        OldValuationJobTest.answer(screen, CarReleaseIndexActivity.class, car -> {
            ListView styles = car.findViewById(R.id.list_car_release_index);
            OldValuationJobTest.pick(styles, "丰田");
            waitFor(() -> "一汽丰田".equals(styles.getAdapter().getItem(0)));
            OldValuationJobTest.pick(styles, "卡罗拉");
            waitFor(() -> "2016款 2.0T 自动".equals(styles.getAdapter().getItem(0)));
            assertEquals(1, styles.getAdapter().getCount()); // a new car: the styles on sale alone
            styles.performItemClick(null, 0, 0);
        });
        OldLoginJobTest.tap(screen, R.id.linear_replace_main_my_details);
        OldValuationJobTest.answer(screen, MyDetailsActivity.class, OldTradeInJobTest::myDetails);
        OldLoginJobTest.tap(screen, R.id.btn_replace_main_submit);
        waitFor(() -> OldRoutes.TRADE_INS.stream().anyMatch(t -> "23".equals(t.get("uid"))));
        java.util.Map<String, String> sent = OldRoutes.TRADE_INS.stream().filter(t -> "23".equals(t.get("uid"))).findFirst().get();
        assertEquals("1502", sent.get("styleid")); // the car from my cars
        assertEquals("2016款 2.0T 自动", sent.get("newstylename"));
    }
}
