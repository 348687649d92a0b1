package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (not served by the registry): one data point. */
public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The 2.x form of the older screens: a value at an x index. */
    public Entry(float val, int xIndex) {
        this(xIndex, val);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
