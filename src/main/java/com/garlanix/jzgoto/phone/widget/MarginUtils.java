/*
 * Replaces a view's layout params with a copy whose left margin is set, keeping the top and bottom
 * margins.
 */
package com.garlanix.jzgoto.phone.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MarginUtils {

    public static void setLeftMargin(View view, int margin) {
        ViewGroup.MarginLayoutParams margins = view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) view.getLayoutParams())
                : new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        margins.setMargins(margin, margins.topMargin, margins.width + margin, margins.bottomMargin);
        // The copy is always wrapped as LinearLayout.LayoutParams, whatever the view's parent is.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margins);
        view.setLayoutParams(layoutParams);
    }

}
