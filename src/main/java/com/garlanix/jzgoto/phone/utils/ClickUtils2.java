package com.garlanix.jzgoto.phone.utils;

/**
 * Guards a second group of buttons against a repeated tap within half a second; it keeps its own
 * time, so a tap checked here and in {@link ClickUtils} is judged by each on its own.
 */
public class ClickUtils2 {
    private static final long MIN_INTERVAL_MS = 500;
    /**
     * Starts at 0, so the first tap is never too close.
     */
    private static long lastClickTime;

    /** True when this tap follows the last one too closely; the tap is recorded either way. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        // The opposite sense of ClickUtils.isFastClick: here true means ignore the tap.
        return fast;
    }
}
