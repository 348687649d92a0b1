package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (not served by the registry): one bar. */
public class BarEntry extends Entry {
    /** The 2.x form of the older screens: a bar's value at an x index. */
    public BarEntry(float val, int xIndex) {
        super(xIndex, val);
    }
}
