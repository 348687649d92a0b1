/*
 * Lays out children left to right and wraps to a new row when the next child, with its horizontal
 * margins, would pass the available width. onMeasure measures every child, sums the row heights
 * and takes the widest row to size the layout. onLayout repeats the same line breaking against the
 * final width, stores the rows and their heights in the two list fields, then places each child
 * top-aligned in its row.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagFlowLayout extends ViewGroup {

    /**
     * 记录所有的行
     */
    private List<List<View>> lineViews  = new ArrayList<>();
    /**
     * 记录所有行的高度
     */
    private List<Integer>    lineHeights = new ArrayList<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children must carry MarginLayoutParams, because both passes cast to that type; these two
        // overrides supply them from XML and for addView without params.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 真实摆放孩子放的过程
     * 孩子的数目
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The rows are rebuilt from scratch on every layout pass.
        lineViews.clear();
        lineHeights.clear();
        int width = getWidth();//控件的宽度
        int lineWidth = 0;
        // This local list shadows the field, so the field is reached through this.
        List<View> lineViews = new ArrayList<>();
        int lineHeight = 0;

        int childCount = getChildCount();
        //摆放所有的孩子,装载每行孩子的集合
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);//孩子
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();//孩子的现实的宽度
            int childHeight = child.getMeasuredHeight();//孩子的现实的高度
            //如果孩子的宽度 + 占用的宽度  >  总的宽度  进入下一行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width) {
                //1,装载之前行的所有的孩子和行高  2 新建行
                this.lineHeights.add(lineHeight);
                // A child that does not fit closes the current row. For example, with width 300
                // and children 120, 120 and 100 wide including margins, the sum goes 240 then 340
                // > 300, so the third child starts row two. A first child wider than the layout
                // closes an empty, zero-height row before it.
                this.lineViews.add(lineViews);
                //重新装载新的一行
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineViews = new ArrayList<>();
                lineWidth = 0;
            }
            //摆放孩子累加的原始
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            //计算行高
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);

            lineViews.add(child);
        }

        //最后一行没装载
        this.lineHeights.add(lineHeight);
        // The last row is added unconditionally, so with no children there is one empty row.
        this.lineViews.add(lineViews);

        //摆放内部孩子父控件的所有的孩子
        int lineCount = this.lineViews.size();
        //每一行的孩子摆放，输入
        int left = 0;
        int top = 0;
        for (int i = 0; i < lineCount; i++) {
            List<View> lineView = this.lineViews.get(i);
            int lineHeight1 = this.lineHeights.get(i);
            //每一行孩子的个数
            left = 0;
            for (int j = 0; j < lineView.size(); j++) {
                View child = lineView.get(j);
                // Gone children still count toward the line breaking above, but they are skipped
                // here and do not advance left.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childL = left + lp.leftMargin;
                // Each child sits at the row top plus its own top margin, so children of different
                // heights are top-aligned, and the next row starts below this row's tallest child.
                int childT = top + lp.topMargin;
                int childR = childL + child.getMeasuredWidth();
                int childB = childT + child.getMeasuredHeight();
                //实际摆放的孩子
                child.layout(childL, childT, childR, childB);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            //行高一变化
            top += lineHeight1;
        }
    }

    /**
     * 测量每一个孩子的宽度和高度，计算自身的宽度和高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call sets a provisional size that setMeasuredDimension replaces below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //自身的宽度和高度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //测量所有的孩子的实际的宽度和高度：实际的宽和高
        int width = 0;// 最大的宽度
        int height = 0;// 总的高度
        //记录每一行下的宽度和高度，换行的时候，重新测量
        int lineWidth = 0;
        int lineHeight = 0;
        //孩子的数目
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // measureChild ignores margins, so they are added to the measured size by hand.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            //孩子占用的宽度/高度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            //开始换行
            if (lineWidth + childWidth > sizeWidth) {
                //取行宽中的最大值
                width = Math.max(width, lineWidth);
                // When a new row starts, the finished row's width and height are folded into the
                // totals, and this child opens the next row.
                lineWidth = childWidth;
                //叠加行高
                height += lineHeight;
                //新的一行的行高
                lineHeight = childHeight;
            } else {
                //没有换行
                //叠加行宽
                lineWidth += childWidth;
                //每一行中孩子的最大的高度
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //最后一行，的最大的宽度
            if (i == childCount - 1) {
                // The last child also closes its row; with no children, width and height stay 0.
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        // EXACTLY uses the given size, while AT_MOST and UNSPECIFIED use the content size. For
        // example, rows of 40 and 50px give a height of 90 even under AT_MOST 500.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width, modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height);
    }
}
