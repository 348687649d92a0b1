package com.garlanix.jzgoto.phone.ui.activity;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.sell.RealTimeSleep;
import com.garlanix.jzgoto.phone.widget.AdDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

import standin.HomeRoutes;
import standin.StandInServer;

/**
 * The start: the launcher shows the splash and goes on to the home screen, whose tabs open when
 * their buttons are pressed.
 * README's start command runs the first test, which prints what the home screen shows.
 * The sell tab's ticker thread sleeps on the wall clock (RealTimeSleep), as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeSleep.class)
public class AppStartTest {

    /**
     * These are both the bottom-bar labels and the fragment tags. Their order must match
     * TAB_BUTTONS.
     */
    private static final String[] TABS = {"估值", "卖车", "买车", "资讯", "我的"};
    private static final int[] TAB_BUTTONS = {R.id.new_home_bottom_valuation, R.id.new_home_bottom_sellcar,
            R.id.new_home_bottom_buycar, R.id.new_home_bottom_information, R.id.new_home_bottom_mine};

    /** Rx work off the main thread (the requests, timers) that has been scheduled and not yet run to its end. */
    private final AtomicInteger rxRunning = new AtomicInteger();
    /**
     * The hook in place before the test, chained inside the counting hook and put back in
     * tearDown.
     */
    private Func1<Action0, Action0> rxHook;
    private ActivityController<HomeMVPActivity> controller;

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
        rxHook = RxJavaHooks.getOnScheduleAction();
        // The count rises when work is scheduled, not when it starts, so queued work already
        // counts as running. The finally block lowers it even when an action throws; otherwise
        // waitForAllAnswers would never end.
        RxJavaHooks.setOnScheduleAction(action -> {
            rxRunning.incrementAndGet();
            Action0 hooked = rxHook == null ? action : rxHook.call(action);
            return () -> {
                try {
                    hooked.call();
                } finally {
                    rxRunning.decrementAndGet();
                }
            };
        });
    }

    /** The home screen closes, and the sell tab's ticker thread, if it was opened, ends. */
    @After
    public void resetServer() throws Exception {
        // HomeRoutes fields are static and tests change them, so they go back to the values the
        // other tests rely on.
        RxJavaHooks.setOnScheduleAction(rxHook);
        HomeRoutes.adPopup = 1;
        HomeRoutes.splashRefused = false;
        HomeRoutes.latestVersionCode = 1;
        if (controller != null) {
            Fragment sell = controller.get().getSupportFragmentManager().findFragmentByTag(TABS[1]);
            // The ticker is read before destroy, while the fragment is still reachable. Waiting
            // for it to die keeps a wall-clock sleeper from running into the next test.
            Thread ticker = sell == null ? null : ReflectionHelpers.getField(sell, "marqueeThread");
            controller.pause().stop().destroy();
            if (ticker != null) {
                waitFor(() -> !ticker.isAlive());
            }
        }
    }

    /**
     * Waits until every answer that the screens asked for has reached the main thread and been
     * handled there: no Rx work is left off the main thread, and the main looper has nothing due.
     */
    private void waitForAllAnswers() throws InterruptedException {
        // Both must hold at once: an answer handed to the main looper leaves the Rx count at 0
        // before it has been handled.
        waitFor(() -> rxRunning.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static List<String> texts(View view, List<String> out) {
        // An invisible view is skipped together with its whole subtree, and empty texts are left
        // out.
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
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeMVPActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Kept so tearDown can pause, stop and destroy the home screen.
        controller = Robolectric.buildActivity(HomeMVPActivity.class, next).setup();
        return controller.get();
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
        // A tab switch can leave a fragment added but hidden, and such a fragment counts as not
        // shown.
        return fragment != null && fragment.isAdded() && !fragment.isHidden() ? fragment : null;
    }

    @Test
    public void launcherShowsTheSplashThenTheHomeScreenWithTheServersAd() throws Exception {
        HomeMVPActivity home = launch();
        assertNotNull(shown(home, 0));
        // Waiting for the ad first stops the quiet check below from passing before its request has
        // started.
        waitFor(() -> adDialog() != null);
        waitForAllAnswers();
        Dialog ad = adDialog();
        assertTrue(ad.isShowing());
        List<String> shows = texts(home.getWindow().getDecorView(), new ArrayList<>());
        System.out.println("Home screen shows: " + shows);
        System.out.println("Home screen's ad: " + texts(ad.getWindow().getDecorView(), new ArrayList<>()));
        assertTrue(shows.containsAll(Arrays.asList(TABS)));
    }

    @Test
    public void aRefusedSplashRequestStillReachesHome() throws Exception {
        HomeRoutes.splashRefused = true;
        assertNotNull(shown(launch(), 0));
        waitForAllAnswers();
    }

    @Test
    public void theAdPopsUpOnlyWhenTheSwitchSaysSo() throws Exception {
        HomeRoutes.adPopup = 0;
        launch();
        waitForAllAnswers();
        assertEquals(null, adDialog());
    }

    @Test
    public void aNewerVersionOnTheServerIsOffered() throws Exception {
        launch();
        waitFor(() -> updateOffer() != null);
        waitForAllAnswers();
        assertEquals("发现新版本 1.0", updateOffer());
    }

    @Test
    public void theSameVersionIsNotOffered() throws Exception {
        // 0 equals the app's own version code here, so no update is offered.
        HomeRoutes.latestVersionCode = 0;
        HomeMVPActivity home = launch();
        waitForAllAnswers();
        // the answer came: with no update the screen asks for the phone's state as well
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
        assertEquals(null, updateOffer());
    }

    @Test
    public void eachTabOpensWhenItsButtonIsPressed() throws Exception {
        HomeMVPActivity home = launch();
        // Tab 0 is already shown at launch, so it is pressed only after others, and every tab
        // opens from a different one.
        for (int tab : new int[]{4, 3, 2, 0, 1}) {
            home.findViewById(TAB_BUTTONS[tab]).performClick();
            waitFor(() -> shown(home, tab) != null);
            for (int other = 0; other < TABS.length; other++) {
                // Exactly the pressed tab is shown; a failure names the tab that is wrong.
                assertEquals(TABS[other], other == tab, shown(home, other) != null);
            }
        }
        // No request is left in flight when tearDown resets the routes.
        waitForAllAnswers();
    }
}
