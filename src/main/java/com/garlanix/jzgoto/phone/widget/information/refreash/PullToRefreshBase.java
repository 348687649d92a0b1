package com.garlanix.jzgoto.phone.widget.information.refreash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a scrolling view and turns a pull past its top into a pull-down refresh and a pull past its
 * end into a pull-up (load more), reported to the refresh listener.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How far a finger must pull, in pixels, to count as a pull. */
    private static final int PULL_DISTANCE = 60;

    protected final T refreshableView;
    private OnRefreshListener<T> onRefreshListener;
    private float downY;
    /**
     * Set when a pull fires and cleared only by onRefreshComplete. While it is set, further pulls
     * are ignored, so the host must call onRefreshComplete after each refresh.
     */
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Called from this constructor, before the subclass's own field initializers run.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its first row at the top. */
    protected abstract boolean isReadyForPullDown();

    /** True when the view shows its last row. */
    protected abstract boolean isReadyForPullUp();

    /** Told how far the finger has pulled down (0 when let go). */
    protected void onPullScroll(int distance) {
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    /** Told when a refresh starts and when it completes. */
    protected void onRefreshing(boolean refreshing) {
    }

    public void onRefreshComplete() {
        refreshing = false;
        onRefreshing(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward drag, with the view at its top, is reported as a pull.
                if (event.getY() > downY && isReadyForPullDown()) {
                    onPullScroll((int) (event.getY() - downY));
                }
                break;
            case MotionEvent.ACTION_UP:
                // Positive means the finger moved down. For example, down at y 100 and up at y 170
                // gives 70, which is past 60 and starts a pull-down refresh.
                float distance = event.getY() - downY;
                // The pull display is reset on every release, whether or not a refresh starts.
                onPullScroll(0);
                if (!refreshing && onRefreshListener != null) {
                    if (distance > PULL_DISTANCE && isReadyForPullDown()) {
                        // The flag is set before the listener runs, so a listener that completes
                        // at once, through onRefreshComplete, leaves it cleared.
                        refreshing = true;
                        onRefreshing(true);
                        onRefreshListener.onPullDownToRefresh(this);
                    } else if (distance < -PULL_DISTANCE && isReadyForPullUp()) {
                        refreshing = true;
                        onRefreshing(true);
                        onRefreshListener.onPullUpToRefresh(this);
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
