/*
 * Forwards every scroll change of a NestedScrollView to one optional listener, passing the view
 * itself plus the new and old scroll offsets, so callers can react to scroll position without
 * subclassing.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CutomNestedScrollView extends NestedScrollView {
    private ScrollViewListener scrollViewListener = null;

    public CutomNestedScrollView(Context context) {
        this(context, null);
    }

    public CutomNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutomNestedScrollView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // Runs after the superclass has handled the scroll; nothing is reported while the
            // listener is null.
            scrollViewListener.onScrollChanged2(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
}

    public interface ScrollViewListener {
        void onScrollChanged2(CutomNestedScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
