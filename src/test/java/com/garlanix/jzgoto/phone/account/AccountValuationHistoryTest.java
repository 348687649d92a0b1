package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.lastSeen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.ui.activity.sellcarvaluation.ValuationSellActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.ValuationHistoryActivity;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;
import standin.ValuationRoutes;

/** The valuation history, as the mine tab's entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class AccountValuationHistoryTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.ACCOUNTS.put("13800138000", "1234");
        // Without this, valuations made in earlier tests would show up in this test's history.
        ValuationRoutes.SEEN.clear();
    }

    @After
    public void tearDown() {
        // Dismissed so that no loading dialog is left showing into the next test.
        DialogUtils.dismissLoading();
    }

    private static ValuationHistoryActivity open(String user) {
        // A null user opens the screen as a guest.
        AppContext.personalInfo = user == null ? null : new Gson().fromJson(user, LoginResultModels.PersonalInfo.class);
        return Robolectric.buildActivity(ValuationHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValuationHistoryActivity.class)).setup().get();
    }

    /** Rows under the pull-down row, without the load-more row. */
    private static int rows(ListView list) {
        // No adapter yet counts as no rows. The header is the pull-down row and the footer is the
        // load-more row.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * The view is built fresh from the adapter. Positions include the header, so the first
     * valuation sits at 1.
     */
    private static String row(ListView list, int position, int view) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(view)).getText().toString();
    }

    /** A sell valuation (else a buy valuation) of a style that the user asks, as the valuation tab sends it. */
    private static void valued(boolean sell, String uid, String styleId, String mileage) {
        Map<String, String> car = new HashMap<>();
        car.put("op", "GetValuationInfo");
        car.put("uid", uid);
        car.put("styleid", styleId);
        car.put("CityId", "3001");
        car.put("cityname", "杭州");
        car.put("mileage", mileage);
        car.put("regdate", "2018-03-01");
        if (sell) {
            // Blocks until the first reply, so the valuation is recorded before the history opens.
            ApiManager.getApiServer().sellCarValuation(car).toBlocking().first();
        } else {
            ApiManager.getApiServer().newBugCarValuation(car).toBlocking().first();
        }
    }

    @Test
    public void historyListsTheUsersSellValuationsPageByPage() throws Exception {
        // Eleven sell valuations of this user, with mileage 1 to 11. The buy valuation and the
        // other user's valuation must not be listed.
        for (int n = 1; n <= 11; n++) {
            valued(true, "u13800138000", "1002181", String.valueOf(n));
        }
        valued(false, "u13800138000", "1002181", "12");
        valued(true, "0", "1002181", "13");
        ValuationHistoryActivity activity = open("{\"id\":\"u13800138000\",\"mobile\":\"13800138000\"}");
        SwipeMenuListView list = activity.findViewById(R.id.valuation_history_listView);
        // The first page holds ten, newest first: position 1 has mileage 11 and position 10 has
        // mileage 2.
        waitFor(() -> rows(list) == 10);
        assertEquals("u13800138000", lastSeen("MyHistoryList.ashx").get("uid"));
        // The history asks with appraiseType "1" and lists only sell valuations.
        assertEquals("1", lastSeen("MyHistoryList.ashx").get("appraiseType"));
        assertEquals("思域 2018款 1.5L 手动舒适型", row(list, 1, R.id.item_valuation_history_carname));
        assertEquals("11万公里|2018年03月|杭州", row(list, 1, R.id.item_valuation_history_carinfo));
        assertEquals("2万公里|2018年03月|杭州", row(list, 10, R.id.item_valuation_history_carinfo));

        // Loading more brings the last valuation, mileage 1, at position 11.
        click(list.getmFooterView());
        waitFor(() -> rows(list) == 11);
        assertEquals("1万公里|2018年03月|杭州", row(list, 11, R.id.item_valuation_history_carinfo));
        // Once the last page is in, the footer text is empty and another tap sends no request.
        int asked = standin.AccountRoutes.SEEN.size();
        click(list.getmFooterView());
        assertEquals("", list.getmFooterView().getText().toString());
        assertEquals(asked, standin.AccountRoutes.SEEN.size());
        // A filled list keeps the no-data view hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.valuation_history_errorView).getVisibility());
    }

    @Test
    public void aTappedRowOpensItsSellValuation() throws Exception {
        valued(true, "u13800138000", "4002192", "2");
        ValuationHistoryActivity activity = open("{\"id\":\"u13800138000\",\"mobile\":\"13800138000\"}");
        SwipeMenuListView list = activity.findViewById(R.id.valuation_history_listView);
        waitFor(() -> rows(list) == 1);
        // The price is read before the tap, to compare it with the valuation that opens.
        String price = row(list, 1, R.id.item_valuation_history_jzgprice);

        // Position 1, because the header row is position 0.
        list.performItemClick(null, 1, 1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ValuationSellActivity.class.getName(), opened.getComponent().getClassName());
        ValuationSellCarResult valuation = (ValuationSellCarResult) opened.getSerializableExtra("get_valuation_sellCar_result");
        assertEquals("4002192", valuation.getStyleId());
        // The row shows the C2BB mid price followed by 万.
        assertEquals(price, valuation.getC2BBMidPrice() + "万");
    }

    @Test
    public void refusedHistoryShowsTheMessageAndTheNoDataView() throws Exception {
        // This user has no account on the server, so the history is refused with that message.
        ValuationHistoryActivity activity = open("{\"id\":\"u19900000000\",\"mobile\":\"19900000000\"}");
        waitFor(() -> "当前用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.valuation_history_errorView).getVisibility());
    }

    @Test
    public void guestSeesNoDataWithoutAskingTheServer() {
        // A guest gets the no-data view and sends no request at all.
        int before = standin.AccountRoutes.SEEN.size();
        ValuationHistoryActivity activity = open(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.valuation_history_errorView).getVisibility());
        assertEquals(before, standin.AccountRoutes.SEEN.size());
    }
}
