package com.garlanix.jzgoto.phone.sell;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/** Waits for the stand-in server's answer to reach the main thread. */
final class SellCarTestSupport {

    private SellCarTestSupport() {
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lets the screens' half-second double-tap guard (on the wall clock) pass before the next tap,
     * and ButterKnife's, whose re-enabling post is lost when an earlier test's looper is dropped.
     */
    static void nextTap() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(550);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
