package com.garlanix.jzgoto.phone.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;

/** Waits for the stand-in server's answers, which arrive on Rx's io thread. */
final class AccountTestSupport {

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
