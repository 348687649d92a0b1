/*
 * Shows a line chart of values by year: one point per year, the year string as the label under
 * each point, and each point's value printed with two decimals and a percent sign. setCycleData is
 * the entry point. It copies the incoming list with the last character of each value dropped and
 * stores the copy in cycleList. It then builds entries through fillEntries, which hands them to
 * drawChart, and sizes the chart's width from the screen width and the point count. The
 * constructors first inflate the layout and run initChart, which installs the empty LineData that
 * drawChart later refills and the x-axis formatter that reads cycleList by index.
 */
package com.garlanix.jzgoto.phone.widget.newbuycarvaluation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycle;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.utils.DensityUtils;
import com.garlanix.jzgoto.phone.widget.MarginUtils;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TransferCycleView extends LinearLayout {

    private LineChart lineChart;
    private View contentView;
    private ImageView triangleImage;
    private WindowManager windowManager;
    private String value, valueText, year, regDateTime, regYear;
    private int screenWidth, itemWidth, triangleLocation;
    private double pointX;
    private Entry entry;
    /**
     * Trimmed copy built by setCycleData; the x-axis formatter reads each year from it by point
     * index, so it has to line up one to one with entries.
     */
    private List<TransferCarCycle> cycleList;
    /**
     * One Entry per cycleList item, with x the item index from 0 to n-1 and y its parsed value.
     */
    private ArrayList<Entry> entries;
    private ViewGroup.LayoutParams chartLayoutParams;
    private ArrayList<Float> xPositions;

    /*** 在代码中创建View的时候使用 ***/
    public TransferCycleView(Context context) {
        super(context);
        initViews();
    }

    /*** 在.xml中使用 ***/
    public TransferCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private int calcPointX(int year) {
        pointX = (DensityUtils.dp2px(getContext(), 18) + (itemWidth - 23) * (year - 1));
        return (int) pointX;
    }

    //自定义图表
    private void initChart() {
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.setDrawGridBackground(false);
        // no description text  设置chart的描述
        lineChart.setDescription(null);
        // 能否被所有边包围  设置chart的边界
        lineChart.setDrawBorders(false);
        lineChart.setBorderWidth(3);
        lineChart.setBorderColor(Color.parseColor("#DDDDDD"));
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setContentDescription("万");
        lineChart.setTouchEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDragEnabled(true);
        lineChart.setHorizontalFadingEdgeEnabled(true);
        lineChart.getXAxis().setAvoidFirstLastClipping(true);
        lineChart.fitScreen();

        //设置X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(lineChart.getMeasuredWidth());
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setGridColor(Color.parseColor("#DCDCDC"));
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridLineWidth(0.5f);
        // Turns each x position into the year of the cycleList item at that index. Positions
        // outside 0 to size-1, such as the -0.5 padding drawChart sets, return the last label
        // computed, which is null before any in-range call.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            //设置X轴自定义文字标识
            public String label;

            @Override
            public int getDecimalDigits() {
                return 0;
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0 && value < cycleList.size()) {
                    label = cycleList.get((int) value).getYear();
                }
                return label;
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();  //左Y轴
        YAxis rightAxis = lineChart.getAxisRight(); // 右Y轴
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);
        // Both y axes are hidden, but a zero minimum with no bottom space still fixes the baseline
        // at zero rather than at the lowest value.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceBottom(0f);
        rightAxis.setAxisMinimum(0f);

        // drawChart does nothing when the chart has no data object, so this empty LineData must be
        // in place before the first drawChart call.
        LineData mLineData = new LineData();
        lineChart.setData(mLineData);
    }

    /**
     * Builds one styled data set from entries, labelled centerText, swaps it into the chart's data
     * and fits the x axis to the number of points.
     */
    private void drawChart(LineChart chart, ArrayList<Entry> entries, String centerText) {
        // Takes the LineData set in initChart and replaces its data sets with a new one on every
        // call, so repeated calls do not stack data sets.
        ChartData mLineData = chart.getData();

        if (mLineData != null) {
            //绘制画笔
            Paint paint = new Paint();
            paint.setStrokeWidth(3);
            paint.setColor(Color.GRAY);
            xPositions = new ArrayList<>();
            //为每个点在独立的画布上绘制竖线并记录其X坐标
            for (int i = 0; i < entries.size(); i++) {
                Canvas c = new Canvas();
                c.drawLine(entries.get(i).getX(), 0, entries.get(i).getX(), entries.get(i).getY(),
                        paint);
                xPositions.add(entries.get(i).getX());
                Log.d("point", "point" + (i + 1) + ":" + entries.get(i).getX());
                chart.draw(c);
            }

            LineDataSet set1 ;
            set1 = new LineDataSet(entries, centerText);
            set1.setLineWidth(2f);
            set1.setCircleRadius(5f);
            set1.setDrawCircleHole(false);
            set1.setCircleHoleRadius(3);
            set1.setValueTextSize(11);
            //值显示为百分比
            set1.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {

                public String label ;
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                    // At least one integer digit and exactly two decimals, then a percent sign:
                    // 3.456 becomes "3.46%" and 0.5 becomes "0.50%".
                    DecimalFormat mFormat = new DecimalFormat("######0.00");
                    label =mFormat.format(value)+"%";
                    return label;
                }
            });

            // Seven colours for line segments and circles; the library picks colour index modulo
            // the list size, so with more than seven points the colours start over from the first.
            ArrayList<Integer> colors = new ArrayList<Integer>();
            colors.add(ContextCompat.getColor(getContext(), R.color.line1));
            colors.add(ContextCompat.getColor(getContext(), R.color.line2));
            colors.add(ContextCompat.getColor(getContext(), R.color.line3));
            colors.add(ContextCompat.getColor(getContext(), R.color.line4));
            colors.add(ContextCompat.getColor(getContext(), R.color.line5));
            colors.add(ContextCompat.getColor(getContext(), R.color.line6));
            colors.add(ContextCompat.getColor(getContext(), R.color.point7));
            set1.setColors(colors);
            set1.setCircleColors(colors);
            set1.setValueTextSize(12f);
            set1.setDrawValues(true);
            set1.setDrawFilled(false);
            set1.setValueTextColor(Color.parseColor("#666666"));
            set1.setHighlightEnabled(false);
            set1.setDrawFilled(false);

            mLineData.clearValues();
            mLineData.addDataSet(set1);
            mLineData.notifyDataChanged();

            AxisBase xAxis = chart.getXAxis();
            // Half a slot of padding on each side keeps the first and last points off the edges:
            // for 7 entries the axis runs from -0.5 to 6.5 with 7 labels.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum((entries.size() - 1) * 1f + 0.5f);
            xAxis.setLabelCount(entries.size());
            // Recomputes ranges from the new data set before invalidate schedules the redraw, so
            // the chart does not keep bounds from the previous data.
            chart.notifyDataSetChanged();
            chart.invalidate(); //更新
        }
    }

    /**
     * Turns the trimmed list into entries in order, draws them and switches the legend off.
     */
    private void fillEntries(List<TransferCarCycle> cycleList) {
        entries = new ArrayList<>();
        int len = cycleList.size();
        // Declared outside the loop, so a value that fails to parse reuses the previous item's
        // rate, or 0 for the first: "1.5", "abc", "2" gives y values 1.5, 1.5, 2.
        float transfeRate = 0;
        for (int i = 0; i < len; i++) {
            String pointValue = cycleList.get(i).getValue();
            try {
                transfeRate = Float.parseFloat(pointValue);
            } catch (Exception e) {
                Log.d("mException", e.toString());
            }
            entry = new Entry(i, transfeRate);
            entries.add(entry);
        }
        // The label is empty because the legend is turned off right after.
        drawChart(lineChart, entries, "");
        //取消图例
        lineChart.getLegend().setEnabled(false);
    }

    private void initViews() {
        // With a null root, the layout attributes on the inflated root are not applied; addView
        // below gives it this layout's default parameters.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_transfer_cycle, null);
        lineChart = (LineChart) contentView.findViewById(R.id.spread_line_chat_trans_cycle);
        triangleImage = (ImageView) contentView.findViewById(R.id.iv_triangle);
        TextView tvRectangle = (TextView) contentView.findViewById(R.id.tv_rectangle);
        LinearLayout ll_info = (LinearLayout) contentView.findViewById(R.id.ll_info);

        // Must run after lineChart is found and before any setCycleData call, so the chart already
        // holds the LineData that drawChart needs.
        initChart();
        addView(contentView);
    }

    private void setTriangleLocation(int year) {
        triangleLocation = calcPointX(year);
        MarginUtils.setLeftMargin(triangleImage, triangleLocation);
    }

    /**
     * Call after construction. Each call rebuilds the chart from scratch from cycleList and sizes
     * it to the current screen width; valuationInfo is only read for its registration date.
     */
    public void setCycleData(List<TransferCarCycle> cycleList, ValuationSellCarResult valuationInfo) {

        // Starts from a new empty list, so a second call replaces the previous points instead of
        // adding to them.
        this.cycleList = new ArrayList<>();
        if (EmptyUtils.isEmpty(cycleList) || cycleList.size() == 0) {
            lineChart.setVisibility(View.GONE);
        } else {
            lineChart.setVisibility(View.VISIBLE);
            for (int i = 0; i < cycleList.size(); i++) {
                try {
                    TransferCarCycle transferCarCycle = new TransferCarCycle();
                    value = cycleList.get(i).getValue();
                    // Drops the last character, so "12.5%" becomes "12.5". A null or empty value
                    // throws here, which hides the chart, but the loop still copies the remaining
                    // items.
                    valueText = value.substring(0, value.length() - 1);
                    year = cycleList.get(i).getYear();
                    transferCarCycle.setYear(year);
                    transferCarCycle.setValue(valueText);
                    this.cycleList.add(transferCarCycle);
                } catch (Exception e) {
                    lineChart.setVisibility(View.GONE);
                }
            }
        }

        // Only a non-empty copy is turned into entries, so an empty input leaves the chart data as
        // it was.
        if (!EmptyUtils.isEmpty(this.cycleList)) {
            fillEntries(this.cycleList);
        }

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        //计算每个item的宽度 尽可能做到均分
        itemWidth = (screenWidth - DensityUtils.dp2px(getContext(), 18) * 2) / 6;
        //计算空余出来的边距
        int marginLen = (screenWidth - 2 * DensityUtils.dp2px(getContext(), 18) - 6 * itemWidth) / 2;

        chartLayoutParams = lineChart.getLayoutParams();
        // One slot per gap between points plus 15dp on each side: 7 points with slots of 162 and
        // 15dp equal to 45px give 162 * 6 + 90 = 1062.
        chartLayoutParams.width = itemWidth * (this.cycleList.size() - 1) + DensityUtils.dp2px(getContext(), 15) * 2;
        lineChart.setLayoutParams(chartLayoutParams);

        if (!EmptyUtils.isEmpty(valuationInfo)) {
            regDateTime = valuationInfo.getRegDateTime();
            // Expects regDateTime to start with a four-digit year. A null or shorter string is
            // skipped, and a non-numeric year is ignored.
            if (regDateTime != null && regDateTime.length() >= 4) {
                Log.d("regDateTime", regDateTime);
                regYear = regDateTime.substring(0, 4);
                try {
                    int regYearVal = Integer.parseInt(regYear);
                    Calendar cal = Calendar.getInstance();
                    int currYearVal = cal.get(Calendar.YEAR);
                } catch (NumberFormatException e) {
                    Log.d("mException", e.toString());
                }
            }
        }
    }
}
