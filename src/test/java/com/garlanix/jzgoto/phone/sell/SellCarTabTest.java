package com.garlanix.jzgoto.phone.sell;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.ui.activity.NewSellCarActivity;
import com.garlanix.jzgoto.phone.ui.activity.replace.NewReplaceActivity;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarNoInfoLoanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.SellRoutes;
import standin.StandInServer;

/** The home screen's sell tab; its ticker thread sleeps on the wall clock (RealTimeSleep). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealTimeSleep.class)
public class SellCarTabTest {

    private ActivityController<HomeMVPActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // SEEN is static; clearing it keeps sent() from seeing an earlier test's clue.
        SellRoutes.SEEN.clear();
    }

    /** Destroying the home screen ends the tab's ticker thread. */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** As the splash opens the home screen, then the sell tab's button; returns the tab once its guidance shows. */
    private View openSellTab() throws InterruptedException {
        controller = Robolectric.buildActivity(HomeMVPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMVPActivity.class)).setup();
        SellCarTestSupport.nextTap();
        controller.get().findViewById(R.id.new_home_bottom_sellcar).performClick();
        // The sale count fills from the server, so non-empty text means the tab has loaded.
        waitFor(() -> tab() != null && text(tab(), R.id.txt_sell_car_count).length() > 0);
        return tab();
    }

    private View tab() {
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentByTag("卖车");
        // The fragment is added hidden, so it counts only once the sell tab is switched to.
        return fragment == null || fragment.isHidden() ? null : fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The ticker's line. Robolectric's ViewAnimator keeps its own displayed index, so the
     * TextSwitcher writes every line into its second view.
     */
    private static String marquee(View tab) {
        return ((TextView) ((TextSwitcher) tab.findViewById(R.id.marqueeView)).getChildAt(1)).getText().toString();
    }

    /** The next screen of the given class that the home screen started, passing over the others (the permission request). */
    private Intent started(Class<?> screen) {
        Intent intent;
        // Every intent passed over here is consumed, so a later call will not find it again.
        while ((intent = shadowOf(controller.get()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static boolean sent(String endpoint) {
        // Requests are recorded from the server's threads, so the stream holds the list's lock
        // while it reads.
        synchronized (SellRoutes.SEEN) {
            return SellRoutes.SEEN.stream().anyMatch(r -> endpoint.equals(r.get("endpoint")));
        }
    }

    @Test
    public void theTabShowsTheLatestSalesInTurnAndHandsTheNewClueToTheOneKeySellScreen() throws Exception {
        View tab = openSellTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_sell_car_num).getVisibility());
        int count = Integer.parseInt(text(tab, R.id.txt_sell_car_count));
        // Each line masks the middle four digits of the owner's number.
        assertTrue(marquee(tab), marquee(tab).matches("大众  车主 138\\*{4}\\d{4} 2026-12-01 成功卖车"));
        // Thanks to RealTimeSleep the next line arrives after about a second of wall clock.
        waitFor(() -> marquee(tab).startsWith("丰田"));
        assertTrue(marquee(tab), marquee(tab).matches("丰田  车主 138\\*{4}\\d{4} 2026-12-02 成功卖车"));

        ((EditText) tab.findViewById(R.id.et_sell_car_phone_num)).setText("13912345678");
        ((CheckBox) tab.findViewById(R.id.cb_xy)).setChecked(true);
        SellCarTestSupport.nextTap();
        tab.findViewById(R.id.txt_fragment_sellcar).performClick();
        Intent[] next = new Intent[1];
        // The array keeps the intent once found, because started() drains the queue and a second
        // poll would return null.
        waitFor(() -> next[0] != null || (next[0] = started(NewSellCarActivity.class)) != null);

        assertNotNull(next[0]);
        // The stand-in counts 1200 sales plus its clues and numbers the clues from 1001.
        assertEquals(String.valueOf(count - 1200 + 1001), next[0].getStringExtra("clue_Record_Id"));
        assertEquals("13912345678", next[0].getStringExtra("clue_Record_mobile"));
        assertTrue(sent("insertSellCarClue"));
    }

    @Test
    public void anEmptyNumberOrAnUntickedPrivacyBoxSendsNothing() throws Exception {
        View tab = openSellTab();
        SellCarTestSupport.nextTap();
        tab.findViewById(R.id.txt_fragment_sellcar).performClick();
        // The empty number is checked before the privacy box.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) tab.findViewById(R.id.et_sell_car_phone_num)).setText("13912345678");
        SellCarTestSupport.nextTap();
        tab.findViewById(R.id.txt_fragment_sellcar).performClick();
        assertEquals("请您阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());

        // Neither refusal reached the server.
        assertTrue(!sent("insertSellCarClue"));
    }

    @Test
    public void theLoanAndTradeInAdvertsOpenTheirScreens() throws Exception {
        View tab = openSellTab();
        ViewGroup banner = tab.findViewById(R.id.sell_car_banner);
        // The banner holds nine adverts: the loan advert is child 8 and the trade-in advert is
        // child 6.
        assertEquals(9, banner.getChildCount());
        banner.getChildAt(8).performClick();
        assertNotNull(started(SellCarNoInfoLoanActivity.class));

        SellCarTestSupport.nextTap();
        banner.getChildAt(6).performClick();
        assertNotNull(started(NewReplaceActivity.class));
    }
}
