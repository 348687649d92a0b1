package com.garlanix.jzgoto.phone.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Moves a view inside its parent by changing its layout margins.
 */
public class MarginUtils {

    public static void setLeftMargin(View view, int left) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = left;
            view.setLayoutParams(params);
        }
    }
}
