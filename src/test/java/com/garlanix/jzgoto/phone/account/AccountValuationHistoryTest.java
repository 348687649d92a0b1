package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.lastSeen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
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

import standin.StandInServer;

/** The valuation history, as the mine tab's entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class AccountValuationHistoryTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.ACCOUNTS.put("13800138000", "1234");
    }

    @After
    public void tearDown() {
        DialogUtils.dismissLoading();
    }

    private static ValuationHistoryActivity open(String user) {
        AppContext.personalInfo = user == null ? null : new Gson().fromJson(user, LoginResultModels.PersonalInfo.class);
        return Robolectric.buildActivity(ValuationHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ValuationHistoryActivity.class)).setup().get();
    }

    /** Rows under the pull-down row, without the load-more row. */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String row(ListView list, int position, int view) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(view)).getText().toString();
    }

    @Test
    public void historyListsTheUsersValuationsPageByPage() throws Exception {
        ValuationHistoryActivity activity = open("{\"id\":\"u13800138000\",\"mobile\":\"13800138000\"}");
        SwipeMenuListView list = activity.findViewById(R.id.valuation_history_listView);
        waitFor(() -> rows(list) == 10);
        assertEquals("u13800138000", lastSeen("MyHistoryList.ashx").get("uid"));
        assertEquals("1", lastSeen("MyHistoryList.ashx").get("appraiseType"));
        assertEquals("买车估值1", row(list, 1, R.id.item_valuation_history_carname));
        assertEquals("2万公里|2020年01月|北京", row(list, 2, R.id.item_valuation_history_carinfo));
        assertEquals("20.5万", row(list, 10, R.id.item_valuation_history_jzgprice));
        assertTrue(list.isPullLoadEnabled());

        click(list.getmFooterView());
        waitFor(() -> rows(list) == 13);
        assertEquals("买车估值13", row(list, 13, R.id.item_valuation_history_carname));
        assertFalse(list.isPullLoadEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.valuation_history_errorView).getVisibility());
    }

    @Test
    public void refusedHistoryShowsTheMessageAndTheNoDataView() throws Exception {
        ValuationHistoryActivity activity = open("{\"id\":\"u19900000000\",\"mobile\":\"19900000000\"}");
        waitFor(() -> "当前用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.valuation_history_errorView).getVisibility());
    }

    @Test
    public void guestSeesNoDataWithoutAskingTheServer() {
        int before = standin.AccountRoutes.SEEN.size();
        ValuationHistoryActivity activity = open(null);
        SwipeMenuListView list = activity.findViewById(R.id.valuation_history_listView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.valuation_history_errorView).getVisibility());
        assertFalse(list.isPullRefreshEnabled());
        assertEquals(before, standin.AccountRoutes.SEEN.size());
    }
}
