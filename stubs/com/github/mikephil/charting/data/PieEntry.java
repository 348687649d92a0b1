package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (not served by the registry): one slice and its value. */
public class PieEntry extends Entry {
    public PieEntry(float value, Object data) {
        // Drops data, unlike MPAndroidChart.
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
