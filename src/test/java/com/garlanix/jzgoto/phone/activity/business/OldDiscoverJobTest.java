package com.garlanix.jzgoto.phone.activity.business;

import static com.garlanix.jzgoto.phone.activity.business.OldLoginJobTest.tap;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.discover.CarOwnerLoanActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.CarSourceActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.CarSourceDetailActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.CarSourceSearchActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.NewCarChatActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.NewCarConfigActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.NewCarCostActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.NewCarDetailActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.NewCarInfoDetailActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.NewsActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.NewsCommentsActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.NewsDetailActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.carloan.CarLoanSubmitActivity;
import com.garlanix.jzgoto.phone.activity.business.login.MainActivity;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.global.JZGFragmentManager;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.discover.CarSourceDetail;
import com.garlanix.jzgoto.phone.models.business.discover.News;
import com.garlanix.jzgoto.phone.models.business.discover.NewsComment;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;
import com.github.mikephil.charting.charts.BarChart;
import com.inqbarna.tablefixheaders.TableFixHeaders;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.OldDiscoverRoutes;
import standin.OldRoutes;
import standin.StandInServer;

/** Older generation: discover: the news, car sources, new cars' costs, the owner's loan. */
@RunWith(RobolectricTestRunner.class)
public class OldDiscoverJobTest {

