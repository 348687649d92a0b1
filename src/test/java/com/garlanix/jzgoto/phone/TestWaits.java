package com.garlanix.jzgoto.phone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** The tests' one wait: runs the main looper until the condition holds, and fails on a timeout. */
public final class TestWaits {
    /** Long enough for two test JVMs on a busy 2-core machine. */
    private static final long DEADLINE_MS = 30000;

    private TestWaits() {
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + DEADLINE_MS;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
