package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.confirm;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.lastSeen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.activity.buycar.BuyCarDetailActivity;
import com.garlanix.jzgoto.phone.ui.activity.user.FavoriteCarListActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * Favourites of a signed-in user: the on-sale and expired lists, removing one car, clearing them
 * all, and opening a car's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFavoritesTest {

    private FavoriteCarListActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server, the account and the user must all be set before the activity is built,
        // because the test never asks for a load and only waits for the rows to arrive.
        StandInServer.start();
        StandInServer.ACCOUNTS.put("13200132000", "5555");
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"u13200132000\",\"mobile\":\"13200132000\"}",
                LoginResultModels.PersonalInfo.class);
        activity = Robolectric.buildActivity(FavoriteCarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteCarListActivity.class)).setup().get();
    }

    /**
     * The adapter count includes footer views, so they are taken off. For example, four cars and a
     * "more" footer give a count of 5 and return 4. This assumes the list has no header views.
     */
    private int rows(int list) {
        ListView view = activity.findViewById(list);
        return view.getAdapter().getCount() - view.getFooterViewsCount();
    }

    /**
     * The row view is built fresh from the adapter with no view to reuse, so it works for rows
     * that were never laid out. Row 0 is the first car only while the list has no header.
     */
    private String name(int list, int row) {
        ListView view = activity.findViewById(list);
        return ((TextView) view.getAdapter().getView(row, null, view).findViewById(R.id.view_car_name_textview)).getText().toString();
    }

    @Test
    public void favouritesListCarsOnSaleAndOffSaleAndCanBeCleared() throws Exception {
        // Only the on-sale list is waited for. The expired list is read straight after, so it must
        // be filled by the time the first one is.
        waitFor(() -> rows(R.id.favorite_car_list_view) == 4);
        assertEquals(2, rows(R.id.favorite_expired_car_list_view));
        assertEquals("收藏车1001", name(R.id.favorite_car_list_view, 0));
        assertEquals("收藏车2002", name(R.id.favorite_expired_car_list_view, 1));
        View clear = activity.findViewById(R.id.view_title_right_clear_textView);
        assertEquals(View.VISIBLE, clear.getVisibility());

        // a long press removes one car
        ListView list = activity.findViewById(R.id.favorite_car_list_view);
        // The listener is called directly with a null view, so it must work from the position
        // alone. Position 1 is the second car, so after it goes, car 1003 moves up to index 1.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        // Nothing is removed until the dialog is confirmed.
        confirm();
        waitFor(() -> rows(R.id.favorite_car_list_view) == 3);
        assertEquals("收藏车1003", name(R.id.favorite_car_list_view, 1));

        // Clearing also needs a confirmation. After it, the error view replaces the list and the
        // clear button hides.
        click(clear);
        confirm();
        waitFor(() -> activity.findViewById(R.id.favorite_expired_error_View).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.favorite_car_list_view).getVisibility());
    }

    @Test
    public void aTappedFavouriteOpensItsDetail() throws Exception {
        // another user, whose favourites the other test leaves alone
        StandInServer.ACCOUNTS.put("13200132001", "5556");
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"u13200132001\"}", LoginResultModels.PersonalInfo.class);
        // Rebuilt because the activity from setUp loaded the first user's favourites.
        activity = Robolectric.buildActivity(FavoriteCarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteCarListActivity.class)).setup().get();
        waitFor(() -> rows(R.id.favorite_car_list_view) == 4);
        ListView list = activity.findViewById(R.id.favorite_car_list_view);
        // Position 2 is the third car, which the CarSourceId check below shows to be 1003.
        list.performItemClick(null, 2, 2);
        waitFor(() -> lastSeen("CarSourceDetail.ashx") != null);
        // Peek does not take the intent off the queue, so the next line can still get it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1003", lastSeen("CarSourceDetail.ashx").get("CarSourceId"));
        // The detail screen is started only from the favourites screen's intent, so everything it
        // needs must travel in that intent.
        ActivityController<BuyCarDetailActivity> screen = Robolectric.buildActivity(BuyCarDetailActivity.class, detail).setup();
        assertEquals("收藏车1003", text(screen.get(), R.id.view_title_textView));
        // the models its fans also liked: three a page, one dot a page
        assertEquals("喜欢收藏车1003的用户，还喜欢", text(screen.get(), R.id.buycar_detail_userLike_carName));
        assertEquals("收藏车1003的同好车3", text(screen.get(), R.id.item_buycar_detail_userLike_rightName));
        // One dot means the liked models fit on a single page of three.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.buycar_detail_userLike_pointContainer)).getChildCount());
        // Destroyed so the detail screen does not outlive the test.
        screen.destroy();
    }

    private static String text(BuyCarDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
