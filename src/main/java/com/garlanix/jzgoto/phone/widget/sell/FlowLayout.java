package com.garlanix.jzgoto.phone.widget.sell;

import android.content.Context;
import android.util.AttributeSet;

import com.garlanix.jzgoto.phone.widget.TagFlowLayout;

/**
 * 帮卖平台的流式布局: the tag flow layout, with margin layout params for its items.
 */
public class FlowLayout extends TagFlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * MarginLayoutParams, so the flow's items can carry margins. The margins start at 0.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
