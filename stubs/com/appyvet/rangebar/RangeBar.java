package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the material range bar library (com.appyvet:materialrangebar, not served): a bar
 * from 0 to 100 in steps of 1 with a left and a right pin; moving the pins tells the listener
 * their indexes and values. Only the members the app calls.
 */
public class RangeBar extends View {

    /** Told when a pin moves. */
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private static final int TICK_END = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeBarChangeListener mListener;
    private int mLeftIndex = 0;
    private int mRightIndex = TICK_END;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(48);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    /** Moves the pins to the given values (kept within 0..100, left not past right) and tells the listener. */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        // Values outside 0..100 are clamped here, where the library throws an
        // IllegalArgumentException.
        mLeftIndex = Math.max(0, Math.min(TICK_END, Math.round(leftPinValue)));
        mRightIndex = Math.max(mLeftIndex, Math.min(TICK_END, Math.round(rightPinValue)));
        invalidate();
        if (mListener != null) {
            mListener.onRangeChangeListener(this, mLeftIndex, mRightIndex, String.valueOf(mLeftIndex),
                    String.valueOf(mRightIndex));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float w = getWidth();
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStrokeWidth(4);
        canvas.drawLine(0, y, w, y, mPaint);
        mPaint.setColor(Color.rgb(0xff, 0x4f, 0x4f));
        canvas.drawLine(w * mLeftIndex / TICK_END, y, w * mRightIndex / TICK_END, y, mPaint);
        canvas.drawCircle(w * mLeftIndex / TICK_END, y, 12, mPaint);
        canvas.drawCircle(w * mRightIndex / TICK_END, y, 12, mPaint);
    }
}
