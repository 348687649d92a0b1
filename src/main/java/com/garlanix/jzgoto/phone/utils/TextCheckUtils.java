package com.garlanix.jzgoto.phone.utils;

/** Checks of typed text: empty means null, "" or blanks only. */
public class TextCheckUtils {

    public static boolean isEmpty(String text) {
        // trim drops characters up to U+0020, so "  " and "\t" count as empty.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
