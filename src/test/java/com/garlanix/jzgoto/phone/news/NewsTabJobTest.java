package com.garlanix.jzgoto.phone.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.ui.adapter.user.InformationWebViewActivity;
import com.garlanix.jzgoto.phone.ui.fragment.InformationMVPFragment;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.widget.information.refreash.PullToRefreshListView;

import secondcar.jzg.jzglib.app.ActivityTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.NewsRoutes;
import standin.StandInServer;

/** The news tab: its sub-lists filled from the server, a tab switch, and a tap opening the news page. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        DialogUtils.dismissLoading();
    }

    /** The news tab in a host screen that, as the home screen does, keeps itself in the ActivityTracker. */
    static InformationMVPFragment openNewsTab(FragmentActivity activity) {
        ActivityTracker.getInstance().addActivity(activity);
        InformationMVPFragment fragment = new InformationMVPFragment();
        // commitNow attaches the fragment synchronously, so getView() is non-null on return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static ListView listOf(Fragment page) {
        // The adapter sits on the ListView inside PullToRefreshListView, not on the wrapper.
        return ((PullToRefreshListView) page.getView().findViewById(R.id.page_tab_listview)).getRefreshableView();
    }

    static String titleAt(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row, so titles can be read without
        // laying out the list.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.item_information_title)).getText().toString();
    }

    @Test
    public void newsTabListsEachSubListAndOpensTheNewsPage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InformationMVPFragment fragment = openNewsTab(activity);
        ViewPager pager = fragment.getView().findViewById(R.id.pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // Waits until the pager has also built the page at index 4.
        waitFor(() -> adapter.getItem(4).getView() != null);
        ListView recommend = listOf(adapter.getItem(0));
        // 10 news items plus two leading rows make 12, so item n sits at position n+1. For
        // example, "资讯1-1" is at 2 and "资讯1-10" at 11.
        waitFor(() -> recommend.getAdapter() != null && recommend.getAdapter().getCount() == 12);
        assertEquals("资讯1-1", titleAt(recommend, 2));
        assertEquals("资讯1-10", titleAt(recommend, 11));
        // The banner fills asynchronously with three pictures.
        waitFor(() -> ((ViewGroup) fragment.getView().findViewById(R.id.information_banner)).getChildCount() == 3);

        // The tab views sit inside the tab strip's first child. Tab 1 is "选车".
        ViewGroup tabs = (ViewGroup) ((ViewGroup) fragment.getView().findViewById(R.id.show_tabs)).getChildAt(0);
        assertEquals("选车", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        ListView chooseCar = listOf(adapter.getItem(1));
        waitFor(() -> chooseCar.getAdapter() != null && chooseCar.getAdapter().getCount() == 12);
        assertEquals("资讯2-3", titleAt(chooseCar, 4));

        // Position 4 is the third item, "资讯2-3", whose id is 2003.
        chooseCar.performItemClick(null, 4, 4);
        // List taps start the news page for a result, so the ForResult queue is read.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(InformationWebViewActivity.class.getName(), opened.getComponent().getClassName());
        InformationItemModel item = (InformationItemModel) opened.getSerializableExtra("get_information_detail_model");
        assertEquals("2003", item.getId());
        assertTrue(item.isHaveComment());
        // Sub-list index 1 asks the server with zxtype "2".
        assertTrue(NewsRoutes.SEEN.stream().anyMatch(r -> "informationInfo".equals(r.get("endpoint")) && "2".equals(r.get("zxtype"))));
    }
}
