package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served by the registry): a vertical axis. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    protected float mSpaceTop = 10f;
    protected float mSpaceBottom = 10f;

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        super.calculate(dataMin - range / 100f * mSpaceBottom, dataMax + range / 100f * mSpaceTop);
    }
}
