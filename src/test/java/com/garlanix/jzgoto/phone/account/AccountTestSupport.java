package com.garlanix.jzgoto.phone.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowDialog;

import standin.AccountRoutes;

/** Clicks and confirms on the account screens; what the account routes of the stand-in server saw. */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /**
     * Clicks and lets the main looper run. ButterKnife ignores a click until the one before it has
     * been handled on the main looper; a click whose view left the window never re-arms it, so it
     * is re-armed here first.
     */
    public static void click(View view) {
        try {
            // enabled is static, so a single reflective write re-arms every debounced listener.
            // Statics take a null target.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // Without this field no click can be relied on, so the test fails here.
            throw new AssertionError(e);
        }
        view.performClick();
        // Runs what the click posted, so the caller sees its effects straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK on the dialog on screen. */
    static void confirm() {
        // The latest dialog has to be an AlertDialog, because only that type offers a positive
        // button here.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The last request the account routes saw at this endpoint, or null. */
    static Map<String, String> lastSeen(String endpoint) {
        // Requests are recorded from the server's own threads, so the list is read under its lock.
        synchronized (AccountRoutes.SEEN) {
            // Scanning from the end finds the newest match.
            for (int i = AccountRoutes.SEEN.size() - 1; i >= 0; i--) {
                if (endpoint.equals(AccountRoutes.SEEN.get(i).get("endpoint"))) {
                    return AccountRoutes.SEEN.get(i);
                }
            }
        }
        return null;
    }
}
