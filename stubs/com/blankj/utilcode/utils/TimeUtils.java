package com.blankj.utilcode.utils;

import java.util.Date;

/** Stand-in for blankj's utilcode: the current time. */
public class TimeUtils {

    public static Date getNowTimeDate() {
        return new Date();
    }
}
