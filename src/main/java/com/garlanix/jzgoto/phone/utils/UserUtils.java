package com.garlanix.jzgoto.phone.utils;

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
}
