package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** Stand-in for MPAndroidChart (not served by the registry): one bar at each entry. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mData != null && mData.getEntryCount() > 0) {
            mXAxis.calculate(mData.getXMin() - 0.5f, mData.getXMax() + 0.5f);
            mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        }
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<?> set, int index) {
        // Bars are 0.8 x units wide here; MPAndroidChart's default bar width is 0.85.
        float half = Math.abs(mTrans.pixelX(0.4f) - mTrans.pixelX(0f));
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = mTrans.pixelX(e.getX());
            float top = mTrans.pixelY(e.getY());
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x - half, top, x + half, mTrans.pixelY(0f), mPaint);
            drawValue(canvas, set, i, index, x, top);
        }
    }
}
