package com.blankj.utilcode.utils;

/** Stand-in for blankj's utilcode: dp to pixels with the screen's density. */
public class SizeUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Utils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
