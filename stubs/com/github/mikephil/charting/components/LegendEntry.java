package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served by the registry): one row of a legend. */
public class LegendEntry {
    public String label;
    public int formColor;

    public LegendEntry() {
    }

    public LegendEntry(String label, int formColor) {
        this.label = label;
        this.formColor = formColor;
    }
}
