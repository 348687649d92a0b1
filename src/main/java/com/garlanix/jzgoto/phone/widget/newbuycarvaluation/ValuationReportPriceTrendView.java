/*
 * Shows one price-trend line chart under a title, built on MPAndroidChart inside this
 * LinearLayout. The constructor inflates the layout and configures the chart once, giving it an
 * empty LineData. setTrendData copies each ThreeYearPriceBean into a YearPriceBean held in
 * priceList, loadEntries turns that list into points (x = list index, y = parsed business value),
 * and drawLineChart adds them to the chart as one dataset. The x-axis formatter reads the same
 * priceList to map each index back to its date. A custom renderer draws each label as stacked
 * lines split on newlines.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.ThreeYearPriceBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.YearPriceBean;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 新车估值同款在售车辆报告-->同款车车商报行情趋势图
 */

public class ValuationReportPriceTrendView extends LinearLayout {
    /**
     * Parsed copy of the data from the last setTrendData call; the x-axis formatter reads it, so
     * it must stay in step with the plotted entries.
     */
    private List<YearPriceBean> priceList = new ArrayList<>();

    private LineChart chart;
    /**
     * Raw business string of the item being converted in setTrendData; only meaningful during that
     * loop.
     */
    private String businessValue ;

    /**
     * Set only when there are at least four points, and only logged here.
     */
    private float anchorX;
    private Entry lastEntry;
    private TextView chartNameView;
    private View trendLayout;

