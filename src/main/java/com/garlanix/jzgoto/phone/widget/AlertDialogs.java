package com.garlanix.jzgoto.phone.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with one OK button.
 */
public class AlertDialogs {

    /**
     * Not cancelable: back and outside touches do nothing, so OK is the only way out. A null onOk
     * just dismisses.
     */
    public static AlertDialog showAlert(Context context, String message, String title, DialogInterface.OnClickListener onOk) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk).setCancelable(false).show();
    }
}
