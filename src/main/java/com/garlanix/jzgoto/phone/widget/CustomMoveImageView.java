/*
 * Image the user drags sideways inside a RelativeLayout. Each move shifts its leftMargin by how
 * far the finger moved on screen, clamped to the range given to setLeftRange. On release it
 * reports the resulting left edge to the listener. dispatchTouchEvent asks the parent not to
 * intercept, so a scrolling container does not take over the drag. Its layout params must be
 * RelativeLayout.LayoutParams.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class CustomMoveImageView extends ImageView {

    /**
     * Raw screen coordinates of the last event are used because getX is relative to this view, and
     * the view itself moves during the drag.
     */
    private int lastRawX;
    private int lastRawY;
    private boolean isDragging;
    private long downTime = 0;
    private long upTime = 0;
    /**
     * minLeft and maxLeft bound leftMargin in pixels. They are set only by setLeftRange and are
     * zero until it is called.
     */
    int minLeft;
    int slideOffset;
    int maxLeft;
    private CustomMoveImageView.OnPositionChangedListener positionListener;

    public CustomMoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Only min and max limit the drag, and slideOffset is reset to zero.
     */
    public void setLeftRange(int min, int step, int max) {
        slideOffset = 0;
        maxLeft = max;
        minLeft = min;
    }

    /**
     * View-relative position from the previous dispatched event, used to judge the direction of
     * the next move.
     */
    int lastX = 0;
    int lastY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture as soon as the finger goes down, before the parent can start
                // scrolling.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Repeats the claim when the move is mostly horizontal. For example, dx 12 and dy
                // 3 keep the parent from intercepting.
                if (Math.abs(x - lastX) > Math.abs(y - lastY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        lastX = x;
        lastY = y;

        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                downTime = System.currentTimeMillis();
                Log.i("TESTTEST", "ACTION_DOWN: " + downTime);
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();

                break;

            case MotionEvent.ACTION_MOVE:
                Log.i("TESTTEST", "ACTION_MOVE: -------------------------------");
                isDragging = true;
                //设置手指移动距离
                int tempX = (int) event.getRawX() - lastRawX;
                int tempY = (int) event.getRawY() - lastRawY;

                int newLeft = getLeft() + tempX;
                int newTop = getTop() + tempY;

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                // Example: min 0, max 300, getLeft 290 and a finger move of 25 give newLeft 315,
                // so leftMargin is set to 300.
                if (newLeft > minLeft && newLeft < maxLeft) {
                    layoutParams.leftMargin = newLeft;
                } else if (newLeft <= minLeft) {
                    layoutParams.leftMargin = minLeft;
                } else {
                    layoutParams.leftMargin = maxLeft;
                }
                setLayoutParams(layoutParams);
                // Updating the start point after every move makes each move add only its own step
                // and not the whole distance since the press.
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                Log.i("TESTTEST", "ACTION_UPUP: " + upTime);
                Log.i("TESTTEST", "ACTION_XXXX: " + (upTime - downTime));

                // A press shorter than 100 ms is passed to the base class so its click handling
                // runs. A longer press or drag returns true and ends without it.
                if ((upTime - downTime) < 100) {
                    isDragging = true;
                } else {
                    isDragging = false;
                }
                //重置起始点
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();

                // getLeft reflects the last completed layout, that is, the position after the
                // final move.
                int offsetLeft = getLeft();
                // The listener is called on every release, taps included, with the left edge in
                // the parent's coordinates.
                if (positionListener != null) positionListener.onPositionChanged(offsetLeft);
                if (isDragging) {
                    return super.onTouchEvent(event);
                }

                return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Holds a single listener, and a new one replaces the previous one.
     */
    public void setiUpEvent(CustomMoveImageView.OnPositionChangedListener positionListener) {
        this.positionListener = positionListener;
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(int leftOffset);
    }

}
