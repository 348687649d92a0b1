package com.garlanix.jzgoto.phone.activity.business;

import static com.garlanix.jzgoto.phone.activity.business.OldLoginJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.discover.CarSourceSearchActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.NewsActivity;
import com.garlanix.jzgoto.phone.activity.business.discover.NewsDetailActivity;
import com.garlanix.jzgoto.phone.models.business.discover.News;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Job 15 (older generation): discover: the news, the car-source search. */
@RunWith(RobolectricTestRunner.class)
public class OldDiscoverJobTest {

    private String server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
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
    public void carSourceSearchSuggestsCarsForTheTypedText() throws Exception {
        CarSourceSearchActivity activity = Robolectric.buildActivity(CarSourceSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.discover_search_EditText)).setText("朗逸");
        ListView list = activity.findViewById(R.id.discover_search_ResultList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("朗逸 1.6L 自动", list.getAdapter().getItem(0));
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
