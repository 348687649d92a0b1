package com.garlanix.jzgoto.phone.utils;

/**
 * Guards buttons against a second tap within half a second.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL_MS = 500;

    /**
     * One time for every button that uses this class, so a tap on one button can block a tap on
     * another.
     */
    private static long lastClickTime;

    /**
     * True when this tap may go on: the last one was at least half a second before. Its callers
     * act only on true. The tap is recorded either way.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The first tap always passes, since the time starts at 0.
        boolean fast = now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return !fast;
    }

    /**
     * Same sense as isFastClick: true means the tap may go on.
     */
    public static boolean canClick() {
        return isFastClick();
    }
}
