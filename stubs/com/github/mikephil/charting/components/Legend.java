package com.github.mikephil.charting.components;

import java.util.List;

/** Stand-in for MPAndroidChart (not served by the registry): the chart's legend, which the app turns off. */
public class Legend extends ComponentBase {
    public enum LegendOrientation { HORIZONTAL }
    public enum LegendPosition { RIGHT_OF_CHART_CENTER }
    public enum LegendDirection { LEFT_TO_RIGHT }
    public enum LegendForm { SQUARE }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setPosition(LegendPosition position) {
    }

    public void setDirection(LegendDirection direction) {
    }

    public void setForm(LegendForm form) {
    }

    public void setFormSize(float size) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }

    /**
     * Ignored; this stub never draws a legend.
     */
    public void setCustom(List<LegendEntry> entries) {
    }
}