    /**
     * The only constructor takes attributes, so the view is built from XML; initView runs here, so
     * the chart exists before any data call.
     */
    public ValuationReportPriceTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * 按换行符分多行绘制X轴标签
     */
    private static class MultiLineXAxisRenderer extends XAxisRenderer {
        public MultiLineXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, com.github.mikephil.charting.utils.Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        /**
         * Each line i is shifted down by i times (text size + 9) pixels; with a 30px text size,
         * the second line sits 39px below the first and the third 78px below.
         */
        @Override
        protected void drawLabel(Canvas c, String label, float xPos, float yPos, com.github.mikephil.charting.utils.MPPointF anchor, float angleDegrees) {
            String[] lines = label.split("\n");
            for (int i = 0; i < lines.length; i++) {
                float vOffset = i * mAxisLabelPaint.getTextSize() + i * 9;
                Utils.drawXAxisValue(c, lines[i], xPos, yPos + vOffset, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }


    /**
     * Has an effect only when the chart already has a data object, which configureChart provides;
     * it appends one dataset, fits the x range to the points and redraws.
     */
    private void drawLineChart(final LineChart lineChart, final ArrayList<Entry> values, String name) {

        ChartData mLineData = lineChart.getData();
        if (mLineData != null && mLineData != null) {
            Paint paint = new Paint();
            paint.setStrokeWidth(3);
            paint.setColor(Color.GRAY);
            for (int i = 0; i < values.size(); i++) {
                Canvas canvas = new Canvas();
                //在每个点的位置画竖线
                canvas.drawLine(values.get(i).getX(), 0, values.get(i).getX(), values.get(i).getY(), paint);
                lineChart.draw(canvas);
            }
            // Reads the fourth entry when at least four points are passed.
            if (values.size() > 3) {
                anchorX = values.get(3).getX();
            }
            Log.d("x", anchorX + "");
            // create a dataset and give it a type
            LineDataSet lineDataSet = new LineDataSet(values, name);
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(5f);
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setCircleHoleRadius(3f);
            lineDataSet.setHighlightLineWidth(3f);
            lineDataSet.setValueTextSize(11f);

            // "######0.00" keeps at least one integer digit and rounds to two decimals, so 12.3456
            // prints "12.35" and 0.5 prints "0.50".
            lineDataSet.setValueFormatter(new ValueFormatter() {
                String formatted;

                @Override
                public String getFormattedValue(float value) {
                    formatted = new DecimalFormat("######0.00").format(value);
                    Log.d("DoubleValue", formatted + "");
                    return formatted;
                }
            });
            // The dataset picks a color from this list by index and wraps around, so lines with
            // more than five segments reuse the colors.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(ContextCompat.getColor(getContext(), R.color.line1));
            colors.add(ContextCompat.getColor(getContext(), R.color.line3));
            colors.add(ContextCompat.getColor(getContext(), R.color.line5));
            colors.add(ContextCompat.getColor(getContext(), R.color.line6));
            colors.add(ContextCompat.getColor(getContext(), R.color.point7));


            lineDataSet.setColors(colors);
            lineDataSet.setCircleColor(ContextCompat.getColor(getContext(), R.color.line1));
            lineDataSet.setCircleHoleColor(ContextCompat.getColor(getContext(), R.color.hole_border));
            // Overrides the 11f value text size set above; the later call wins.
            lineDataSet.setValueTextSize(12f);
            lineDataSet.setDrawValues(true);
            lineDataSet.setDrawCircles(true);

            lineDataSet.setValueTextColor(Color.parseColor("#666666"));
            lineDataSet.setDrawFilled(false);

            // loadEntries clears the old values before calling here, so repeated loads do not
            // stack lines.
            mLineData.addDataSet(lineDataSet);

            mLineData.notifyDataChanged();
            com.github.mikephil.charting.components.AxisBase xAxis = lineChart.getXAxis();
            // With a half-unit margin on each side, 4 points give an x range of -0.5 to 3.5, so
            // the first and last points are not drawn on the chart edge.
            xAxis.setAxisMinimum(-0.5f);
            //增加统计区域,显示更多的数据
            xAxis.setAxisMaximum(0.5f + 1.0f * (values.size() - 1));
            xAxis.setLabelCount(values.size());
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        }
    }

    /**
     * 加载曲线
     */
    private void loadEntries(List<YearPriceBean> priceList) {
        // An empty list leaves the chart as it was, because the clearing below is skipped.
        if (priceList.size() == 0) {
            return;
        }
        ArrayList<Entry> values = new ArrayList<>();
        // Declared outside the loop, so an unparseable value repeats the previous point's y; for
        // "10", "x", "12" the y values are 10, 10, 12, and a bad first value gives 0.
        float businessValue = 0;
        for (int i = 0, z = priceList.size(); i < z; i++) {
            String business = priceList.get(i).getBusiness();
            try {
                businessValue = Float.parseFloat(business);
            } catch (Exception e) {
                Log.d("mException", e.toString());
            }
            // The x value is the list index, which the axis formatter uses to look up the date.
            lastEntry = new Entry(i, businessValue);
            values.add(lastEntry);
        }
        chart.getLineData().clearValues();
        drawLineChart(chart, values, "");
        chart.getLegend().setEnabled(false);//不显示note

    }

    /**
     * 设置图表属性
     */
    private void configureChart(LineChart lineChart) {

        lineChart.setAutoScaleMinMaxEnabled(true);

        lineChart.setDrawGridBackground(false);
        lineChart.setDescription(null);
        lineChart.setDrawBorders(false);
        //设置最外框

        lineChart.setBorderWidth(3);
        lineChart.setBorderColor( Color.parseColor("#D7D7D7"));
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.setTouchEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDragEnabled(true);

        XAxis xAxis = lineChart.getXAxis();
        lineChart.setHorizontalFadingEdgeEnabled(true);//左右边框渐变
        lineChart.fitScreen();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);


        xAxis.setYOffset(lineChart.getMeasuredWidth());
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(Color.parseColor("#646464"));

        // Extra bottom space leaves room for the labels that the custom renderer draws over
        // several lines.
        lineChart.setExtraBottomOffset(30);
        lineChart.setExtraTopOffset(20);

        // vertical grid lines
        xAxis.setGridColor(Color.parseColor("#DCDCDC"));
        xAxis.setGridLineWidth(0.5f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        // The label field keeps the last returned text, so an x value outside the list range
        // repeats the previous label; the int cast truncates, so 1.7 maps to index 1.
        xAxis.setValueFormatter(new ValueFormatter() {
            String label;

            @Override
            public String getFormattedValue(float value) {

                if (0 <= value && value < priceList.size()) {
                    label = priceList.get((int) value).getDate();
                }

                return label;
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();

        // Both Y axes are hidden; the left one starts at 0 with no bottom padding, so values are
        // measured from zero.
        leftAxis.setEnabled(false);
        rightAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setSpaceBottom(0f);
        rightAxis.setAxisMinimum(0f);

        // Replaces the default renderer so multi-line date labels are drawn; it uses the left axis
        // transformer for positions.
        lineChart.setXAxisRenderer(new MultiLineXAxisRenderer(lineChart.getViewPortHandler(), xAxis, lineChart.getTransformer(YAxis.AxisDependency.LEFT)));
        // An empty data object is installed so that drawLineChart's null check passes and
        // loadEntries can clear it.
        LineData data = new LineData();
        lineChart.setData(data);
    }


    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_valuation_price_trend, null);
        chart = view.findViewById(R.id.spread_line_chat);
        chartNameView = view.findViewById(R.id.tv_chart_name);
        trendLayout = view.findViewById(R.id.ll_trend);
        configureChart(chart);
        addView(view);
    }

    /**
     * 设置图表名称和价格数据并加载曲线
     */
    public void setTrendData(String chartName, List<ThreeYearPriceBean> priceList) {
        // The old copy is cleared first, so the formatter never shows dates from a previous call.
        this.priceList.clear();
        setChartName(chartName);
        if (priceList == null || priceList.size() == 0) {
            trendLayout.setVisibility(GONE);
        }else{
            for (int i = 0; i < priceList.size(); i++) {
                try {
                    YearPriceBean bean = new YearPriceBean();
                    businessValue = priceList.get(i).getBusiness();
                    String date = priceList.get(i).getDate();
                    // Double.parseDouble throws on non-numeric text; that item is skipped and the
                    // chart hidden while the loop continues. A parsed value is stored in Double
                    // form, so "12" becomes "12.0".
                    bean.setBusiness(Double.parseDouble(businessValue) + "");
                    bean.setDate(date);
                    this.priceList.add(bean);
                } catch (Exception e) {
                    chart.setVisibility(GONE);
                }

            }
            loadEntries(this.priceList);
        }



    }

    public void setChartName(String chartName) {
        chartNameView.setText(chartName);
    }



}
