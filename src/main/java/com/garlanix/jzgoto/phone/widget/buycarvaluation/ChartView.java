/*
 * Abstract Android view that hands its size and all of its drawing to an attached ChartDrawBean.
 * onMeasure copies the measured height and width into the bean. onDraw runs the bean's steps in a
 * fixed order: data setup, paint setup, then the base, line, column, pie and text layers. Until a
 * bean is set, measuring and drawing do nothing beyond the View defaults.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public abstract class ChartView extends View implements ChartHost {

    private ChartDrawBean drawBean;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 赋初始值
     *
     * @param mHeight 绘制控件的高度
     * @param mWidth  绘制控件的宽度
     */
    public void setDrawSize(int mHeight, int mWidth) {
        if (drawBean != null) {
            drawBean.mHeight = mHeight;
            drawBean.mWidth = mWidth;
        }
    }

    /**
     * 画图
     *
     * @param canvas 画布
     */
    public void drawChart(Canvas canvas) {
        // The canvas state is saved before the bean's steps and restored after them, so clip or
        // transform changes those steps make do not carry over to later drawing.
        canvas.save();
        if (drawBean != null) {
            drawBean.initShowData();
            drawBean.initAllPaint();
            drawBean.toDrawBase(canvas);
            drawBean.toDrawLine(canvas);
            drawBean.toDrawColumn(canvas);
            drawBean.toDrawPie(canvas);
            drawBean.toDrawText(canvas);
        }
        canvas.restore();
    }

    public ChartDrawBean getDrawBean() {
        return drawBean;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawChart(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height comes first in the argument order. Each value is the spec's raw size, so an
        // EXACTLY 300 px width spec gives 300 whatever the mode.
        setDrawSize(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.getSize(widthMeasureSpec));
    }

    public void setDrawBean(ChartDrawBean drawBean) {
        this.drawBean = drawBean;
        // The argument must not be null because it is dereferenced here. getHeight and getWidth
        // are 0 before the first layout, so onMeasure supplies the real size later.
        this.drawBean.mHeight = this.getHeight();
        String model = Build.MODEL;
        this.drawBean.mWidth = this.getWidth();
        invalidate();
    }
}
