package com.garlanix.jzgoto.phone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.widget.AdDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.HomeRoutes;
import standin.StandInServer;

/**
 * The start: the launcher shows the splash and goes on to the home screen, whose tabs open when
 * their buttons are pressed.
 * README's start command runs the first test, which prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static final String[] TABS = {"估值", "卖车", "买车", "资讯", "我的"};
    private static final int[] TAB_BUTTONS = {R.id.new_home_bottom_valuation, R.id.new_home_bottom_sellcar,
            R.id.new_home_bottom_buycar, R.id.new_home_bottom_information, R.id.new_home_bottom_mine};

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void resetServer() {
        HomeRoutes.adPopup = 1;
        HomeRoutes.splashRefused = false;
        HomeRoutes.latestVersionCode = 1;
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return false;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    /** Starts the launcher and returns the home screen that it opens. */
    private HomeMVPActivity launch() throws InterruptedException {
        SplashMVPActivity splash = Robolectric.buildActivity(SplashMVPActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
        assertEquals(HomeMVPActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(HomeMVPActivity.class, next[0]).setup().get();
    }

    private static Dialog adDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AdDialog) {
                return dialog;
            }
        }
        return null;
    }

    /** The title of the update offer on show, or null (the app's own version code is 0 here). */
    private static String updateOffer() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.AlertDialog && dialog.isShowing()
                    && String.valueOf(shadowOf((android.app.AlertDialog) dialog).getTitle()).startsWith("发现新版本")) {
                return String.valueOf(shadowOf((android.app.AlertDialog) dialog).getTitle());
            }
        }
        return null;
    }

    private static Fragment shown(HomeMVPActivity home, int tab) {
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(TABS[tab]);
        return fragment != null && fragment.isAdded() && !fragment.isHidden() ? fragment : null;
    }

    @Test
    public void launcherShowsTheSplashThenTheHomeScreenWithTheServersAd() throws Exception {
        HomeMVPActivity home = launch();
        assertNotNull(shown(home, 0));
        assertTrue(waitFor(() -> adDialog() != null));
        Dialog ad = adDialog();
        assertTrue(ad.isShowing());
        List<String> shows = texts(home.getWindow().getDecorView(), new ArrayList<>());
        System.out.println("Home screen shows: " + shows);
        System.out.println("Home screen's ad: " + texts(ad.getWindow().getDecorView(), new ArrayList<>()));
        assertTrue(shows.containsAll(java.util.Arrays.asList(TABS)));
    }

    @Test
    public void aRefusedSplashRequestStillReachesHome() throws Exception {
        HomeRoutes.splashRefused = true;
        assertNotNull(shown(launch(), 0));
    }

    @Test
    public void theAdPopsUpOnlyWhenTheSwitchSaysSo() throws Exception {
        HomeRoutes.adPopup = 0;
        launch();
        waitFor(() -> false);
        assertEquals(null, adDialog());
    }

    @Test
    public void aNewerVersionOnTheServerIsOffered() throws Exception {
        launch();
        // the ad too, so that no answer to this home screen is still on its way when the next test starts
        assertTrue(waitFor(() -> updateOffer() != null && adDialog() != null));
        assertEquals("发现新版本 1.0", updateOffer());
    }

    @Test
    public void theSameVersionIsNotOffered() throws Exception {
        HomeRoutes.latestVersionCode = 0;
        launch();
        waitFor(() -> false);
        assertEquals(null, updateOffer());
    }

    /**
     * Runs the main looper one task at a time, never idling it: once the sell tab's guidance
     * arrives its ticker thread posts a tick each second, and Robolectric's SystemClock.sleep does
     * not wait, so the looper would never be idle again.
     */
    @Test
    public void eachTabOpensWhenItsButtonIsPressed() throws Exception {
        HomeMVPActivity home = launch();
        for (int tab : new int[]{4, 3, 2, 0, 1}) {
            home.findViewById(TAB_BUTTONS[tab]).performClick();
            for (int task = 0; task < 100 && shown(home, tab) == null; task++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            for (int other = 0; other < TABS.length; other++) {
                assertEquals(TABS[other], other == tab, shown(home, other) != null);
            }
        }
    }
}
