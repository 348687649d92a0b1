package com.garlanix.jzgoto.phone.valuation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.ValuationRoutes;

/** Waits for the stand-in server's answers, which arrive on Rx's io thread. */
public final class ValuationTestSupport {

    private ValuationTestSupport() {
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The last request the valuation routes saw at this endpoint, or null. */
    static Map<String, String> lastSeen(String endpoint) {
        synchronized (ValuationRoutes.SEEN) {
            for (int i = ValuationRoutes.SEEN.size() - 1; i >= 0; i--) {
                if (endpoint.equals(ValuationRoutes.SEEN.get(i).get("endpoint"))) {
                    return ValuationRoutes.SEEN.get(i);
                }
            }
        }
        return null;
    }
}
