package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served by the registry): the chart's description, which the app only clears. */
public class Description extends ComponentBase {
}
