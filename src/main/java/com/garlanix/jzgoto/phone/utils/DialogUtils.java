package com.garlanix.jzgoto.phone.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

/**
 * The app's loading dialog, message dialogs and toasts.
 */
public class DialogUtils {

    /**
     * Context of the loading dialog that is up; null when none is. getLoadingState reads only
     * this.
     */
    private static Context loadingContext;

    public static void showLoading(Context context) {
        // A finishing screen can't show a window, so the call is dropped.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // dismissLoading must ask the manager with this same context.
        loadingContext = context;
        LoadingDialogManager.getInstance(context).show(true, "");
    }

    /** Closes the loading dialog, or the dialog of {@link #showDialog}; answers whether one is still up (false once closed). */
    public static boolean dismissLoading() {
        // Dismissing also runs the dialog's dismiss listener.
        if (contentDialog != null) {
            contentDialog.dismiss();
            contentDialog = null;
        }
        if (loadingContext != null) {
            LoadingDialogManager.getInstance(loadingContext).dismiss();
            loadingContext = null;
        }
        // loadingContext was just cleared, so this is false here.
        return getLoadingState();
    }

    private static Dialog contentDialog;

    /** Shows the given view as a dialog in place of the loading dialog; dismissLoading closes it. */
    public static Dialog showDialog(Context context, View view, boolean cancelable, DialogInterface.OnDismissListener listener) {
        // Only one of the loading dialog and the content dialog is up at a time.
        dismissLoading();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(listener);
        dialog.show();
        // Kept so the next dismissLoading or showDialog closes it.
        contentDialog = dialog;
        return dialog;
    }

    /** Whether the loading dialog is up. */
    public static boolean getLoadingState() {
        return loadingContext != null;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String msg) {
        showToast(context, msg);
    }

    public static Dialog showMessageDialog(Context context, String msg, DialogClickListener listener) {
        // With a null title, the alert shows no title bar.
        return showConfirm(context, null, msg, listener);
    }

    public static Dialog showConfirm(Context context, String title, String msg, final DialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        // Both listeners get the tapped button's view.
                        listener.onConfirm(((AlertDialog) d).getButton(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel(((AlertDialog) d).getButton(which));
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    /** A confirm dialog that also tells when it goes away. */
    public static Dialog showTipDialog(Context context, String title, String msg, DialogClickListener listener,
                                       DialogInterface.OnDismissListener dismissListener) {
        Dialog dialog = showConfirm(context, title, msg, listener);
        // Set after show; it still runs on every later dismissal, by button, back key or code.
        dialog.setOnDismissListener(dismissListener);
        return dialog;
    }

    public interface DialogClickListener {
        void onConfirm(View view);

        void onCancel(View view);
    }
}
