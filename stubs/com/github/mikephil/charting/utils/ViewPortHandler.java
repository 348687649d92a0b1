package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Stand-in for MPAndroidChart (not served by the registry): the chart's drawing area. */
public class ViewPortHandler {
    final RectF content = new RectF();

    public void setChartDimens(float width, float height, float offset) {
        content.set(offset, offset, width - offset, height - offset);
    }

    public RectF getContentRect() {
        return content;
    }
}
