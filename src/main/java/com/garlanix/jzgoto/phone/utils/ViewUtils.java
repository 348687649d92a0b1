package com.garlanix.jzgoto.phone.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {

    /** Whether the view shows wholly on the activity's screen. */
    public static boolean isViewVisible(Activity activity, View view) {
        Rect rect = new Rect();
        return view.getLocalVisibleRect(rect) && rect.width() == view.getWidth()
                && rect.height() == view.getHeight();
    }
}
