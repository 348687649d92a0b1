package com.blankj.utilcode.utils;

/** Stand-in for blankj's utilcode: the screen's width in pixels. */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
