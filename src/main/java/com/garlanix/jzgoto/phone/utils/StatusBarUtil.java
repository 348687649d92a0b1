package com.garlanix.jzgoto.phone.utils;

import android.app.Activity;

/**
 * Colours the status bar of a screen.
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        // Window.setStatusBarColor exists only from API 21.
        activity.getWindow().setStatusBarColor(color);
    }
}
