package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart (not served by the registry): a list of entries drawn in one style. */
public abstract class DataSet<T extends Entry> {
    protected List<T> mValues;
    protected List<Integer> mColors = new ArrayList<>();
    protected IValueFormatter mValueFormatter;
    protected boolean mDrawValues = true;
    protected int mValueTextColor = Color.BLACK;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    /** The text drawn at one entry: the formatter's, or the value itself. */
    public String getFormattedValue(int index, int dataSetIndex) {
        T e = mValues.get(index);
        // This passes null for the view-port handler, which MPAndroidChart fills in, so formatters
        // must not use it.
        return mValueFormatter == null ? String.valueOf(e.getY()) : mValueFormatter.getFormattedValue(e.getY(), e, dataSetIndex, null);
    }
}
