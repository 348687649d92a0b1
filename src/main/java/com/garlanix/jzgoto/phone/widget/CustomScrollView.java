/*
 * Reports when the user reaches the top or bottom of the scrolled content. onScrollChanged calls
 * the listener when scrollY is 0, or when the first child's bottom lines up with the view's bottom
 * edge. After each call that edge is muted by a flag, which a delayed handler message clears 200
 * ms later. Separately, onInterceptTouchEvent fires onReachEnd when the finger drags upward while
 * already at the bottom, so a pull at the end is reported even if no scroll happens; setOpenTouch
 * switches that path off.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滚动到底部，顶部监听的scrollview
 */

public class CustomScrollView extends ScrollView {
    private ScrollBoundaryListener scrollListener;//滚动边界监听
    private boolean topTriggered = false;//是否到达顶部
    private boolean bottomTriggered = false;//是否到达底部
    private int touchStartY;//触摸起始位置
    private boolean openTouch = true;//是否打开触摸到底部监听

    /**
     * Bound to the looper of the thread that creates the view; message 1 re-arms the top callback
     * and message 2 the bottom one.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://顶部
                    topTriggered = false;
                    break;
                case 2://底部
                    bottomTriggered = false;
                    break;
            }
        }
    };

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result;
        int y = (int) ev.getRawY();
        switch (ev.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN:
                // Start point for the drag distance computed on later move events.
                touchStartY = y;
                result = super.onInterceptTouchEvent(ev);
                break;
            // 移动
            case MotionEvent.ACTION_MOVE:
                int distance = y - touchStartY;
                //计算的滑动距离小于0说明是向上滑动的
                boolean scrollUp=distance<0;
                // 滑动距离小于0且已到底部
                if (openTouch&&scrollUp&&getChildAt(0).getMeasuredHeight() <= getHeight()+getScrollY()) {
                    Log.e("CustomScrollView","toEnd："+"上拉加载更多"+getScrollY());
                    if (scrollListener != null) {
                        scrollListener.onReachEnd();
                    }
                    result = true;
                } else {
                    result = super.onInterceptTouchEvent(ev);
                }
                break;
            default:
                result = super.onInterceptTouchEvent(ev);
                break;
        }
        return result;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            Log.i("CustomScrollView", "scrollY:" + getScrollY());
            if (getScrollY() == 0) {//滚动到顶部
                // The flag stays true until message 1 arrives 200 ms later, so a burst of scroll
                // events at the top produces one callback.
                if (!topTriggered) {
                    topTriggered = true;
                    handler.sendEmptyMessageDelayed(1, 200);
                    Log.e("CustomScrollView","toStart");
                    scrollListener.onReachStart();
                }
            } else {//滚动到底部
                View view = getChildAt(0);
                // Needs an exact match, e.g. 2000 == 1200 + 800; any other non-zero position
                // counts as neither edge.
                if (view != null && view.getMeasuredHeight() == getScrollY() + getHeight()) {
                    if (!bottomTriggered) {
                        bottomTriggered = true;
                        handler.sendEmptyMessageDelayed(2, 200);
                        Log.e("CustomScrollView","toEnd,scrollY:"+getScrollY());
                        scrollListener.onReachEnd();
                    }
                }
            }
        }
    }

    public void setOnScrollListen(ScrollBoundaryListener listener){
        this.scrollListener=listener;
    }

    /**
     * 外部可以设置是否打开底部触摸拖动监听
     * @param openTouch
     */
    public void setOpenTouch(boolean openTouch) {
        this.openTouch = openTouch;
    }

    public interface ScrollBoundaryListener {
        void onReachEnd();

        void onReachStart();
    }
}
