package com.garlanix.jzgoto.phone.utils;

import android.app.Activity;
import android.content.Intent;

import com.garlanix.jzgoto.phone.ui.activity.user.LoginActivity;

/** Opens the sign-in screen, fading in. */
public class AnimUtils {

    public static void toLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Must follow startActivity so the fade replaces the default transition of this switch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** A screen that needs a signed-in user sends the user to sign in. */
    public static void startAnim(Activity activity) {
        // Same as toLogin, fade included.
        toLogin(activity);
    }
}
