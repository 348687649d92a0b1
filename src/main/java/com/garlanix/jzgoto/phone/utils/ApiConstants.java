package com.garlanix.jzgoto.phone.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Options of the request builder ({@code RequestParams.buildWith}), and the keys that the
 * valuation servers' requests are signed with, with their sign.
 */
public class ApiConstants {

    /** Leave out the fields whose value is empty. */
    public static final int BUILD_OPTION = 1;

    public static final String SIGN_KEY = SignUtils.signKey;

    public static final String APP_KEY = SignUtils.signKey;

    public static final String APP_ORGANIZATION_ID = SignUtils.signKey;

    /** The sign of the parameters (see {@link SignUtils#sign(Map)}). */
    public static String sign(Map<String, String> params) {
        // Copied into a map of Objects because sign takes that type; nothing sign does to the copy
        // reaches the caller's map.
        return SignUtils.sign(new HashMap<String, Object>(params));
    }
}
