/*
 * Horizontal scroll container that drives a linked JzgHorizontalScrollBars. It records its own
 * measured width and its first child's, and on each scroll it maps the position onto the bar's
 * track. setCursor must be called before any scrolling happens.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class JzgHorizontalScrollView extends HorizontalScrollView {
    private float childWidth;
    private float viewWidth;
    JzgHorizontalScrollBars scrollBars;

    public JzgHorizontalScrollView(Context context) {
        this(context, null);
    }

    public JzgHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JzgHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        childWidth=getChildAt(0).getMeasuredWidth();
        viewWidth=getMeasuredWidth();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fraction scrolled times track length: with a child of 1000, a view of 400 and scrollX
        // 300, this gives 300/600 = 0.5, and 0.5 times a 70 px track is 35.
        float scrollOffset=getScrollX()/(childWidth-viewWidth)*scrollBars.getWidgetScrollWith();
        scrollBars.setScrollOffset(scrollOffset);
    }

    public void setCursor(JzgHorizontalScrollBars scrollBars){
        this.scrollBars = scrollBars;
    }
}
