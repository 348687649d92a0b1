/*
 * ViewPager that by default ignores swipes, so pages change only through code, and that always
 * switches without animation when given just an index.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    //设置ViewPager 是否可以左右滑动
    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);

    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // While noScroll is set, returning false from both touch methods lets events pass on to
        // children and parents instead of paging.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    /**
     * 去除页面切换时的滑动翻页效果
     */
    @Override
    public void setCurrentItem(int item) {
        // Forces smoothScroll off; the two-argument form still honours the caller's flag.
        super.setCurrentItem(item, false);
    }

    /**
     * 设置其是否能滑动换页
     *
     * @param noScroll false:可以滑动， ture:不可以滑动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
