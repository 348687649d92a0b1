package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.text.TextUtils;

import com.garlanix.jzgoto.phone.R;

import java.util.regex.Pattern;

/**
 * Helpers for the car forms: the year and month of a style's "yyyy-MM" dates and the check of a
 * phone number typed in.
 */
public class MileageUtils {

    /** The year of a "yyyy-MM" date, e.g. 2015 for "2015-03". */
    public static int getYear(String date) {
        // Needs at least four characters; a non-number throws.
        return Integer.parseInt(date.substring(0, 4));
    }

    /** The month of a "yyyy-MM" date, e.g. 3 for "2015-03". */
    public static int getMonth(String date) {
        // Takes everything after the dash, so "2015-3" also gives 3.
        return Integer.parseInt(date.substring(5));
    }

    /** True for an eleven-digit mobile number; else a toast tells what is wrong. */
    public static boolean checkPhoneNumber(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            DialogUtils.showToast(context, context.getString(R.string.telphone_number_empty));
            return false;
        }
        // A 1, then 3, 4, 5, 7, 8 or 9, then nine digits: eleven in all.
        if (!Pattern.matches("^[1][345789][0-9]{9}$", phone)) {
            DialogUtils.showToast(context, context.getString(R.string.telphone_number_error));
            return false;
        }
        return true;
    }

    /** Mileage typed in ten thousand km, in km, e.g. 35000 for "3.5". */
    public static int convertMileage(String mileage) {
        // The cast cuts the fraction, e.g. "3.55555" gives 35555 km.
        return (int) (Double.parseDouble(mileage) * 10000);
    }

    /** The whole number of a percentage such as "35%" or "35.6%" (35); 0 when there is none. */
    public static int percentToInt(String percent) {
        if (TextUtils.isEmpty(percent)) {
            return 0;
        }
        try {
            // The cast cuts toward zero, e.g. "35.6%" gives 35 and "-2.5%" gives -2.
            return (int) Double.parseDouble(percent.replace("%", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /** A place name without its trailing "市", as the city lists show it. */
    public static String formatCityName(String name) {
        if (name != null && name.endsWith("市")) {
            // Only one trailing "市" is removed.
            return name.substring(0, name.length() - 1);
        }
        return name;
    }
}
