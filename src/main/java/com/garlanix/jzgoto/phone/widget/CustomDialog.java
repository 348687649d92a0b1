package com.garlanix.jzgoto.phone.widget;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {

    /**
     * Creates a dialog window that uses the given theme.
     *
     * @param context the context in which the dialog should run
     * @param theme   the theme resource of the dialog
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }
}
