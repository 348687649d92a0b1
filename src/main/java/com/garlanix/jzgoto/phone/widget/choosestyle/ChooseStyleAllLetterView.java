/*
 * Draws an index bar whose labels put a "#" entry after the hot entry, and turns touches into
 * label changes for a listener. Rows are laid out over the height minus 50 px. dispatchTouchEvent
 * divides the touch y by that row height and stores the chosen row in selectedIndex before asking
 * for a redraw. onDraw paints every label in dark grey and the selected one in blue with fake
 * bold. Finger up clears the selection.
 */
package com.garlanix.jzgoto.phone.widget.choosestyle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garlanix.jzgoto.phone.R;

/**
 * Index bar with an extra "#" slot. Slots for touch use the same row height as the rows drawn
 * within height - 50, so drawn letters sit on their touch slots.
 */
public class ChooseStyleAllLetterView extends View {
    /**
     * Set through setOnTouchingLetterChangedListener; while null, touches never change the
     * selected row.
     */
    AllLetterChangedListener touchListener;
    String[] letters = new String[]{"热", "#", "A", "B", "C", "D", "F", "G", "H", "J", "K", "L", "M", "N", "O", "Q", "R", "S", "T",
            "W", "X", "Y", "Z"};
    /**
     * Highlighted row, or -1 when none.
     */
    int selectedIndex = -1;
    Paint paint = new Paint();
    boolean touching = false;

    public ChooseStyleAllLetterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChooseStyleAllLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseStyleAllLetterView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = selectedIndex;
        final AllLetterChangedListener listener = touchListener;
        // The slot uses the same row height as onDraw, which spaces rows by getHeight() - 50.
        final int singleHeight = (getHeight() - 50) / letters.length;
        // With height 740, rows are (740 - 50) / 23 = 30 px, so y 75 gives 2.5, cast to 2, which
        // is "A". Touches in the bottom 50 px give a row past the end and are ignored. When
        // getHeight() - 50 lies strictly between -23 and 23, the row height truncates to 0. The
        // float division then gives Infinity or NaN, which cast to Integer.MAX_VALUE, and is
        // ignored, or to 0.
        int c = (int) (y / singleHeight);
        switch (action) {
            case MotionEvent.ACTION_UP:
                touching = false;
                // -1 clears the highlight once the finger lifts.
                c = -1;
                break;
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Only a new, in-range row with a listener set is reported and stored; other
                // presses are consumed without a redraw.
                if (oldChoose != c && listener != null && c >= 0 && c < letters.length) {
                    listener.onLetterChanged(letters[c]);
                } else {
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (oldChoose != c && listener != null && c >= 0 && c < letters.length) {
                    listener.onLetterChanged(letters[c]);
                } else {
                    return true;
                }
                break;
            default:
                return true;
        }
        selectedIndex = c;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            // The fill colour has zero alpha, so the pressed state leaves the background as it
            // was.
            canvas.drawColor(Color.parseColor("#00000000"));
        }
        final int height = getHeight() - 50;
        final int width = getWidth();
        final int singleHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(R.color.text_filter_darkgrey));
            // 这里设置我们想要显示的字体大小
            paint.setTextSize(34);

            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            float posX = width / 2 - paint.measureText(letters[i]) / 2;
            // With 30 px rows, "#" in row 1 has its baseline at 60, so its glyphs fill the 30 to
            // 60 band that touch maps to row 1.
            float posY = singleHeight + i * singleHeight;
            canvas.drawText(letters[i], posX, posY, paint);
            // Resetting drops the selected row's colour and fake bold before the next label is
            // drawn.
            paint.reset();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(AllLetterChangedListener changedListener) {
        this.touchListener = changedListener;
    }

    /**
     * Receives the label string, such as "#" or "A", not its row index.
     */
    public interface AllLetterChangedListener {
        public abstract void onLetterChanged(String letter);
    }

}
