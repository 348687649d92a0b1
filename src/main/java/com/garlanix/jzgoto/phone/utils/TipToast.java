package com.garlanix.jzgoto.phone.utils;

/**
 * A short tip shown as a toast.
 */
public class TipToast {

    public static void show(String text) {
        // Goes through ToastUtils, so it needs no Context and uses the application's.
        ToastUtils.show(text);
    }
}
