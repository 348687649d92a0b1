package com.garlanix.jzgoto.phone.utils;

import java.math.BigDecimal;

/** Money as the app shows it: no trailing zeros, "0" for none (95.50 gives "95.5"). */
public class PriceFormatUtils {

    public static String formatPrice(BigDecimal price) {
        if (price == null || price.signum() == 0) {
            return "0";
        }
        // toPlainString prints 1000.00 as "1000". After stripping, toString would print "1E+3".
        return price.stripTrailingZeros().toPlainString();
    }
}
