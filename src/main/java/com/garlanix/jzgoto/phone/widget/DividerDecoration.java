package com.garlanix.jzgoto.phone.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height and colour under each row of a list, starting paddingLeft pixels
 * from the left.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int paddingLeft;
    private final Paint paint = new Paint();

    public DividerDecoration(int height, int paddingLeft, int color) {
        this.height = height;
        this.paddingLeft = paddingLeft;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft() + paddingLeft, child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }
}
