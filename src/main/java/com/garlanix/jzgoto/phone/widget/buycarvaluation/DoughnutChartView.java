/*
 * Draws a circular progress ring: a full background circle, then a progress arc from twelve
 * o'clock whose sweep follows value/max, with an optional centered percentage label. Colors,
 * border width, text size and draw mode are read once from styled attributes in the constructor.
 * setMax sets the range, and setValue, which may be called off the UI thread, clamps the value and
 * schedules a redraw. Draw mode 1 adds the label, mode 2 fills the ring and draws the arc as a
 * wedge, and any other mode draws only the ring and arc.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.StyleableAttrs;

public class DoughnutChartView extends View {

    //背景颜色
    private int backgroundColor;

    //进度颜色
    private int progressColor;

    //文字颜色
    private int textColor;

    //文字大小
    private float textSize;

    //文字偏移量
    private int textOffset;

    //边框宽度/2
    private float halfBorderWidth;

    private int max;
    private int value;

    //边框宽度
    private float borderWidth;

    //开始位置
    private int startAngle = -90;

    /**
     * 1 draws the percentage text and 2 makes the ring and arc filled; it is read from attribute
     * index 3 and defaults to 1.
     */
    private int drawMode;

    private boolean filled;
    //画笔
    private Paint ringPaint;
    private Paint textPaint;
    private float valueTextWidth;
    private float percentWidth;
    private Paint.Style paintStyle;

    public DoughnutChartView(Context context) {
        this(context, null);
    }

    public DoughnutChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint = new Paint();
        textPaint = new Paint();
        // Attributes are read by position in the styleable array: 0 background, 1 border width, 2
        // progress color, 3 draw mode, 4 text color, 5 text size.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.DoughnutChartView);
        backgroundColor = a.getColor(0, Color.WHITE);
        progressColor = a.getColor(2, Color.GRAY);
        textColor = a.getColor(4, Color.GRAY);
        textSize = a.getDimension(5,
                getResources().getDimensionPixelSize(R.dimen.jzg_common_size_15));
        // Moves the baseline down 40% of the text size so the digits sit near the vertical center;
        // a 30px size gives an offset of 12.
        textOffset = (int) (0.4f * textSize);
        borderWidth = a.getDimension(1,
                getResources().getDimensionPixelSize(R.dimen.doughnut_chart_default_border_width));
        halfBorderWidth = 0.5f * borderWidth;
        drawMode = a.getInteger(3, 1);
        filled = drawMode == 2;
        paintStyle = filled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE;
        a.recycle();
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线程的问题，需要同步,刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param value 当前进度值
     */
    public synchronized void setValue(int value, int color) {
        // Clamps to [0, max] using the max current at call time, so setMax must come first; while
        // max is still 0 every value becomes 0. The color argument replaces the label color, not
        // the arc color.
        value = Math.max(0, value);
        this.value = Math.min(max, value);
        this.textColor = color;
        postInvalidate();
    }

    /**
     * 获取进度最大值
     *
     * @return value 最大进度值
     */
    public int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     *
     * @param max 进度最大值
     */
    public void setMax(int max) {
        // Neither re-clamps the stored value nor redraws; the new bound applies from the next
        // setValue.
        this.max = max;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * 绘制
     *
     * @param canvas Canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = (int) (0.5f * getWidth());
        // Subtracting half the stroke keeps the stroke inside the view: width 200 and border 20
        // give center 100 and radius 90, so the outer edge lands at the view edge. Height is not
        // used, so the ring is laid out as if the view were square.
        int radius = (int) (center - halfBorderWidth);//圆环的半径
        //画最外侧的圆环
        ringPaint.setColor(backgroundColor);
        ringPaint.setStyle(paintStyle);
        //设置空心边框宽度
        ringPaint.setStrokeWidth(borderWidth);
        ringPaint.setAntiAlias(true);
        canvas.drawCircle(center, center, radius, ringPaint);
        // With value 37 and max 120, 3700/120 = 30.83 truncates to 30, so the label reads 30% and
        // the arc sweeps 360*30/100 = 108 degrees.
        int percent = (int) (100.0f * value / max);
        if (drawMode == 1) {
            //文字
            ringPaint.setStrokeWidth(0);
            ringPaint.setColor(textColor);
            ringPaint.setTextSize(textSize);
            ringPaint.setTypeface(Typeface.DEFAULT_BOLD);
            //具体为百分数字
            textPaint.setStrokeWidth(0);
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            valueTextWidth = ringPaint.measureText(percent + "");
            percentWidth = textPaint.measureText("%");
            float textWidth = ringPaint.measureText(percent + "%");
            canvas.drawText(percent + "%", center - 0.5f * textWidth,
                    center + textOffset, ringPaint);
        }
        if (value > 0) {
            //圆弧
            ringPaint.setStrokeWidth(borderWidth);
            ringPaint.setColor(progressColor);
            RectF oval = new RectF(center - radius, center - radius,
                    center + radius, center + radius);
            ringPaint.setStyle(paintStyle);
            // A start angle of -90 is twelve o'clock and the sweep runs clockwise; with filled
            // true, useCenter closes the arc into a wedge.
            canvas.drawArc(oval, startAngle, (int) (360 * percent / 100.0f), filled, ringPaint);  //根据进度画圆弧
        }
    }

}
