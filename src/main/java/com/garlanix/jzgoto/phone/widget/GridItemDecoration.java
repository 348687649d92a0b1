/*
 * Draws solid-colour dividers around RecyclerView items and reserves matching space for them, with
 * a subclass deciding per position which of the four sides get one. getItemOffsets and onDraw both
 * call getDividerSides with the child's layout position, so the reserved space and the painted
 * strips follow the same answer. Each strip lies just outside the child's margin box and reaches
 * one divider width past both ends, so strips on adjacent sides meet at the corners.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GridItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * The fill paint and the divider thickness in pixels are set once in the constructor and
         * shared by every draw helper.
         */
        private Paint paint;
        private int   dividerSize;

        public GridItemDecoration(Context context, float dpSize, int color) {
            // The dp value is converted to pixels and truncated. For example, 0.5dp becomes 1px at
            // density 2 or 3 (1.0 and 1.5), but 0px at density 1, where no space is reserved and
            // nothing visible is drawn.
            this.dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpSize, context.getResources()
                    .getDisplayMetrics());

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        private void drawLeftDivider(View parent, Canvas c, RecyclerView recyclerView) {

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) parent
                    .getLayoutParams();

            int top    = parent.getTop() - layoutParams.topMargin;
            int bottom = parent.getBottom() + layoutParams.bottomMargin;
            int right  = parent.getLeft() - layoutParams.leftMargin;
            int left   = right - dividerSize;

            // The strip sits immediately left of the left margin and runs dividerSize past the top
            // and bottom to cover the corners. For example, a child spanning y 100–200 with a 1px
            // divider gets a strip from 99 to 201.
            c.drawRect(left, top - dividerSize, right, bottom + dividerSize, paint);
        }

        private void drawTopDivider(View parent, Canvas c, RecyclerView recyclerView) {

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) parent
                    .getLayoutParams();

            int left   = parent.getLeft() - layoutParams.leftMargin;
            int right  = parent.getRight() + layoutParams.rightMargin;
            int bottom = parent.getTop() - layoutParams.topMargin;
            int top    = bottom - dividerSize;

            // This is the horizontal counterpart: the strip above the top margin is widened by
            // dividerSize on each side.
            c.drawRect(left - dividerSize, top, right + dividerSize, bottom, paint);
        }

        private void drawRightDivider(View parent, Canvas c, RecyclerView recyclerView) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) parent
                    .getLayoutParams();

            int top    = parent.getTop() - layoutParams.topMargin;
            int bottom = parent.getBottom() + layoutParams.bottomMargin;
            int left   = parent.getRight() + layoutParams.rightMargin;
            int right  = left + dividerSize;

            c.drawRect(left, top - dividerSize, right, bottom + dividerSize, paint);
        }

        private void drawBottomDivider(View parent, Canvas c, RecyclerView recyclerView) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) parent
                    .getLayoutParams();

            // The ends are widened in the coordinates here rather than in drawRect, giving the
            // same corner overlap as the top strip.
            int left   = parent.getLeft() - layoutParams.leftMargin - dividerSize;
            int right  = parent.getRight() + layoutParams.rightMargin + dividerSize;
            int top    = parent.getBottom() + layoutParams.bottomMargin;
            int bottom = top + dividerSize;

            c.drawRect(left, top, right, bottom, paint);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Only attached children are visited, so dividers are painted just for visible items;
            // onDraw runs before the items are drawn, so the strips lie under the child views.
            int count = parent.getChildCount();

            for (int position = 0; position < count; position++) {
                View child = parent.getChildAt(position);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                // The array order is left, top, right, bottom, and the subclass must return at
                // least four entries or the indexing fails.
                boolean[] sides = getDividerSides(layoutParams.getViewLayoutPosition());
                if (sides[0]) {
                    drawLeftDivider(child, c, parent);
                }

                if (sides[1]) {
                    drawTopDivider(child, c, parent);
                }

                if (sides[2]) {
                    drawRightDivider(child, c, parent);
                }

                if (sides[3]) {
                    drawBottomDivider(child, c, parent);
                }
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state
        ) {
            // This is the same layout position onDraw passes, so the reserved space and the
            // painted strips come from the same sides array.
            int position = ((RecyclerView.LayoutParams) view
                    .getLayoutParams()).getViewLayoutPosition();

            boolean[] sides = getDividerSides(position);
            // Left and right each get half the size (right takes any odd pixel) because
            // neighbouring columns each reserve half, so the gap between them is one divider.
            outRect.set((sides[0] ? dividerSize / 2 : 0),
                    (sides[1] ? dividerSize : 0),
                    (sides[2] ? dividerSize - dividerSize / 2 : 0),
                    (sides[3] ? dividerSize : 0));
        }

        /**
         * Returns which sides (left, top, right, bottom) get a divider for the item at the position.
         */
        public abstract boolean[] getDividerSides(int position);
    }
