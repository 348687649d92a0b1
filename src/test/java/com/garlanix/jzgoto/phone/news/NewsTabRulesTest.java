package com.garlanix.jzgoto.phone.news;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.adapter.user.InformationWebViewActivity;
import com.garlanix.jzgoto.phone.ui.fragment.InformationMVPFragment;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.widget.information.refreash.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mvp.core.base.loading.LoadingHelper;
import secondcar.jzg.jzglib.app.BaseApp;
import standin.NewsRoutes;
import standin.StandInServer;

/** The rules of the news tab: no network, the banner pictures, paging a sub-list, praise coming back from the news page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabRulesTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        AppContext.personalInfo = null;
        // networkAvailable is static and is restored so later tests have network.
        BaseApp.networkAvailable = true;
        LoadingHelper.dismiss();
        DialogUtils.dismissLoading();
    }

    @Test
    public void withoutNetworkTheTabShowsTheErrorPageUntilReloaded() throws Exception {
        BaseApp.networkAvailable = false;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InformationMVPFragment fragment = NewsTabJobTest.openNewsTab(activity);
        View error = fragment.getView().findViewById(R.id.information_errorView);
        View content = fragment.getView().findViewById(R.id.ll_information_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        // Retrying while still offline keeps the error page.
        error.performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        BaseApp.networkAvailable = true;
        error.performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void bannerTapOpensItsPageWithoutTheCommentBar() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InformationMVPFragment fragment = NewsTabJobTest.openNewsTab(activity);
        ViewGroup banner = fragment.getView().findViewById(R.id.information_banner);
        waitFor(() -> banner.getChildCount() == 3);
        // Banner child 1 is "头条2". A banner opens with a plain start, not for a result.
        banner.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        InformationItemModel item = (InformationItemModel) opened.getSerializableExtra("get_information_detail_model");
        assertEquals("头条2", item.getTitle());
        InformationWebViewActivity page = Robolectric.buildActivity(InformationWebViewActivity.class, opened).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.relComment).getVisibility());
        // A banner's URL loads unchanged, without the isFromApp or uid a list item gets.
        assertEquals(item.getUrl(), shadowOf((android.webkit.WebView) page.findViewById(R.id.custom_webview)).getLastLoadedUrl());
    }

    /**
     * Sends a down, move and up sequence 50 ms apart. fromY above toY pulls up to load more, and
     * the reverse pulls down to refresh.
     */
    private static void pull(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * String.valueOf lets a recorded pageIndex match whether it is stored as a number or a string.
     */
    private static boolean asked(String zxtype, String page) {
        return NewsRoutes.SEEN.stream().anyMatch(r -> "informationInfo".equals(r.get("endpoint"))
                && zxtype.equals(r.get("zxtype")) && page.equals(String.valueOf(r.get("pageIndex"))));
    }

    @Test
    public void pullingUpAddsPagesUntilAnEmptyOneAndPullingDownStartsAgain() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InformationMVPFragment fragment = NewsTabJobTest.openNewsTab(activity);
        ViewPager pager = fragment.getView().findViewById(R.id.pager);
        // Index 4 is the sub-list with zxtype "5", whose titles are "资讯5-n".
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4);
        waitFor(() -> page.getView() != null);
        PullToRefreshListView pullView = page.getView().findViewById(R.id.page_tab_listview);
        ListView list = pullView.getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);

        // Selecting the last row and idling puts the list at its bottom, where a pull-up loads the
        // next page.
        list.setSelection(11);
        shadowOf(Looper.getMainLooper()).idle();
        pull(pullView, 400, 100);
        // Page 2 adds 20 items, so the count is 22 and "资讯5-20" sits at 21.
        waitFor(() -> list.getAdapter().getCount() == 22);
        assertEquals("资讯5-20", NewsTabJobTest.titleAt(list, 21));

        list.setSelection(21);
        shadowOf(Looper.getMainLooper()).idle();
        pull(pullView, 400, 100);
        // Page 3 comes back empty. The test waits for the request and for loading to end, then
        // checks that nothing was added.
        waitFor(() -> asked("5", "3"));
        waitFor(() -> !DialogUtils.getLoadingState());
        assertEquals(22, list.getAdapter().getCount());

        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Pulling down at the top reloads from the first page, back to 12 rows.
        pull(pullView, 100, 400);
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("资讯5-1", NewsTabJobTest.titleAt(list, 2));
    }

    @Test
    public void praiseGivenOnTheNewsPageShowsInTheListOnReturn() throws Exception {
        // Signed in, so praise goes to the server instead of opening login.
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"79\"}", LoginResultModels.PersonalInfo.class);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InformationMVPFragment fragment = NewsTabJobTest.openNewsTab(activity);
        ViewPager pager = fragment.getView().findViewById(R.id.pager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        waitFor(() -> page.getView() != null);
        ListView list = NewsTabJobTest.listOf(page);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
        // Position 2 is the first news item.
        list.performItemClick(null, 2, 2);

        ActivityController<InformationWebViewActivity> news = Robolectric.buildActivity(InformationWebViewActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        TextView count = news.get().findViewById(R.id.txtZNum);
        news.get().findViewById(R.id.linDZ).performClick();
        waitFor(() -> "1".equals(count.getText().toString()));
        // Pausing and stopping the news page returns to the tab. Idling runs the list update that
        // carries the new praise count.
        news.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        TextView praised = list.getAdapter().getView(2, null, list).findViewById(R.id.txt_praise_um);
        assertEquals("1", praised.getText().toString());
    }
}
