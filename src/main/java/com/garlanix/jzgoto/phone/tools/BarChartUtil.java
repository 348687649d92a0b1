package com.garlanix.jzgoto.phone.tools;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

/**
 * Draws a bar chart of cost items: one bar for each entry, labelled below with the name at the
 * same position (each entry's x is its index, as the older chart API's new BarEntry(value, index)).
 */
public class BarChartUtil {

	public static void createBarChart(BarChart chart, final ArrayList<String> xVals, ArrayList<BarEntry> yVals) {
		labelByIndex(chart, xVals);
		// The empty label leaves the data set without a name in the legend.
		chart.setData(new BarData(new BarDataSet(yVals, "")));
		chart.invalidate();
	}

	/** Labels the x axis below the chart with the name at each entry's index; no right axis. */
	static void labelByIndex(BarLineChartBase<?> chart, final ArrayList<String> xVals) {
		chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
		chart.getXAxis().setDrawGridLines(false);
		// Without forcing, this count is a hint, and the axis may choose steps other than whole
		// indexes.
		chart.getXAxis().setLabelCount(xVals.size());
		chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Truncates, so a label at 2.5 shows the name at index 2; values past either end
				// of the list show nothing.
				int index = (int) value;
				return index >= 0 && index < xVals.size() ? xVals.get(index) : "";
			}

			@Override
			public int getDecimalDigits() {
				return 0;
			}
		});
		chart.getAxisRight().setEnabled(false);
	}
}
