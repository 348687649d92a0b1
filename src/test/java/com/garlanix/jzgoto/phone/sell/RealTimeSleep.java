package com.garlanix.jzgoto.phone.sell;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock.sleep off the main thread waits on the wall clock, as on a device, instead of
 * moving Robolectric's clock at once: the sell tab's ticker thread (SystemClock.sleep(1000) then
 * a tick, in a loop) then ticks once a second instead of flooding the main looper. Use with
 * {@code @Config(shadows = RealTimeSleep.class)}.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealTimeSleep extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        // On the main looper Robolectric's paused clock is kept, so the test thread moves the
        // clock instead of blocking.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the ticker loop still sees it when the tab is
            // torn down.
            Thread.currentThread().interrupt();
        }
    }
}
