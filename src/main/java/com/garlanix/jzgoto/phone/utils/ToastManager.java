package com.garlanix.jzgoto.phone.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the app's short messages as toasts.
 */
public class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(Context context, int resId) {
        // The string is resolved with the given context, so its resources apply.
        showToast(context, context.getString(resId));
    }

    public void showMessage(Context context, String text) {
        // Same as showToast: a short toast.
        showToast(context, text);
    }
}
