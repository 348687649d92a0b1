/*
 * Draws a vertical index bar of 23 labels, the first for the hot group, and reports the label
 * under the finger while it is pressed or dragged. dispatchTouchEvent maps the touch y to a row by
 * its share of the full height, stores it in selectedIndex and calls invalidate. onDraw then
 * paints that row in blue with fake bold. A listener must be set for any row to be stored, since
 * without one every press and move returns before selectedIndex changes.
 */
package com.garlanix.jzgoto.phone.widget.choosecity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garlanix.jzgoto.phone.R;

public class ChooseCityMyLetterListView extends View {
    String[] letters = new String[]{"热",
            "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "W", "X",
            "Y", "Z"};

    /**
     * Row of the highlighted label, or -1 when none; finger up sets it back to -1.
     */
    int selectedIndex = -1;
    Paint paint = new Paint();
    boolean touching = false;
    private float itemHeight;
    CityLetterChangedListener touchListener;

    public ChooseCityMyLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChooseCityMyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseCityMyLetterListView(Context context) {
        super(context);
    }

    /**
     * Consumes every event and never calls the superclass, so View's own click and long-press
     * handling does not run for this bar.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = selectedIndex;
        final CityLetterChangedListener listener = touchListener;
        // Row from the touch's share of the height: with height 460 and y 50, 50 / 460 * 23 = 2.5,
        // cast to 2, which is "B".
        int c = (int) (y / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                touching = false;
                c = -1;
                break;
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // A row is reported only when it differs from the current one, lies inside the
                // array and a listener exists; otherwise the event is consumed with no redraw.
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
            canvas.drawColor(Color.parseColor("#40000000"));
        }
        final int height = getHeight();
        final int width = getWidth();
        // Integer division: height 460 gives 20 px rows, and row i gets its baseline at 20 * (i +
        // 1).
        itemHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(R.color.text_blue));
            // 这里设置我们想要显示的字体大小
            if (height < 400)
                paint.setTextSize(13);
            else
                paint.setTextSize(25);
            // 默认为粗体
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            // Centres each label: width 40 and a measured width of 14 give x = 20 - 7 = 13.
            float posX = width / 2 - paint.measureText(letters[i]) / 2;
            float posY = itemHeight + i * itemHeight;
            canvas.drawText(letters[i], posX, posY, paint);
            // Clearing the paint keeps the selected row's colour and fake bold off later rows,
            // which is why every setting is applied again on each pass.
            paint.reset();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(CityLetterChangedListener changedListener) {
        this.touchListener = changedListener;
    }

    /**
     * Receives the label string, not its row index.
     */
    public interface CityLetterChangedListener {
        public abstract void onLetterChanged(String letter);
    }

}
