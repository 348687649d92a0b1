/*
 * Shows a car's price trend as two line charts, a future one and a history one, with two tabs to
 * switch between them. setValuationBuyCarBaseInfoData copies the incoming price rows into
 * threeYearPrices and yearPrices, turning each price into a number string. It then builds chart
 * entries through showFutureTrend and showHistoryTrend, which hand them to drawLineData to add a
 * styled data set. The x-axis formatters installed in setupChart read those same two lists
 * whenever labels are drawn, so each x index maps to a row's date only after the lists are filled.
 * onClick and the data setter share isFutureSelected to decide which chart stays visible after new
 * data arrives.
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
import android.widget.RelativeLayout;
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
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.ThreeYearPriceBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.YearPriceBean;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewValuationFutureTrendView extends LinearLayout implements View.OnClickListener {

    private LineChart futureChart;
    private TextView futureTrendLabel;
    private View futureTrendIndicator;
    private LineChart historyChart;
    private TextView historyTrendLabel;
    private View historyTrendIndicator;
    private RelativeLayout futureTrendTab;
    private RelativeLayout historyTrendTab;
    private LinearLayout trendLayout;
    /**
     * Rows behind the future chart; cleared and refilled on every data call, and read by that
     * chart's x-axis formatter to label each index.
     */
    private List<ThreeYearPriceBean> threeYearPrices = new ArrayList<>();
    /**
     * Rows behind the history chart; filled only while it is empty, so the first non-empty history
     * received stays for the life of the view.
     */
    private List<YearPriceBean> yearPrices = new ArrayList<>();
    private LinearLayout futureTrendLayout;
    private LinearLayout tabLayout;
    /**
     * Scratch holder for the price string of the row being copied; it is reused by both copy
     * loops.
     */
    private String currentPrice;
    /**
     * Starts true to match the future tab shown by initViews; the data setter reads it to restore
     * the user's tab choice.
     */
    private boolean isFutureSelected = true;
    /**
     * Holds the entry most recently created by either trend builder.
     */
    private Entry currentEntry;
    /**
     * Set from the fourth chart entry in drawLineData and only logged there.
     */
    private float referenceX;

    public NewValuationFutureTrendView(Context context) {
        super(context);
        initViews();
    }

    public  NewValuationFutureTrendView(Context context, AttributeSet attrs){
        super(context, attrs);
        initViews();
    }

    public NewValuationFutureTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout is inflated with no parent and added as this view's only child at the end;
        // all lookups below go through the inflated view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_buycar_new_valuation_salvage_evaluate, null);
        tabLayout = view.findViewById(R.id.ll_tab);
        LinearLayout linearLayout = findViewById(R.id.ll_cost);
        futureTrendLayout = view.findViewById(R.id.ll_future_trend_valuation);
        trendLayout = view.findViewById(R.id.ll_trend);
        futureTrendTab = view.findViewById(R.id.rl_future_trend);
        futureTrendLabel = view.findViewById(R.id.tv_future_trend);
        futureTrendIndicator = view.findViewById(R.id.view_future_trend);
        TextView textView = view.findViewById(R.id.tv_unit);
        historyTrendTab = view.findViewById(R.id.rl_history_trend);
        historyTrendLabel = view.findViewById(R.id.tv_history_trend);
        historyTrendIndicator = view.findViewById(R.id.view_history_trend);
        futureTrendTab.setOnClickListener(this);
        historyTrendTab.setOnClickListener(this);
        historyChart = view.findViewById(R.id.spread_line_chat_his);
        futureChart = view.findViewById(R.id.spread_line_chat_fut);
        // Both charts get the same styling, but setupChart picks each one's x-axis formatter by
        // its id, so the ids here decide which list labels which chart.
        setupChart(historyChart);
        setupChart(futureChart);
        // The initial state is the future tab selected: its chart and underline are shown and the
        // history ones are hidden, matching isFutureSelected = true.
        historyChart.setVisibility(GONE);
        futureChart.setVisibility(VISIBLE);
        historyTrendIndicator.setVisibility(GONE);
        futureTrendIndicator.setVisibility(VISIBLE);
        addView(view);
    }

    /**
     * Marks a tab as selected by turning its label blue and showing its underline; resetTab does
     * the opposite, and onClick always calls the two as a pair.
     */
    private void highlightTab(TextView label, View indicator) {
        label.setTextColor(getResources().getColor(R.color.loan_common_blue_color));
        indicator.setVisibility(VISIBLE);
    }

    /**
     * Applies shared styling, installs a per-chart x-axis label formatter, and ends by giving the
     * chart an empty LineData. That empty data matters later: drawLineData does nothing when
     * getData() is null, and showFutureTrend calls clearValues on it.
     */
    private void setupChart(LineChart lineChart) {
        lineChart.setAutoScaleMinMaxEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setDescription(null);
        lineChart.setDrawBorders(false);
        //这里是表格边界线 宽度和颜色
        lineChart.setBorderWidth(3);
        lineChart.setBorderColor(Color.parseColor("#DDDDDD"));
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        lineChart.setBackgroundColor(0);
        //设置表格的描述
        lineChart.setContentDescription("万");
        //是否可以触摸
        lineChart.setTouchEnabled(false);
        //是否可以缩放 x和y轴
        lineChart.setPinchZoom(false);
        //拖拽
        lineChart.setDragEnabled(true);
        lineChart.setHorizontalFadingEdgeEnabled(true);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);
        lineChart.fitScreen();
        xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(lineChart.getMeasuredWidth());
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        //设置网格线的样式
        xAxis.setGridColor(Color.parseColor("#DCDCDC"));
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridLineWidth(0.5f);

        // A chart with any other id gets no custom formatter.
        switch (lineChart.getId()) {
            case R.id.spread_line_chat_fut:
                xAxis.setValueFormatter(new IAxisValueFormatter() {

                    @Override
                    public int getDecimalDigits() {
                        return 0;
                    }

                    public String date;

                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Maps an x position to the date of the row at that index, for example
                        // value 2.0 gives the third row's date. An out-of-range value returns the
                        // date from the previous call, or null before the first in-range call.
                        if (value >= 0 && value < threeYearPrices.size()) {
                            date = threeYearPrices.get((int) value).getDate();
                        }
                        return date;
                    }
                });
                break;
            case R.id.spread_line_chat_his:
                xAxis.setValueFormatter(new IAxisValueFormatter() {

                    @Override
                    public int getDecimalDigits() {
                        return 0;
                    }

                    public String date;

                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Same index-to-date lookup as the future formatter, but over yearPrices.
                        if (value >= 0 && value < yearPrices.size()) {
                            date = yearPrices.get((int) value).getDate();
                        }
                        return date;
                    }
                });
                break;
        }

        YAxis yLeftAxis = lineChart.getAxisLeft();
        YAxis yRightAxis = lineChart.getAxisRight();

        // Both y axes are hidden; the minimum of 0 still pins the bottom of the value range to
        // zero, so lines are not rescaled to start at their lowest price.
        yLeftAxis.setEnabled(false);
        yRightAxis.setEnabled(false);
        //设置Y轴上下边距各预留0
        yLeftAxis.setAxisMinimum(0.0f);
        yLeftAxis.setSpaceBottom(0.0f);
        yRightAxis.setAxisMinimum(0.0f);
        // The empty data object is what later calls add data sets to; without it drawLineData
        // would do nothing.
        LineData data = new LineData();

        lineChart.setData(data);
    }

    /**
     * 设置折线数据并刷新图表
     */
    private void drawLineData(LineChart chart, ArrayList<Entry> chatDatas, String name) {

        // The data set is built and added only when the chart already has a data object, which
        // setupChart provides.
        ChartData lineData = chart.getData();
        if (lineData != null) {
            Paint p = new Paint();
            p.setStrokeWidth(3f);
            p.setColor(Color.GRAY);
            for (int i = 0; i < chatDatas.size(); i++) {
                Canvas canvas = new Canvas();
                canvas.drawLine(chatDatas.get(i).getX(), 0, chatDatas.get(i).getX(),
                        chatDatas.get(i).getY(), p);
                chart.draw(canvas);
            }
            // This reads the fourth entry when the list holds at least 4 points; otherwise the
            // previous value is kept.
            if (chatDatas.size() > 3) {
                referenceX = chatDatas.get(3).getX();
            }
            Log.d("x", "" + referenceX);
            // The data set gets an empty label; callers turn the legend off after drawing.
            LineDataSet set = new LineDataSet(chatDatas, name);
            set.setLineWidth(2f);
            set.setCircleRadius(5f);
            set.setDrawCircleHole(false);
            set.setCircleHoleRadius(3f);
            set.setValueTextSize(11f);
            set.setValueFormatter(new com.github.mikephil.charting.formatter.IValueFormatter() {

                public String text;

                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
                    // Point labels always show two decimals, for example 12.5 becomes "12.50" and
                    // 3 becomes "3.00".
                    text = new DecimalFormat("######0.00").format(value);
                    Log.d("DoubleValue", "" + text);
                    return text;
                }
            });

            // Seven colours are used for line segments and points by index; MPAndroidChart takes
            // colours modulo the list size, so an eighth point reuses the first colour.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(ContextCompat.getColor(getContext(), R.color.line1));
            colors.add(ContextCompat.getColor(getContext(), R.color.line2));
            colors.add(ContextCompat.getColor(getContext(), R.color.line3));
            colors.add(ContextCompat.getColor(getContext(), R.color.line4));
            colors.add(ContextCompat.getColor(getContext(), R.color.line5));
            colors.add(ContextCompat.getColor(getContext(), R.color.line6));
            colors.add(ContextCompat.getColor(getContext(), R.color.point7));

            set.setColors(colors);
            set.setCircleColors(colors);

            // This later call wins over the earlier size of 11, so point labels render at size 12.
            set.setValueTextSize(12f);
            set.setDrawValues(true);
            set.setDrawFilled(false);
            set.setValueTextColor(Color.parseColor("#666666"));
            set.setHighlightEnabled(false);
            set.setDrawFilled(false);
            // The new set is added next to any sets already present; only showFutureTrend clears
            // old ones first.
            lineData.addDataSet(set);

            lineData.notifyDataChanged();
            AxisBase xAxis = chart.getXAxis();
            // Padding the axis by half a step on each side keeps the first and last points off the
            // edges: with 4 entries the range is -0.5 to 3.5, since 1 * 1.0f binds before the
            // subtraction.
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(chatDatas.size() - 1 * 1.0f + 0.5f);
            // One label per point, so every index gets its date from the formatter.
            xAxis.setLabelCount(chatDatas.size());
            chart.notifyDataSetChanged();
            chart.invalidate();

        }
    }

    /**
     * 未来趋势图
     */
    private void showFutureTrend(List<ThreeYearPriceBean> threeYearPrice) {
        // Each row becomes an entry at x = row index and y = the parsed price.
        ArrayList<Entry> yVals = new ArrayList<>();
        float price = 0;
        int size = threeYearPrice.size();
        for (int i = 0; i < size; i++) {
            String business = threeYearPrice.get(i).getBusiness();
            try {
                // If a price does not parse, the entry reuses the last good price (0 for the first
                // row): "12.5", "x", "10" gives y values 12.5, 12.5, 10.
                price = Float.parseFloat(business);
            } catch (Exception e) {
                Log.d("mException", e.toString());
            }

            currentEntry = new Entry(i, price);
            yVals.add(currentEntry);
        }
        LineData vehicleData = futureChart.getLineData();

        // Clearing first makes each call replace the future line instead of stacking another data
        // set on it.
        vehicleData.clearValues();
        drawLineData(futureChart, yVals, "");

        futureChart.getLegend().setEnabled(false);
    }

    private void resetTab(TextView label, View indicator) {
        label.setTextColor(getResources().getColor(R.color.color_text_gray));
        indicator.setVisibility(GONE);
    }

    /**
     * 历史走势图
     */
    private void showHistoryTrend(List<YearPriceBean> yearPrice) {
        ArrayList<Entry> yVals = new ArrayList<>();
        float price = 0;
        int size = yearPrice.size();
        for (int i = 0; i < size; i++) {
            String business = yearPrice.get(i).getBusiness();
            try {
                price = Float.parseFloat(business);
            } catch (Exception e) {
                Log.d("mException", e.toString());
            }

            currentEntry = new Entry(i, price);
            yVals.add(currentEntry);
        }
        drawLineData(historyChart, yVals, "");

        historyChart.getLegend().setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Tapping the future tab always switches to it; tapping the history tab switches only when
        // at least one history price is non-zero, otherwise it returns with the current tab
        // unchanged.
        Boolean isHasData = false;
        switch (v.getId()) {
            case R.id.rl_future_trend:
                highlightTab(futureTrendLabel, futureTrendIndicator);
                resetTab(historyTrendLabel, historyTrendIndicator);
                isFutureSelected = true;
                historyChart.setVisibility(GONE);
                futureChart.setVisibility(VISIBLE);
                break;
            case R.id.rl_history_trend:
                for (int i = 0; i < yearPrices.size(); i++) {
                    // The data setter stores only prices that passed Double.parseDouble, so these
                    // strings parse; with an empty list the loop does not run and the tap is
                    // ignored.
                    float price = Float.parseFloat(yearPrices.get(i).getBusiness());
                    if (price != 0) {
                        isHasData = true;
                        break;
                    }
                }
                if (isHasData) {
                    highlightTab(historyTrendLabel, historyTrendIndicator);
                    resetTab(futureTrendLabel, futureTrendIndicator);
                    isFutureSelected = false;
                    futureChart.setVisibility(GONE);
                    historyChart.setVisibility(VISIBLE);
                } else {
                    return;
                }
                break;
        }
    }

    /**
     * Expects data to be non-null, since both price lists are read from it straight away.
     */
    public void setValuationBuyCarBaseInfoData(NewBuyCarValuationData data) {
        threeYearPrices.clear();
        // The trend area is hidden only when both lists are null or empty. If only one is null,
        // the loop below that reads it runs no rows.
        if ((data.getThreeYearPrice() == null || data.getThreeYearPrice().size() == 0)
                && (data.getYearPrice() == null || data.getYearPrice().size() == 0)) {
            trendLayout.setVisibility(GONE);
        } else {

            // The null check sits in the loop condition, so a null list simply runs no rows.
            for (int i = 0; data.getThreeYearPrice() != null && i < data.getThreeYearPrice().size(); i++) {
                try {
                    ThreeYearPriceBean priceBean = new ThreeYearPriceBean();
                    currentPrice = data.getThreeYearPrice().get(i).getBusiness();
                    String currentYearDate = data.getThreeYearPrice().get(i).getDate();
                    // Stores the price in Java's double string form, for example "12" becomes
                    // "12.0". A row whose price does not parse throws here, so it is skipped and
                    // the history chart is hidden.
                    priceBean.setBusiness(String.valueOf(Double.parseDouble(currentPrice)));
                    priceBean.setDate(currentYearDate);
                    threeYearPrices.add(priceBean);
                } catch (Exception e) {
                    historyChart.setVisibility(GONE);
                }
            }
            // Runs even when no future row was stored, which leaves the future chart with an empty
            // line.
            showFutureTrend(threeYearPrices);

            // Once history rows have been stored, later calls skip this block and keep them.
            if (yearPrices.size() <= 0) {
                for (int i = 0; data.getYearPrice() != null && i < data.getYearPrice().size(); i++) {
                    try {
                        YearPriceBean yearPriceBean = new YearPriceBean();
                        currentPrice = data.getYearPrice().get(i).getBusiness();
                        String currentYearDate = data.getYearPrice().get(i).getDate();
                        yearPriceBean.setBusiness(String.valueOf(Double.parseDouble(currentPrice)));
                        yearPriceBean.setDate(currentYearDate);
                        yearPrices.add(yearPriceBean);
                        // Runs after each added row with the list so far, so with three good rows
                        // it is called three times, each call adding a data set.
                        showHistoryTrend(yearPrices);
                    } catch (Exception e) {
                        historyChart.setVisibility(GONE);
                    }

                }
            }

            // With no history there is nothing to switch to: the tab bar is hidden and the
            // standalone future layout and future chart are shown.
            if (EmptyUtils.isEmpty(yearPrices)) {
                tabLayout.setVisibility(GONE);
                futureTrendLayout.setVisibility(VISIBLE);
                historyChart.setVisibility(GONE);
                futureChart.setVisibility(VISIBLE);

            } else {

                futureTrendLayout.setVisibility(GONE);
                tabLayout.setVisibility(VISIBLE);

                // With history present the tab bar is shown and the chart matching the last tab
                // choice stays visible.
                if (!isFutureSelected) {
                    futureChart.setVisibility(GONE);
                    historyChart.setVisibility(VISIBLE);
                } else {
                    historyChart.setVisibility(GONE);
                    futureChart.setVisibility(VISIBLE);

                }
            }
        }
    }
}
