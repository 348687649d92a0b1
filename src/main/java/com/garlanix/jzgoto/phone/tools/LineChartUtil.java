package com.garlanix.jzgoto.phone.tools;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

/**
 * Draws a line chart of values over time: one point for each entry, labelled below with the
 * name at the same position (each entry's x is its index, as in BarChartUtil).
 */
public class LineChartUtil {

	public static void createLineChart(Context context, LineChart chart, final ArrayList<String> xVals, ArrayList<Entry> yVals) {
		// This shares the bar chart's axis set-up, so a change to labelByIndex changes both
		// charts.
		BarChartUtil.labelByIndex(chart, xVals);
		chart.setData(new LineData(new LineDataSet(yVals, "")));
		chart.invalidate();
	}
}
