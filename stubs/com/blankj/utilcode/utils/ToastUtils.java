package com.blankj.utilcode.utils;

import android.widget.Toast;

/** Stand-in for blankj's utilcode: a short toast on the application context. */
public class ToastUtils {

    public static void showShortToast(CharSequence text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
