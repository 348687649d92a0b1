package com.garlanix.pricechange.phone;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.choosestyle.ChooseCarMakeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/** The car-style chooser's screen: choose a car, and the chosen style's full name is shown. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private ShadowActivity.IntentForResult sent;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.choose_car_button).performClick();
        sent = shadowOf(main).getNextStartedActivityForResult();
    }

    private static void tap(Activity activity, int listId, int group, int child) throws Exception {
        ExpandableListView list = activity.findViewById(listId);
        waitFor(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() > group
                && list.getExpandableListAdapter().getChildrenCount(group) > child);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    @Test
    public void aStyleChosenThroughMakeAndModelShowsItsFullName() throws Exception {
        assertEquals(ChooseCarMakeActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(1, sent.requestCode);
        assertEquals(1, main.getPackageManager().queryIntentActivities(sent.intent, 0).size());
        ChooseCarMakeActivity chooser = Robolectric.buildActivity(ChooseCarMakeActivity.class, sent.intent).setup().get();

        tap(chooser, R.id.choose_carmake_make_exListView, 2, 0);  // group B: 宝马
        tap(chooser, R.id.choose_carmake_mode_exListView, 0, 1);  // 宝马X3
        tap(chooser, R.id.choose_carmake_style_pop_exListView, 1, 0);  // its 2019 style
        shadowOf(main).receiveResult(sent.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        assertEquals("宝马X3 2019款 1.5T 自动舒适型", ((TextView) main.findViewById(R.id.car_style_text)).getText().toString());
    }

    @Test
    public void backingOutOfTheChoiceLeavesNoName() {
        shadowOf(main).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", ((TextView) main.findViewById(R.id.car_style_text)).getText().toString());
    }
}
