/*
 * Draws a line chart through seven caller-supplied y values at x positions derived from yearWidth
 * and yearHalfWidth, and paints the region above the line white. Callers set the widths and points
 * through the two setters, and onDraw reads them. All of them stay 0 until they are set. The
 * setters do not request a redraw, so new values appear on the next draw.
 */
package com.garlanix.jzgoto.phone.widget.valuation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.utils.SizeUtils;

public class ValuationStatisticsView extends View {
    private Paint strokePaint;
    private Paint whitePaint;
    private Path linePath;
    private Path fillPath;

    /**
     * The x positions are 0, half, width + half, up to 4 × width + half, then the view's right
     * edge. For example, a width of 100 and a half of 50 give 0, 50, 150, 250, 350, 450 and then
     * getWidth().
     */
    float yearWidth;
    float yearHalfWidth;

    /**
     * These are canvas pixels measured downward from the top. Point 1 sits at x = 0 and point 7 at
     * the right edge.
     */
    float pointY1;
    float pointY2;
    float pointY3;
    float pointY4;
    float pointY5;
    float pointY6;
    float pointY7;

    public ValuationStatisticsView(Context context) {
        this(context, null);
    }

    public ValuationStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValuationStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        linePath = new Path();
        fillPath = new Path();
        strokePaint = new Paint();
        whitePaint = new Paint();

        strokePaint.setAntiAlias(true);
        // The curve is a 5-pixel stroke. whitePaint keeps the default fill style and gets its
        // color in onDraw.
        strokePaint.setStrokeWidth(5);
        strokePaint.setColor(Color.parseColor("#3C85FE"));
        strokePaint.setStyle(Paint.Style.STROKE);

        // This runs in the constructor, before setYearWidths can be called, so both values log as
        // 0.
        Log.e("ValuationStatisticsView", "yearW == " + yearWidth + "  yearHalfW== " + yearHalfWidth);
    }

    /**
     * Neither this setter nor setPointYs calls invalidate, so the caller must trigger a redraw.
     */
    public void setYearWidths(float yearWidth, float yearHalfWidth) {
        this.yearWidth = yearWidth;
        this.yearHalfWidth = yearHalfWidth;
    }

    public void setPointYs(float pointY1, float pointY2, float pointY3, float pointY4, float pointY5, float pointY6, float pointY7) {
        this.pointY1 = pointY1;
        this.pointY2 = pointY2;
        this.pointY3 = pointY3;
        this.pointY4 = pointY4;
        this.pointY5 = pointY5;
        this.pointY6 = pointY6;
        this.pointY7 = pointY7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paths are reset on each draw, so new point values replace what was drawn before.
        fillPath.reset();
        linePath.reset();
        fillPath.moveTo(0, pointY1);
        fillPath.lineTo(yearHalfWidth, pointY2);
        fillPath.lineTo(yearWidth + yearHalfWidth, pointY3);
        fillPath.lineTo(yearWidth * 2 + yearHalfWidth, pointY4);
        fillPath.lineTo(yearWidth * 3 + yearHalfWidth, pointY5);
        fillPath.lineTo(yearWidth * 4 + yearHalfWidth, pointY6);
        // Lines 486 to 488 close the shape along the top edge so the fill covers the area above
        // the curve. The return leg is inset by SizeUtils.dp2px(1.0F) rather than 0.
        fillPath.lineTo(getWidth(), pointY7);
        fillPath.lineTo(getWidth(), 0);
        fillPath.lineTo(SizeUtils.dp2px(1.0F), 0);
        fillPath.lineTo(SizeUtils.dp2px(1.0F), pointY1);

        whitePaint.setColor(Color.WHITE);
        // The white fill is drawn before the stroke, so the blue line stays on top of it.
        canvas.drawPath(fillPath, whitePaint);

        // The line path repeats the same vertices but without the closing legs, so only the curve
        // is stroked and not the fill outline.
        linePath.moveTo(0, pointY1);
        linePath.lineTo(yearHalfWidth, pointY2);
        linePath.lineTo(yearWidth + yearHalfWidth, pointY3);
        linePath.lineTo(yearWidth * 2 + yearHalfWidth, pointY4);
        linePath.lineTo(yearWidth * 3 + yearHalfWidth, pointY5);
        linePath.lineTo(yearWidth * 4 + yearHalfWidth, pointY6);
        linePath.lineTo(getWidth(), pointY7);
        canvas.drawPath(linePath, strokePaint);
    }
}
