package com.garlanix.jzgoto.phone.tools;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

/**
 * Draws a line chart of values over time: one point for each entry, labelled below with the
 * name at the same position (each entry's x is its index, as in BarChartUtil).
 */
public class LineChartUtil {

	public static void createLineChart(Context context, LineChart chart, final ArrayList<String> xVals, ArrayList<Entry> yVals) {
		LineDataSet dataSet = new LineDataSet(yVals, "");
		chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
		chart.getXAxis().setDrawGridLines(false);
		chart.getXAxis().setLabelCount(xVals.size());
		chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				int index = (int) value;
				return index >= 0 && index < xVals.size() ? xVals.get(index) : "";
			}

			@Override
			public int getDecimalDigits() {
				return 0;
			}
		});
		chart.getAxisRight().setEnabled(false);
		chart.setData(new LineData(dataSet));
		chart.invalidate();
	}
}
