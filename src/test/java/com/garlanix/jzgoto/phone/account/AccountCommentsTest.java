package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.ui.activity.user.MyCommentListActivity;
import com.garlanix.jzgoto.phone.ui.adapter.user.InformationWebViewActivity;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.widget.information.refreash.PullToRefreshListView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import secondcar.jzg.jzglib.app.ActivityTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** My comments, as the mine tab opens them: the comments the user posted on news pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountCommentsTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    /** Signs the user in as login does, with the given number of comments posted beforehand. */
    private static MyCommentListActivity open(String id, int comments) {
        // Each test uses its own user id, so comments posted in one test are not counted in
        // another's list.
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"" + id + "\",\"mobile\":\"13700137000\"}",
                LoginResultModels.PersonalInfo.class);
        AppPreferences.saveUserInfo(RuntimeEnvironment.getApplication(), AppContext.personalInfo);
        // the home screen, under the news pages where the comments were posted
        ActivityTracker.getInstance().addActivity(Robolectric.buildActivity(Activity.class).setup().get());
        for (int i = 1; i <= comments; i++) {
            Map<String, Object> comment = new HashMap<>();
            // Comment i is on article 500+i, so comments 1, 2, 3 are on articles 501, 502, 503.
            comment.put("articleId", String.valueOf(500 + i));
            comment.put("articleTitle", "文章" + i);
            comment.put("articleUrl", System.getProperty("jzg.server") + "/news/article.html?id=" + (500 + i));
            comment.put("customerId", id);
            comment.put("content", "评论" + i);
            // Blocks until the server has the comment, so the list opened next includes it.
            ApiManager.getApiServer().publishComment(comment).toBlocking().first();
        }
        return Robolectric.buildActivity(MyCommentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCommentListActivity.class)).setup().get();
    }

    private static ListView list(MyCommentListActivity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.comment_list)).getRefreshableView();
    }

    /** The text of a view of a comment row (the list's header row is position 0). */
    private static String row(ListView list, int position, int view) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(view)).getText().toString();
    }

    @Test
    public void myCommentsListTheUsersCommentsAndOpenTheArticle() throws Exception {
        MyCommentListActivity activity = open("u13700137001", 3);
        ListView list = list(activity);
        // Three comments plus the header row make 4.
        waitFor(() -> list.getAdapter().getCount() == 4);
        // Position 1 holds comment 1, so the list runs oldest first.
        assertEquals("评论1", row(list, 1, R.id.txtContent));
        assertEquals("文章3", row(list, 3, R.id.txtCommentTitle));

        // Position 2 is comment 2, so the article opened must be 502 with title 文章2.
        list.performItemClick(null, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationWebViewActivity.class.getName(), next.getComponent().getClassName());
        InformationItemModel article = (InformationItemModel) next.getSerializableExtra("get_information_detail_model");
        assertEquals("文章2", article.getTitle());
        assertEquals("502", article.getId());
    }

    @Test
    public void pullingUpAddsTheNextPageUntilThereIsNoMore() throws Exception {
        MyCommentListActivity activity = open("u13700137002", 17);
        PullToRefreshListView pullView = activity.findViewById(R.id.comment_list);
        ListView list = pullView.getRefreshableView();
        // Seventeen comments come in pages of 15: the first page plus the header row gives 16.
        waitFor(() -> list.getAdapter().getCount() == 16);

        // The first pull adds the 2 remaining comments (18 rows). The second finds none, shows a
        // toast and adds nothing.
        for (int more : new int[]{2, 0}) {
            // Scrolls to the last row so that the drag below counts as a pull-up at the end.
            list.setSelection(list.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            long t = SystemClock.uptimeMillis();
            // An upward drag from y 400 to 100 within 100 ms.
            pullView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
            pullView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
            if (more > 0) {
                waitFor(() -> list.getAdapter().getCount() == 18);
                assertEquals("评论17", row(list, 17, R.id.txtContent));
            } else {
                waitFor(() -> "没有更多评论".equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(18, list.getAdapter().getCount());
            }
        }
    }

    @Test
    public void userWithoutCommentsSeesTheNoDataView() throws Exception {
        MyCommentListActivity activity = open("u13700137003", 0);
        waitFor(() -> activity.findViewById(R.id.information_errorView).getVisibility() == View.VISIBLE);
        // With no comments, only the header row is left.
        assertEquals(1, list(activity).getAdapter().getCount());
    }
}
