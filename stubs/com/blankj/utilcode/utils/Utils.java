package com.blankj.utilcode.utils;

import android.content.Context;

/**
 * Stand-in for blankj's utilcode (an old build that the registry does not serve): the members
 * that the app calls. Holds the application context for the other utilities.
 */
public class Utils {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * This gives null before init here; utilcode throws instead.
     */
    public static Context getContext() {
        return context;
    }
}
