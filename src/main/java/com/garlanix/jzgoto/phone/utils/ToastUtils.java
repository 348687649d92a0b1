package com.garlanix.jzgoto.phone.utils;

import android.widget.Toast;

import secondcar.jzg.jzglib.app.BaseApp;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        // Uses the application context, so no Activity is needed to show it.
        Toast.makeText(BaseApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(BaseApp.getInstance().getString(resId));
    }
}
