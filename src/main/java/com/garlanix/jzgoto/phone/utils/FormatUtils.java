package com.garlanix.jzgoto.phone.utils;

import java.text.DecimalFormat;

/**
 * Formats for the loan screens: a month with two digits and an amount with two decimals.
 */
public class FormatUtils {

    /** "3" gives "03", "11" stays "11". */
    public static String formatMonth(String month) {
        // Spaces are trimmed first; null or a non-number throws.
        return String.format("%02d", Integer.parseInt(month.trim()));
    }

    /** "3.5" gives "3.50". */
    public static String formatMoney(String money) {
        // More decimals are rounded, e.g. "3.456" gives "3.46"; null or a non-number throws.
        return new DecimalFormat("0.00").format(Double.parseDouble(money));
    }
}
