package com.garlanix.jzgoto.phone.utils;

/**
 * Whether a text holds anything but blanks.
 */
public class TextChecker {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
