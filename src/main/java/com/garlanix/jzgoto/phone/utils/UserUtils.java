package com.garlanix.jzgoto.phone.utils;

import android.app.Activity;

import com.garlanix.jzgoto.phone.app.AppContext;

/** Whether a user is signed in. */
public class UserUtils {

    public static boolean isLogin() {
        return AppContext.isLoggedIn();
    }

    /** True when no user is signed in, so the caller must send the user to sign in first. */
    public static boolean needLogin() {
        return !isLogin();
    }

    /** True when no user is signed in; then the sign-in screen is opened. */
    public static boolean needLogin(Activity activity) {
        return checkNotLogin(activity);
    }

    /**
     * Same as needLogin(): it only checks and opens nothing.
     */
    public static boolean isNotLogin() {
        return !isLogin();
    }

    /** True when no user is signed in; then the sign-in screen is opened. */
    public static boolean checkNotLogin(Activity activity) {
        if (isNotLogin()) {
            AnimUtils.toLogin(activity);
        }
        // isNotLogin is read again for the result, after the sign-in screen was asked for, rather
        // than reusing the first check.
        return isNotLogin();
    }
}
