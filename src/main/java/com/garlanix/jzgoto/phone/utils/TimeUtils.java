package com.garlanix.jzgoto.phone.utils;

import android.text.TextUtils;

import com.garlanix.jzgoto.phone.model.buycar.PlatformCarResouceBean;

/**
 * The registration line of a car source row.
 */
public class TimeUtils {

    public static final String SEPARATOR = " | ";

    /** Licensed date, mileage and city, those that are known, e.g. "2018-05上牌 | 3.5万公里 | 北京". */
    public static String formatTime(PlatformCarResouceBean.ListBean bean) {
        StringBuilder sb = new StringBuilder();
        append(sb, bean.getLicensedDate(), "上牌");
        append(sb, bean.getMileage(), "万公里");
        append(sb, bean.getCityName(), "");
        return sb.toString();
    }

    /**
     * Null or empty values are skipped. SEPARATOR goes only between parts, so a missing mileage
     * gives "2018-05上牌 | 北京".
     */
    private static void append(StringBuilder sb, String value, String unit) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(SEPARATOR);
        }
        sb.append(value).append(unit);
    }
}
