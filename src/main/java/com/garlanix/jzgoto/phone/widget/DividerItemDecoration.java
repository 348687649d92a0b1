package com.garlanix.jzgoto.phone.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height and colour under each row of a list, starting marginLeft pixels in.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int marginLeft;
    private final Paint paint = new Paint();

    public DividerItemDecoration(int height, int marginLeft, int color) {
        this.height = height;
        this.marginLeft = marginLeft;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves height pixels under every row, the last one included. onDraw paints the line
        // into that gap.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Each line runs from the left padding plus marginLeft to the right padding. Example:
        // width 1080, no padding, marginLeft 32, height 2 gives x 32 to 1080 and y bottom to
        // bottom+2.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only children currently attached are drawn, each at its laid-out bottom.
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft() + marginLeft, top, right, top + height, paint);
        }
    }
}
