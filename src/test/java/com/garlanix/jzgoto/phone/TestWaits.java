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

    /** Asks the condition once a round, so that one that uses something up is asked no more once it holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + DEADLINE_MS;
        while (!done.getAsBoolean()) {
            // Checked before each round, so a condition that never holds fails after 30000 ms.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets background threads, such as network calls, make progress
            // between rounds.
            Thread.sleep(20);
        }
        // A last idle runs the work queued by the round that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
