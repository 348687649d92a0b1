package com.garlanix.jzgoto.phone.widget.replacecar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical strip of index letters beside a grouped list. Touching or dragging over it tells the
 * listener which letter lies under the finger.
 */
public class LetterIndexView extends View {

    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String letter);
    }

    private final String[] letters;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangedListener listener;

    public LetterIndexView(Context context, String[] letters) {
        super(context);
        this.letters = letters;
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.length == 0) {
            return;
        }
        // Each letter gets an equal cell. For example, 26 letters in 520 px gives cells of 20 px.
        float cell = getHeight() / (float) letters.length;
        for (int i = 0; i < letters.length; i++) {
            // drawText takes the baseline. Adding a third of the text size to the cell's middle
            // sets the letter about mid-cell.
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2f + paint.getTextSize() / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters or zero height there is nothing to index, and there is no division by 0.
        // False leaves the touch to other views.
        if (letters.length == 0 || getHeight() == 0) {
            return false;
        }
        // For example, height 520, 26 letters and y 130 gives 6.5, which is index 6. y -10 gives
        // -0.5, which casts to 0. y at or past the height gives 26 or more and is ignored.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (index >= 0 && index < letters.length && listener != null) {
            listener.onTouchLetterChanged(letters[index]);
        }
        // Consuming every action keeps the moves coming. The listener hears every move, even over
        // the same letter.
        return true;
    }
}
