package com.garlanix.jzgoto.phone.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The keys that the valuation servers' requests are signed with, and their sign.
 */
public class ApiConstants {

    public static final String SIGN_KEY = SignUtils.signKey;

    public static final String APP_KEY = SignUtils.signKey;

    /** The sign of the parameters (see {@link SignUtils#sign(Map)}). */
    public static String sign(Map<String, String> params) {
        return SignUtils.sign(new HashMap<String, Object>(params));
    }
}
