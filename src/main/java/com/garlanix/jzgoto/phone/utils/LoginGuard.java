package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.content.Intent;

import com.garlanix.jzgoto.phone.ui.activity.user.LoginActivity;

/**
 * Sends a user who isn't signed in to the login screen.
 */
public class LoginGuard {

    public static void startLogin(Context context) {
        // Unlike AnimUtils.toLogin, no fade; the default transition plays.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void requireLogin(Context context) {
        startLogin(context);
    }
}
