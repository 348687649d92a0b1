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
import com.garlanix.jzgoto.phone.model.CarConditionData;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.activity.buycar.BuyCarMVPActivityNew;
import com.garlanix.jzgoto.phone.ui.activity.user.SubscribeCarListActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Signed in as a user who has three subscriptions, each with its conditions and matching cars.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSubscriptionsTest {

    private SubscribeCarListActivity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // The user is registered with the server as well as set as the signed-in user.
        StandInServer.ACCOUNTS.put("13100131000", "7777");
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"u13100131000\",\"mobile\":\"13100131000\"}",
                LoginResultModels.PersonalInfo.class);
        activity = Robolectric.buildActivity(SubscribeCarListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubscribeCarListActivity.class)).setup().get();
    }

    private ListView list() {
        return activity.findViewById(R.id.subscribe_car_list_view);
    }

    /**
     * The list has a footer row, and that row is not a subscription.
     */
    private int rows() {
        return list().getAdapter().getCount() - list().getFooterViewsCount();
    }

    /**
     * Builds a fresh row view from the adapter, so it shows the data as it is now.
     */
    private View row(int position) {
        return list().getAdapter().getView(position, null, list());
    }

    @Test
    public void subscriptionsListTheirConditionsAndCarsAndCanBeCancelled() throws Exception {
        waitFor(() -> rows() == 3);
        View first = row(0);
        ViewGroup tags = first.findViewById(R.id.view_subscribe_condition_tab_container);
        // The first row has three tags, with the brand at index 1, and two cars.
        assertEquals(3, tags.getChildCount());
        assertEquals("大众", ((TextView) tags.getChildAt(1).findViewById(R.id.view_tag_text)).getText().toString());
        ViewGroup cars = first.findViewById(R.id.view_subscribe_car_list_container);
        assertEquals(2, cars.getChildCount());
        assertEquals("大众车1", ((TextView) cars.getChildAt(0).findViewById(R.id.view_car_name_textview)).getText().toString());

        // the conditions open the buy-car list filtered by them
        click(first.findViewById(R.id.view_subscribe_condition_container));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyCarMVPActivityNew.class.getName(), list.getComponent().getClassName());
        assertEquals("大众", ((CarConditionData) list.getSerializableExtra("get_intent_conditionData")).getBrandName());

        // Confirming the cancel of the second subscription leaves two rows, and the former third
        // row, 本田, moves up to position 1.
        click(row(1).findViewById(R.id.btn_subscribe_cancel));
        confirm();
        waitFor(() -> rows() == 2);
        // The list is fetched again after the cancel, so the last CarSource.ashx request is the
        // reload.
        assertEquals("GetSubscribeList", lastSeen("CarSource.ashx").get("op"));
        ViewGroup second = row(1).findViewById(R.id.view_subscribe_condition_tab_container);
        assertEquals("本田", ((TextView) second.getChildAt(1).findViewById(R.id.view_tag_text)).getText().toString());
    }
}