    private String server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        OldLoginJobTest.resetTapGate();
        // the loading dialog is kept across screens; a test's screens go with its environment
        ReflectionHelpers.setStaticField(ShowDialogTool.class, "mLoadingDialog", null);
        JZGFragmentManager.clearCacheFragment();
    }

    /** Opens the discover tab on the older home screen and taps one of its rows. */
    private static Intent tapDiscoverRow(int row) throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.tv_home_bottom_onclick3).performClick();
        TextView cars = host.findViewById(R.id.tv_discover_main_car_cheyuanNo);
        waitFor(() -> "4辆".equals(cars.getText().toString()));
        host.findViewById(row).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void carSourcesFoundByAKeywordOpenTheChosenCarAndItsConfiguration() throws Exception {
        Intent open = tapDiscoverRow(R.id.tv_discover_main_carLayout);
        CarSourceActivity activity = Robolectric.buildActivity(CarSourceActivity.class, open).setup().get();
        ListView list = activity.findViewById(R.id.distroy_carsource_listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6); // four cars, header and footer

        activity.findViewById(R.id.btn_title_right_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarSourceSearchActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("mKeyWord", "大众"));
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("大众 速腾 2016款 1.4T 自动豪华型", ((CarSourceDetail) list.getAdapter().getItem(2)).getFullName());

        list.performItemClick(null, 2, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarSourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        CarSourceDetailActivity page = Robolectric.buildActivity(CarSourceDetailActivity.class, detail).setup().get();
        waitFor(() -> text(page, R.id.discory_carsource_detail_carName).length() > 0);
        assertEquals("大众 速腾 2016款 1.4T 自动豪华型", text(page, R.id.discory_carsource_detail_carName));
        assertEquals("10.5万", text(page, R.id.discory_carsource_detail_priceYS));
        assertEquals("13800000502", text(page, R.id.discory_carsource_detail_phoneNum));

        tap(page, R.id.discory_carsource_detail_Config);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent config = shadowOf(page).getNextStartedActivity();
        assertEquals(NewCarConfigActivity.class.getName(), config.getComponent().getClassName());
        NewCarConfigActivity configPage = Robolectric.buildActivity(NewCarConfigActivity.class, config).setup().get();
        ListView rows = configPage.findViewById(R.id.discover_newcar_detail_config_listView);
        assertEquals(2, rows.getAdapter().getCount()); // four items, two to a row
    }

    @Test
    public void newCarCostsOfTheChosenStyleShowTheDetailTableAndConfiguration() throws Exception {
        Intent open = tapDiscoverRow(R.id.tv_discover_main_car_new_chengbLayout);
        NewCarCostActivity cost = Robolectric.buildActivity(NewCarCostActivity.class, open).setup().get();
        cost.findViewById(R.id.discover_newcarCost_carStyle_Layout).performClick();
        Intent choose = shadowOf(cost).getNextStartedActivity();
        Style style = new Style();
        style.setId(1013);
        style.setFullName("大众朗逸 2016款 2.0T 自动");
        shadowOf(cost).receiveResult(choose, 1, new Intent().putExtra("mQueryCarStyle", style));
        assertEquals("大众朗逸 2016款 2.0T 自动", text(cost, R.id.discover_newcarCost_carStyle));

        tap(cost, R.id.discover_newcarCost_countBtn);
        waitFor(() -> shadowOf(cost).peekNextStartedActivity() != null);
        Intent detail = shadowOf(cost).getNextStartedActivity();
        assertEquals(NewCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra(NewCarCostActivity.NEW_CAR_COST_YEAR));
        NewCarDetailActivity page = Robolectric.buildActivity(NewCarDetailActivity.class, detail).setup().get();
        assertEquals("大众 朗逸 2016款 2.0T 自动", text(page, R.id.discory_carsource_detail_carName));
        assertEquals("13.50万", text(page, R.id.discory_newcar_detail_priceCS));

        page.findViewById(R.id.discory_newcar_detail_Info).performClick();
        NewCarInfoDetailActivity info = Robolectric.buildActivity(NewCarInfoDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        TableFixHeaders table = info.findViewById(R.id.discover_newcar_detail_info_table);
        assertEquals(8, table.getChildCount()); // the years' titles and seven cost lines

        page.findViewById(R.id.discory_newcar_detail_Config).performClick();
        NewCarConfigActivity config = Robolectric.buildActivity(NewCarConfigActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals(2, ((ListView) config.findViewById(R.id.discover_newcar_detail_config_listView)).getAdapter().getCount());

        page.findViewById(R.id.discory_newcar_detail_ChatInfo).performClick();
        NewCarChatActivity chart = Robolectric.buildActivity(NewCarChatActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        BarChart bars = chart.findViewById(R.id.discover_newcar_detail_chartView);
        assertEquals(6, bars.getData().getEntryCount()); // one bar a cost: fuel, insurance, upkeep, tax, depreciation, interest
    }

    /** Picks the line of the dialog a row opens. */
    private static void choose(Activity activity, int row, int line) {
        tap(activity, row);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getListView().performItemClick(null, line, line);
    }

    @Test
    public void ownersLoanSendsTheFilledForm() throws Exception {
        Intent open = tapDiscoverRow(R.id.tv_discover_main_car_owner_loanLayout);
        CarOwnerLoanActivity owner = Robolectric.buildActivity(CarOwnerLoanActivity.class, open).setup().get();
        ((EditText) owner.findViewById(R.id.owner_loan_name)).setText("张三");
        ((EditText) owner.findViewById(R.id.owner_loan_phone)).setText("13812345678");
        owner.findViewById(R.id.owner_loan_next).performClick();
        waitFor(() -> shadowOf(owner).peekNextStartedActivity() != null);
        Intent submit = shadowOf(owner).getNextStartedActivity();
        assertEquals("L13812345678", submit.getStringExtra(CarLoanSubmitActivity.INTENT_DATA_LOAN_ORDER_ID));

        CarLoanSubmitActivity form = Robolectric.buildActivity(CarLoanSubmitActivity.class, submit).setup().get();
        assertEquals("张三(138****5678)，你好", text(form, R.id.tv_discover_car_loan_submit_person_msg));
        tap(form, R.id.linear_discover_car_loan_submit_carstyle);
        Style style = new Style();
        style.setId(1206);
        style.setFullName("大众 朗逸 2016款 1.6L 自动");
        style.setNowMsrp("12.5");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 1, new Intent().putExtra("mQueryCarStyle", style));
        tap(form, R.id.linear_discover_car_loan_submit_first_date);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("year", 2016).putExtra("month", 5));
        tap(form, R.id.linear_discover_car_loan_submit_city);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("mProvince", "北京").putExtra("mCity", "北京").putExtra("mProvinceId", "2").putExtra("mCityId", "201"));
        choose(form, R.id.linear_discover_car_loan_submit_mileage, 1);
        choose(form, R.id.linear_discover_car_loan_submit_mortgate, 0);
        choose(form, R.id.linear_discover_car_loan_submit_loan_time, 1);
        choose(form, R.id.linear_discover_car_loan_submit_gender, 0);
        ((EditText) form.findViewById(R.id.edit_discover_car_loan_submit_age)).setText("35");
        choose(form, R.id.linear_discover_car_loan_submit_credit, 0);
        tap(form, R.id.btn_discover_car_loan_submit_submit);

        waitFor(() -> !OldDiscoverRoutes.LOANS.isEmpty());
        Map<String, String> sent = OldDiscoverRoutes.LOANS.get(0);
        assertEquals("L13812345678", sent.get("orderid"));
        assertEquals("1206", sent.get("styleid"));
        assertEquals("2016-5", sent.get("regdate"));
        assertEquals("201", sent.get("cityid"));
        assertEquals("35", sent.get("age"));
    }

    @Test
    public void loanFormWithoutACarIsNotSent() {
        int sent = OldDiscoverRoutes.LOANS.size();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarLoanSubmitActivity.class)
                .putExtra(CarLoanSubmitActivity.INTENT_DATA_NAME, "李四").putExtra(CarLoanSubmitActivity.INTENT_DATA_PHONE_NUM, "13900001111");
        CarLoanSubmitActivity form = Robolectric.buildActivity(CarLoanSubmitActivity.class, open).setup().get();
        tap(form, R.id.btn_discover_car_loan_submit_submit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择车系！", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, OldDiscoverRoutes.LOANS.size());
    }

    @Test
    public void newsListOpensTheChosenNewsPage() throws Exception {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.view_xListView);
        // one header row, the headline pager row, five news, the footer
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);
        News first = (News) list.getAdapter().getItem(2);
        assertEquals("二手车保值率排行 1", first.getTitle());

        list.performItemClick(null, 2, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra(NewsActivity.NEWS_ID, 0));
        assertEquals("二手车保值率排行 1", detail.getStringExtra(NewsActivity.NEWS_TITLE));

        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server + "/fenxiang/information.aspx?infoId=1"));
    }

    @Test
    public void newsCommentsListTheReplies() throws Exception {
        OldMyselfJobTest.signIn(93); // the news page opens its comments only for a signed-in user
        OldRoutes.COMMENTS.put("3", new java.util.ArrayList<>(java.util.Arrays.asList("保值率很准", "想看更多车型")));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsCommentsActivity.class).putExtra("newsInfoId", "3");
        NewsCommentsActivity activity = Robolectric.buildActivity(NewsCommentsActivity.class, open).setup().get();
        ListView list = activity.findViewById(R.id.act_dis_news_xListView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4); // two replies, header and footer
        assertEquals("保值率很准", ((NewsComment) list.getAdapter().getItem(1)).getContent());
    }

    @Test
    public void aFirstPageOfFiveCommentsOffersMore() throws Exception {
        OldMyselfJobTest.signIn(94);
        OldRoutes.COMMENTS.put("4", new java.util.ArrayList<>(java.util.Collections.nCopies(5, "好车")));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsCommentsActivity.class).putExtra("newsInfoId", "4");
        NewsCommentsActivity activity = Robolectric.buildActivity(NewsCommentsActivity.class, open).setup().get();
        com.garlanix.jzgoto.phone.components.self.discover.xlistview.XListView list = activity.findViewById(R.id.act_dis_news_xListView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
        assertEquals(android.view.View.VISIBLE, list.getmFooterView().getVisibility());
    }

    @Test
    public void carSourceSearchSuggestsCarsForTheTypedText() throws Exception {
        CarSourceSearchActivity activity = Robolectric.buildActivity(CarSourceSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.discover_search_EditText)).setText("大众");
        ListView list = activity.findViewById(R.id.discover_search_ResultList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2); // the stock's two 大众 cars
        assertEquals("大众 速腾 2016款", list.getAdapter().getItem(1));
    }

    @Test
    public void aCancelledLoginFromTheNewsPageRunsNothingItWasAskedFor() throws Exception {
        JzgAppInformation.resetAppInformation(); // signed out
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.view_xListView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);
        list.performItemClick(null, 2, 2);
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();

        tap(page, R.id.act_dis_news_detail_commentText); // signed out: the login screen opens first
        Intent login = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aHistoryKeywordTappedAfterTheTextIsClearedIsTheOneTaken() throws Exception {
        CarSourceSearchActivity first = Robolectric.buildActivity(CarSourceSearchActivity.class).setup().get();
        EditText typed = first.findViewById(R.id.discover_search_EditText);
        typed.setText("宝马");
        typed.requestFocus();
        shadowOf(first).setCurrentFocus(typed);
        typed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(first.isFinishing());

        CarSourceSearchActivity activity = Robolectric.buildActivity(CarSourceSearchActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.discover_search_EditText);
        ListView list = activity.findViewById(R.id.discover_search_ResultList);
        edit.setText("大众");
        waitFor(() -> list.getAdapter().getCount() == 2);
        edit.setText("");
        assertEquals("宝马", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        assertEquals("宝马", edit.getText().toString());
        assertFalse(activity.isFinishing());
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
