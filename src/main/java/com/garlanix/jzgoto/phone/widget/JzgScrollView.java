/*
 * ScrollView that turns raw scroll changes into start, scrolling, stop and edge callbacks on one
 * listener. The first change after idle fires onScrollStart and schedules a checker, and every
 * change refreshes a timestamp. The checker re-posts itself until 100 ms pass with no change, then
 * fires onScrollStop and returns to idle.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class JzgScrollView extends ScrollView {

    public ScrollListener scrollListener;
    private long delayMillis = 100;

    /**
     * -1 marks idle; any other value is the time of the most recent scroll change.
     */
    private long lastScrollTime = -1;


    private Runnable scrollChecker = new Runnable() {
        public void run() {
            long currentTime = System.currentTimeMillis() - lastScrollTime;
            // Example: with changes at 0 and 80 ms, the check at 100 sees 20 ms and re-posts, and
            // the check at 200 sees 120 ms and stops.
            if (currentTime > 100) {
                lastScrollTime = -1;
                scrollListener.onScrollStop();
            } else {
                postDelayed(this, delayMillis);
            }
        }
    };

    public JzgScrollView(Context context) {
        super(context);
    }

    public JzgScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JzgScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    public View contentView;


    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            if (lastScrollTime == -1) {
                scrollListener.onScrollStart();
                postDelayed(scrollChecker, delayMillis);
            }
            lastScrollTime = System.currentTimeMillis();
            if (scrollListener != null) scrollListener.onScrolled(this, l, t, oldl, oldt);
            scrollListener.onScrolling();

            // At the top when t is 0, and at the bottom when the viewport's lower edge reaches the
            // first child's height.
            if (t == 0 || (t + getHeight() >= contentView.getHeight())) {
                if (scrollListener != null)
                    scrollListener.onReachEdge();
            }
        }
    }

    public void setOnScrollChangeListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrolling();

        void onScrollStart();

        void onScrollStop();

        void onReachEdge();

        void onScrolled(JzgScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
