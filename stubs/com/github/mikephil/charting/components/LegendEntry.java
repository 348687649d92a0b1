package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served by the registry): one row of a legend (the app sets an empty list of them). */
public class LegendEntry {
}
