package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served by the registry): the horizontal axis, labelled below the chart. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
