package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart (not served by the registry): the data of a bar chart. */
public class BarData extends ChartData<BarDataSet> {
    public BarData() {
        super();
    }

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }
}
