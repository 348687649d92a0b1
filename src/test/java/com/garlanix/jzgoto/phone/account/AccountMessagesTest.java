package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.lastSeen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.tools.view.swipemenulistview.SwipeMenuListView;
import com.garlanix.jzgoto.phone.ui.activity.user.UserMessageMainActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The message centre: paged notifications with a "more" footer, and the public notices tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMessagesTest {

    private UserMessageMainActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.ACCOUNTS.put("13300133000", "9999");
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"u13300133000\",\"mobile\":\"13300133000\"}",
                LoginResultModels.PersonalInfo.class);
        activity = Robolectric.buildActivity(UserMessageMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserMessageMainActivity.class)).setup().get();
    }

    private SwipeMenuListView list() {
        return activity.findViewById(R.id.message_list_view);
    }

    /** Rows of the list, its footer left out. */
    private int rows() {
        return list().getAdapter().getCount() - list().getFooterViewsCount();
    }

    /**
     * The row view is built fresh from the adapter, so rows off screen can be read too.
     */
    private String text(int row, int id) {
        ListAdapter adapter = list().getAdapter();
        View view = adapter.getView(row, null, list());
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationsArePagedAndNoticesListed() throws Exception {
        // A first page holds ten notifications. The footer offers more while more may remain.
        waitFor(() -> rows() == 10);
        assertEquals("通知1", text(0, R.id.view_message_title_textview));
        assertEquals("13300133000的第1条通知", text(0, R.id.view_message_description_expand_textview));
        assertEquals(View.VISIBLE, list().getAdapter().getView(1, null, list()).findViewById(R.id.view_message_article_title_textview).getVisibility());
        assertEquals("u13300133000", lastSeen("getBelletins").get("uid"));
        assertEquals("查看更多", list().getmFooterView().getText().toString());

        // The footer asks for page 2. Page 2 brings three, fewer than a full page, so the footer
        // then says there is no more.
        click(list().getmFooterView());
        waitFor(() -> rows() == 13);
        assertEquals("2", lastSeen("getBelletins").get("pageIndex"));
        assertEquals("通知13", text(12, R.id.view_message_title_textview));
        assertEquals("没有更多了", list().getmFooterView().getText().toString());

        // The notices tab replaces the rows with a different request's results. That is why the
        // count is 3, not 16.
        click(activity.findViewById(R.id.tv_message_tab_public));
        waitFor(() -> rows() == 3);
        assertEquals("系统公告1", text(0, R.id.view_message_title_textview));
        assertEquals("NoticeList", lastSeen("homeinfo.ashx").get("op"));
    }
}
