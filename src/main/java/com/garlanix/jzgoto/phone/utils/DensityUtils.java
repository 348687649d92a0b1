package com.garlanix.jzgoto.phone.utils;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels for the screen.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    /** A size in pixels as scaled pixels, e.g. 48 px at scale 3 is 16 sp. */
    public static int px2sp(Context context, float px) {
        // The 0.5 rounds to the nearest whole number instead of cutting, e.g. 50 px at scale 3 is
        // 16.67, giving 17.
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
