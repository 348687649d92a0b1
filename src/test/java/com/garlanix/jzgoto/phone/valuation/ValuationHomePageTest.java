package com.garlanix.jzgoto.phone.valuation;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.NewEnergyActivity;
import com.garlanix.jzgoto.phone.ui.fragment.HomeMVPFragment;
import com.garlanix.jzgoto.phone.ui.fragment.ValuationNewMVPFragment;
import com.garlanix.jzgoto.phone.ui.fragment.ValuationH5Fragment;
import com.garlanix.jzgoto.phone.ui.fragment.ValuationQuickFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Other versions of the valuation tab (nothing hosts them), each shown in the home screen's
 * content: the home page, the quick valuation, the tabbed valuation page and the H5 page.
 */
@RunWith(RobolectricTestRunner.class)
public class ValuationHomePageTest {

    private HomeMVPActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is started before each activity is built, so any request the screen sends
        // during setup() has an answer.
        StandInServer.start();
        activity = Robolectric.buildActivity(HomeMVPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMVPActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        // personalInfo is static and signIn() sets it. Clearing it keeps the next test's first tap
        // signed out, where it must open LoginActivity.
        AppContext.personalInfo = null;
    }

    @Test
    public void thePageShowsTheServersNewsAndTheNewEnergyEntryOpensTheValuationOnceSignedIn() throws Exception {
        View page = show(new HomeMVPFragment());

        // The news comes from the server after the page is shown, so it is polled for rather than
        // asserted straight away.
        waitFor(() -> hasText(page, "新能源保值率"));
        assertTrue(hasText(page, "二手车行情"));
        assertEquals("北京", ((TextView) page.findViewById(R.id.tv_left_city)).getText().toString());

        // This tap comes before signIn(), so the page sends the user to the login screen instead
        // of the valuation.
        click(page, R.id.rel_new_energy);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));

        // Signing in only sets the static profile. No login screen runs, so the page sees it on
        // the next tap.
        signIn();
        click(page, R.id.rel_new_energy);
        Intent energy = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewEnergyActivity.class.getName(), energy.getComponent().getClassName());
        assertEquals(1, energy.getIntExtra("productId", 0));
    }

    @Test
    public void theQuickValuationShowsTheCountAndAsksForACarBeforeValuing() throws Exception {
        View page = show(new ValuationQuickFragment());

        TextView count = page.findViewById(R.id.txt_all_times);
        waitFor(() -> "1,234,567".equals(count.getText().toString()));
        assertEquals("已为车主估值", ((TextView) page.findViewById(R.id.txt_all_des)).getText().toString());

        click(page, R.id.btn_car_evaluate);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));

        signIn();
        click(page, R.id.btn_car_evaluate);
        // The permission request is asynchronous. Its uid is "8", the id that signIn() parses.
        waitFor(() -> ValuationTestSupport.lastSeen("ValuationPermission.ashx") != null);
        assertEquals("8", ValuationTestSupport.lastSeen("ValuationPermission.ashx").get("uid"));
        waitFor(() -> activity.getString(R.string.valtab_choose_style).equals(ShadowToast.getTextOfLatestToast()));
        // Null here relies on show() having drained the home screen's own starts. Only a start
        // from the tap would remain.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theTabbedPageHoldsTheQuickValuationAndItsRecordOpensTheHistory() throws Exception {
        View page = show(new ValuationNewMVPFragment());

        // isShown() is true only when every ancestor is visible too, so the quick valuation must
        // be the tab on display.
        assertTrue(page.findViewById(R.id.btn_car_evaluate).isShown());
        signIn();
        click(page, R.id.tv_valuation_record);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("ValuationHistoryActivity"));
    }

    @Test
    public void theH5PageLoadsTheAddressItIsGiven() {
        ValuationH5Fragment fragment = new ValuationH5Fragment();
        Bundle args = new Bundle();
        args.putString("BUNDLE_CUSTOM_WEBKIT_URL", "http://h5.example/guzhi");
        fragment.setArguments(args);
        WebView web = (WebView) show(fragment).findViewById(R.id.webView);
        assertEquals("http://h5.example/guzhi", shadowOf(web).getLastLoadedUrl());
    }

    private View show(Fragment fragment) {
        // commitNow() attaches the fragment synchronously, so getView() below is not null.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        // Each call pops one recorded start, so the empty body drains the queue. Later checks then
        // see only starts from the page's taps.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the home screen's own starts (its ad) are not the page's
        }
        return fragment.getView();
    }

    private static void signIn() {
        // Only the id is set. Every other profile field keeps Gson's default.
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"8\"}", LoginResultModels.PersonalInfo.class);
    }

    /** Taps after the click guards' half second, with the main looper run before and after. */
    private static void click(View page, int id) throws InterruptedException {
        // 550 ms clears the 500 ms guard with a 50 ms margin.
        Thread.sleep(550);
        ShadowLooper.idleMainLooper();
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean hasText(View page, String text) {
        ArrayList<View> found = new ArrayList<>();
        // A TextView matches when its text contains the string, ignoring case, so a longer
        // headline also counts.
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
