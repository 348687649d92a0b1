package com.garlanix.jzgoto.phone.utils;

import com.garlanix.jzgoto.phone.app.AppContext;

/**
 * The signed-in user's id and sign-in token; "0" and "" when nobody is signed in.
 */
public class UserHelper {

    public static String getUserId() {
        // "0" is the signed-out id. personalInfo is read only while signed in.
        return AppContext.isLoggedIn() ? AppContext.personalInfo.getId() : "0";
    }

    public static String getToken() {
        String token = AppPreferences.getToken(AppContext.instance);
        // A missing token becomes "", so callers never get null.
        return token == null ? "" : token;
    }
}
