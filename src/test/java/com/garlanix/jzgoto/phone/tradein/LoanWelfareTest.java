package com.garlanix.jzgoto.phone.tradein;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.valuation.CarFriendsWelfareActivity;
import com.garlanix.jzgoto.phone.utils.DialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.TradeInRoutes;

/** The car owners' welfare list, opened as the valuation and sell tabs open it. */
@RunWith(RobolectricTestRunner.class)
public class LoanWelfareTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // SEEN is static and accumulates across tests. Clearing it makes get(0) this test's first
        // request.
        TradeInRoutes.SEEN.clear();
    }

    @After
    public void tearDown() {
        // The loading dialog is held by DialogUtils and would otherwise stay up into the next
        // test.
        DialogUtils.dismissLoading();
    }

    @Test
    public void welfareListShowsTheTwoTopOffersAboveTheActivities() throws Exception {
        CarFriendsWelfareActivity activity = Robolectric.buildActivity(CarFriendsWelfareActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.carfriend_welfare_listview);
        waitFor(() -> list.getAdapter() != null);

        assertEquals("车友福利", ((TextView) activity.findViewById(R.id.view_title_textView)).getText().toString());
        assertEquals("GetCarOwnerWelfareList", TradeInRoutes.SEEN.get(0).get("op"));
        assertEquals(1, list.getHeaderViewsCount());
        // The adapter count includes the one header, so three activities remain.
        assertEquals(3, list.getAdapter().getCount() - 1);
        // A ListView has no children until it is laid out. A height of 5000 lets every row be
        // created.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Child 0 is the header, so children 1 and 3 are the first and third activities.
        assertEquals("活动1", ((TextView) list.getChildAt(1).findViewById(R.id.item_carfriend_welfare_title)).getText().toString());
        assertEquals("活动3", ((TextView) list.getChildAt(3).findViewById(R.id.item_carfriend_welfare_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.carfriend_welfare_erroeView).getVisibility());

        // a tap on an activity opens its page; the first row below the header is the first activity
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent page = shadowOf(activity).getNextStartedActivity();
        // start() returns the server's base URL, which the page URL is built on.
        assertEquals(StandInServer.start() + "/active/2", ((com.garlanix.jzgoto.phone.model.InformationItemModel)
                page.getSerializableExtra("get_information_detail_model")).getUrl());
    }
}
