package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

/** Stand-in for MPAndroidChart (not served by the registry): a chart with an x axis and two y axes. */
public abstract class BarLineChartBase<T extends ChartData> extends Chart<T> {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    protected Transformer mTrans = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTrans);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mBorderPaint = new Paint();
    protected boolean mDrawBorders;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The argument is ignored here: both axes share one transformer, scaled by the left axis.
     * MPAndroidChart keeps one per axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mTrans;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    /**
     * Ignored here, as are the grid, pinch zoom and drag settings below. This stub never zooms or
     * pans.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(width);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    /** Shows the whole data range again. */
    public void fitScreen() {
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mData != null && mData.getEntryCount() > 0) {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
            mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
            mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        mTrans.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, (DataSet<?>) mData.getDataSetByIndex(i), i);
        }
        mXAxisRenderer.renderAxisLabels(canvas);
    }

    protected abstract void drawDataSet(Canvas canvas, DataSet<?> set, int index);

    protected void drawValue(Canvas canvas, DataSet<?> set, int entry, int index, float x, float y) {
        if (set.isDrawValuesEnabled()) {
            mPaint.setColor(set.getValueTextColor());
            canvas.drawText(set.getFormattedValue(entry, index), x, y - 8f, mPaint);
        }
        mPaint.setColor(Color.BLACK);
    }
}
