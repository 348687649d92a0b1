package com.garlanix.jzgoto.phone.utils;

import android.content.Context;

/**
 * The app's one loading dialog, shown and taken down by screens that wait for work.
 */
public class LoadingDialog {

    public static void show(Context context) {
        // The same dialog as DialogUtils, so either class can close what the other showed.
        DialogUtils.showLoading(context);
    }

    public static void dismiss() {
        DialogUtils.dismissLoading();
    }
}
