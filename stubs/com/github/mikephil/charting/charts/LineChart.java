package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Stand-in for MPAndroidChart (not served by the registry): lines through the points of each data set. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawDataSet(Canvas canvas, DataSet<?> set, int index) {
        LineDataSet line = (LineDataSet) set;
        mPaint.setStrokeWidth(line.getLineWidth());
        for (int i = 0; i < line.getEntryCount(); i++) {
            Entry e = line.getEntryForIndex(i);
            float x = mTrans.pixelX(e.getX());
            float y = mTrans.pixelY(e.getY());
            mPaint.setColor(line.getColor(i));
            if (i > 0) {
                Entry prev = line.getEntryForIndex(i - 1);
                canvas.drawLine(mTrans.pixelX(prev.getX()), mTrans.pixelY(prev.getY()), x, y, mPaint);
            }
            if (line.isDrawCirclesEnabled()) {
                mPaint.setColor(line.getCircleColor(i));
                canvas.drawCircle(x, y, line.getCircleRadius(), mPaint);
            }
            drawValue(canvas, line, i, index, x, y);
        }
    }
}
