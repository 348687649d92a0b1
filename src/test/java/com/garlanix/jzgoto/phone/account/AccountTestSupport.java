package com.garlanix.jzgoto.phone.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowDialog;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;

/** Waits for the stand-in server's answers, which arrive on Rx's io thread. */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Clicks and lets the main looper run. ButterKnife ignores a click until the one before it has
     * been handled on the main looper; a click whose view left the window never re-arms it, so it
     * is re-armed here first.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK on the dialog on screen. */
    static void confirm() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The last request the account routes saw at this endpoint, or null. */
    static Map<String, String> lastSeen(String endpoint) {
        synchronized (AccountRoutes.SEEN) {
            for (int i = AccountRoutes.SEEN.size() - 1; i >= 0; i--) {
                if (endpoint.equals(AccountRoutes.SEEN.get(i).get("endpoint"))) {
                    return AccountRoutes.SEEN.get(i);
                }
            }
        }
        return null;
    }
}
