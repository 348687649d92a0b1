/*
 * Frame layout that lets the user drag a screen to the right to close it. attachToActivity moves
 * the decor view's child inside this layout and puts the layout in the decor, so scrolling this
 * layout moves the whole screen. Horizontal drags are intercepted, except over a ViewPager that is
 * not on its first page. On release, a Scroller either slides the content back or slides it out
 * and finishes the activity. computeScroll steps the Scroller each frame and, once the slide-out
 * ends, finishes the activity.
 */
package com.garlanix.jzgoto.phone.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;
import java.util.List;

/**
 * 侧滑返回
 */

public class SwipeBackLayout extends FrameLayout {

    /**
     * Raw screen coordinates of the last ACTION_DOWN; moves are measured from here.
     */
    private int downX;
    private int downY;
    private int touchSlop;

    /**
     * Ends up as this layout itself, because it is the parent of the moved decor child; its
     * scrollX is the swipe offset, negative while the screen is dragged right.
     */
    private View contentView;
    /**
     * Refreshed whenever layout changes; used for the quarter-width close threshold and the
     * slide-out distance.
     */
    private int viewWidth;

    /**
     * Raw X of the previous move event, so each move scrolls only by the step since then.
     */
    private int lastX;
    private Activity activity;
    private Scroller scroller;
    private boolean isDragging;
    /**
     * Set on release; computeScroll finishes the activity only when this is true and the scroll
     * has ended.
     */
    private boolean shouldFinish;
    /**
     * Filled by collectViewPagers on each layout change and never cleared, so the same pager can
     * appear more than once.
     */
    private List<ViewPager> viewPagers = new LinkedList<ViewPager>();

    private boolean gestureEnabled = true;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The system touch slop is the smallest move in pixels counted as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * 遍历所有ViewPager查找点击事件所在的ViewPager
     *
     * @param ev 当前触摸事件
     * @return
     */
    private ViewPager findViewPagerAt(List<ViewPager> viewPagers, MotionEvent ev) {
        if (viewPagers == null || viewPagers.size() == 0) {
            return null;
        }
        Rect rect = new Rect();
        // Returns the first pager whose hit rect holds the touch point, or null when none does.
        for (ViewPager vp : viewPagers) {
            vp.getHitRect(rect);//和vp设置高度有关
            if (rect.contains((int) ev.getX(), (int) ev.getY())) {
                return vp;
            }
        }
        return null;
    }

    private void smoothScrollBack() {
        int scrollX = contentView.getScrollX();
        // Scrolls from the current offset back to 0, one millisecond per pixel: an offset of -300
        // takes 300 ms.
        scroller.startScroll(contentView.getScrollX(), 0, -scrollX, 0, Math.abs(scrollX));
        postInvalidate();
    }

    /**
     * Depth-first search that adds each ViewPager found and does not look inside it.
     */
    private void collectViewPagers(List<ViewPager> viewPagers, ViewGroup vg) {
        final int childCount = vg.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = vg.getChildAt(i);
            if (v instanceof ViewPager) {
                viewPagers.add((ViewPager) v);
            } else if (v instanceof ViewGroup) {
                collectViewPagers(viewPagers, (ViewGroup) v);
            }
        }
    }

    private void smoothScrollToFinish() {
        int scrollX = contentView.getScrollX();
        // Ends at -viewWidth+1, one pixel short of fully off screen. With width 1080 and offset
        // -400, dx is 400-1080+1 = -679 and the duration is |-400+1080| = 680 ms.
        scroller.startScroll(contentView.getScrollX(), 0, -scrollX - viewWidth + 1, 0, Math.abs(scrollX + viewWidth));
        postInvalidate();
    }

    private void setContentView(View contentView) {
        this.contentView = (View) contentView.getParent();
    }

    /**
     * Must be called in {@link Activity#onCreate(Bundle)}.
     *
     * @param activity
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        final int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        decor.removeView(decorChild);
        addView(decorChild);
        setContentView(decorChild);
        decor.addView(this);
    }

    @Override
    public void computeScroll() {
        // While the Scroller is running, each frame scrolls the content and asks for another
        // frame. When a slide-out ends, a SwipeBackActivity closes with its exit animation and any
        // other activity simply finishes.
        if (scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished() && shouldFinish) {
                if (activity instanceof SwipeBackActivity) {
                    ((SwipeBackActivity) activity).exitWithAnimation();
                } else {
                    activity.finish();
                }
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With the gesture off, touches are never intercepted and reach the children as usual.
        if (!gestureEnabled) {
            return false;
        } else {
            ViewPager viewPager = findViewPagerAt(viewPagers, event);
            // A pager past its first page keeps the touch, so a rightward swipe pages back instead
            // of closing the screen.
            if (viewPager != null && viewPager.getCurrentItem() != 0) {
                return super.onInterceptTouchEvent(event);
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int delta = (int) event.getRawX() - downX;
                    // Takes over only on a rightward move beyond the slop with vertical drift
                    // under the slop: with slop 24, moving 30 right and 10 down is intercepted,
                    // and 30 right and 30 down is not.
                    if (delta > touchSlop
                            && Math.abs((int) event.getRawY() - downY) < touchSlop
                    ) {
                        return true;
                    }
                    break;
            }
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Width and pager list are refreshed only when bounds change.
        if (changed) {
            viewWidth = getWidth();
            collectViewPagers(viewPagers, this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled) {
            return false;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    int currX = (int) event.getRawX();
                    // deltaX is negative when the finger moves right, so scrollBy makes scrollX
                    // more negative and the content follows the finger.
                    int deltaX = lastX - currX;
                    lastX = currX;
                    if (currX - downX > touchSlop
                            && Math.abs((int) event.getRawY() - downY) < touchSlop
                            ) {
                        isDragging = true;
                    }
                    // Content moves only while the finger is at or right of its down point, so the
                    // screen cannot be dragged past its start to the left.
                    if ((currX - downX >= 0) && isDragging) {
                        contentView.scrollBy(deltaX, 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isDragging = false;
                    // Closes when dragged beyond a quarter of the width: with width 1080 the limit
                    // is -270, so an offset of -300 closes and -200 springs back.
                    if (contentView.getScrollX() <= -viewWidth / 4) {
                        shouldFinish = true;
                        smoothScrollToFinish();
                    } else {
                        smoothScrollBack();
                        shouldFinish = false;
                    }
                    break;
            }
            // While the gesture is enabled, every event reaching here is consumed.
            return true;
        }
    }

    public void setEnableGesture(boolean enable) {
        this.gestureEnabled = enable;
    }

}
