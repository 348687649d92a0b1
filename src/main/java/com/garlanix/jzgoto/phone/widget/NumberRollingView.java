package com.garlanix.jzgoto.phone.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;

/**
 * A number that rolls up from zero to its content in frameNum steps, with thousands commas when
 * asked for. Content that is no number is shown as it is.
 */
public class NumberRollingView extends AppCompatTextView {

    private boolean useCommaFormat;
    private int frameNum = 1;

    public NumberRollingView(Context context) {
        super(context);
    }

    public NumberRollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUseCommaFormat(boolean useCommaFormat) {
        this.useCommaFormat = useCommaFormat;
    }

    public void setFrameNum(int frameNum) {
        // At least 1, because frameNum is used as a divisor in setContent.
        this.frameNum = Math.max(1, frameNum);
    }

    public void setContent(String content) {
        final long target;
        try {
            // Anything Long.parseLong rejects, such as decimals, commas or null, is shown
            // unchanged without animating.
            target = Long.parseLong(content);
        } catch (NumberFormatException e) {
            setText(content);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, frameNum);
        // About 16 ms per step, close to one frame at 60 Hz: frameNum 30 runs for 480 ms.
        animator.setDuration(frameNum * 16L);
        // Multiplies before dividing so the last step lands exactly on target. Example: target
        // 1000, frameNum 3 gives 0, 333, 666, 1000. target times frameNum must fit in a long.
        animator.addUpdateListener(a -> setText(format(target * (Integer) a.getAnimatedValue() / frameNum)));
        // Shows 0 at once rather than the old text until the first update.
        setText(format(0));
        animator.start();
    }

    private String format(long value) {
        // "#,###" turns 1234567 into 1,234,567.
        return useCommaFormat ? new DecimalFormat("#,###").format(value) : String.valueOf(value);
    }
}
