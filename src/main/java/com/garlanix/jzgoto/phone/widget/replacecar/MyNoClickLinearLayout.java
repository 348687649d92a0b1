/*
 * A LinearLayout that takes every touch gesture for itself, so none of its children receive taps
 * or clicks.
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyNoClickLinearLayout extends LinearLayout {


    public MyNoClickLinearLayout(Context context) {
        super(context);
    }

    public MyNoClickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoClickLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning true sends each gesture to this layout's own onTouchEvent instead of a child.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
