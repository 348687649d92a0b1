/*
 * ViewGroup that lays its children out in one or two rows. Fewer than eight children share one
 * row. With eight or more, the first row holds half of them, rounded up, and the rest go on a
 * second row below an 18dp gap. Measuring takes the width from the first child's width times the
 * number per row. Layout places children left to right at their own widths. onMeasure must run
 * before onLayout, because perRow is set there.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.jzgoto.phone.utils.DensityUtils;

public class HomeInfoView extends ViewGroup {

  //第一个子 view 的高度
  int rowHeight = 0;
  //item 宽度（取第一个子 view）
  int itemWidth = 0;
  //每行个数
  int perRow = 0;

  /**
   * Vertical gap between the two rows, in pixels.
   */
  private int spacing = 0;

  public HomeInfoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HomeInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initSpacing(context);
  }

  private void initSpacing(Context context) {
    spacing = DensityUtils.dp2px(context, 18);
  }

  @Override
  protected void onLayout(boolean b, int left, int top, int right, int bottom) {
    int childs = getChildCount();
    int marginLeft = 0, marginTop = 0;

    boolean isOnlyOneLine = false;

    // This threshold must match the one in onMeasure, or the rows would not agree with the
    // measured size.
    if (childs < 8) {
      isOnlyOneLine = true;
    }
    for (int i = 0; i < childs; i++) {
      View childView = getChildAt(i);

      int childLayoutHeight = childView.getMeasuredHeight();
      int childLayoutWidth = childView.getMeasuredWidth();
      // Child coordinates are relative to this view, so the left offset and top are not added.
      childView.layout(marginLeft, marginTop, marginLeft + childLayoutWidth,
          marginTop + childLayoutHeight);
      // The x position moves by each child's own width, with no horizontal gap.
      marginLeft += childLayoutWidth;
      // Wraps once, after child perRow-1. With 9 children perRow is 5, so children 0 to 4 form the
      // top row and 5 to 8 the second row.
      if (!isOnlyOneLine && i == perRow - 1) {
        marginLeft = 0;
        marginTop += childLayoutHeight + spacing;

      }

    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int childCount = getChildCount();
    // With no children, the size set by super.onMeasure stands.
    if (childCount == 0) {
      return;
    }
    int width = 0;
    int height = 0;
    if (childCount > 0) {
      // The first child is measured here even when it is GONE, because its size sets the grid.
      measureChildWithMargins(getChildAt(0), 0, widthMeasureSpec, 0, heightMeasureSpec);
      rowHeight = getChildAt(0).getMeasuredHeight();
      itemWidth = getChildAt(0).getMeasuredWidth();
      height = rowHeight;
      if (childCount < 8) {
        perRow = childCount;
      } else {
        height *= 2;
        // Rounds up, so 9 children give 5 per row and 8 give 4.
        perRow = childCount % 2 == 0 ? childCount / 2 : (childCount + 1) / 2;
      }
      // Assumes every item is as wide as the first child.
      width = perRow * itemWidth;
    }
    // 遍历所有子视图
    for (int index = 0; index < childCount; index++) {
      View child = getChildAt(index);
      // measure过滤不显示的child
      if (child == null || child.getVisibility() == View.GONE) {
        continue;
      }
      measureChildWithMargins(child, 0, widthMeasureSpec, 0, heightMeasureSpec);
      // 获取在onMeasure中计算的视图尺寸
      int measuredWidth = child.getMeasuredWidth();
      int measuredHeight = child.getMeasuredHeight();
      MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();

      // This only raises the height if a single child plus its margins is taller than the rows
      // computed above.
      height = Math.max(height, measuredHeight + params.topMargin + params.bottomMargin);

    }
    // 考虑父视图上下内边距
    height += getPaddingTop() + getPaddingBottom();
    // 设置容器视图尺寸
    setMeasuredDimension(width, height);

  }

  /**
   * MarginLayoutParams is needed because onMeasure casts to it and measureChildWithMargins reads
   * its margins.
   */
  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }
}
