package com.garlanix.jzgoto.phone.utils;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels for the screen.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dp2px(context, dp);
    }
}
