/*
 * Draws an index bar of the hot entry followed by letters, and reports the letter under the finger
 * to a listener. Rows share the height minus 50 px. dispatchTouchEvent divides the touch y by the
 * same integer row height that onDraw uses to place baselines. A new row is stored in
 * selectedIndex and redrawn in blue with fake bold. Lifting the finger resets it to -1.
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

public class ChooseStyleLetterListView extends View {
    /**
     * Holds no "#" entry; ChooseStyleMakeView shows this bar only when it builds no "#" group, and
     * matches each label against its group names.
     */
    String[] letters = new String[]{"热", "A", "B", "C", "D", "F", "G", "H", "J", "K", "L", "M", "N", "O", "Q", "R", "S", "T",
            "W", "X", "Y", "Z"};
    /**
     * Highlighted row, or -1 when none.
     */
    int selectedIndex = -1;
    Paint paint = new Paint();
    boolean touching = false;
    LetterChangedListener touchListener;

    public ChooseStyleLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChooseStyleLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseStyleLetterListView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = selectedIndex;
        final LetterChangedListener listener = touchListener;
        // Touch slots use the same row height as onDraw (height - 50, integer division), so they
        // line up with the drawn rows.
        final int singleHeight = (getHeight() - 50) / letters.length;
        // With height 490, rows are (490 - 50) / 22 = 20 px, so y 45 gives 2.25, cast to 2, which
        // is "B"; a y in the bottom 50 px maps past the last label and is ignored.
        int c = (int) (y / singleHeight);
        switch (action) {
            case MotionEvent.ACTION_UP:
                touching = false;
                c = -1;
                break;
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Reports only a row that differs from the current one, lies in range and has a
                // listener; anything else returns before selectedIndex or the drawing change.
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
        // Reached on finger up, with -1, or after a reported change.
        selectedIndex = c;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            canvas.drawColor(Color.parseColor("#00000000"));
        }
        // Same 50 px reduction as the touch mapping, so drawn rows and touch rows keep one height.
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
            // Baselines fall at 20, 40, ... 440 for 20 px rows, so each label sits in the band
            // that touch maps to its row.
            float posY = singleHeight + i * singleHeight;
            canvas.drawText(letters[i], posX, posY, paint);
            // Clears the selected row's colour and fake bold before the next label.
            paint.reset();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(LetterChangedListener changedListener) {
        this.touchListener = changedListener;
    }

    /**
     * Receives the label string, not its row index.
     */
    public interface LetterChangedListener {
        public abstract void onLetterChanged(String letter);
    }

}
