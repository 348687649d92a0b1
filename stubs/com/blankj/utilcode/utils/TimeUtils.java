package com.blankj.utilcode.utils;

/** Stand-in for blankj's utilcode: the current time in milliseconds. */
public class TimeUtils {

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }
}
