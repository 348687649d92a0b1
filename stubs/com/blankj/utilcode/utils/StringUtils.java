package com.blankj.utilcode.utils;

/** Stand-in for blankj's utilcode: whether a text is null or empty. */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
