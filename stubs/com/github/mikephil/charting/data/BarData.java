package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (not served by the registry): the data of a bar chart. */
public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }
}
