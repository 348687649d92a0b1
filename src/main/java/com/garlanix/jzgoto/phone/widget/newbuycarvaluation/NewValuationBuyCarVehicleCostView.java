/*
 * Shows a used car's monthly running cost as five text rows (fuel, insurance, maintenance, taxes,
 * depreciation) plus a total and a pie chart, and lets the user retype a yearly mileage to fetch
 * new figures. setValuationBuyCarBaseInfoData must run first: it stores the valuation data that
 * getParams later reads and fills the five month* string fields from the first OldCarCost entry.
 * Pressing the keyboard's send action validates the mileage, then passes the signed parameters
 * from getParams to a CarValuationPresenter. That presenter is given this view. showCost takes a
 * cost bean, refills the same month* fields and redraws. updateMonthCostTexts and refreshCostView
 * both render from those shared fields.
 */
package com.garlanix.jzgoto.phone.widget.newbuycarvaluation;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.utils.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.OldCarCostBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.SingleCarCostBean;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;
import com.garlanix.jzgoto.phone.presenter.valuation.CarValuationPresenter;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.DensityUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.view.ScrapValueView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewValuationBuyCarVehicleCostView extends LinearLayout implements ScrapValueView {
    /**
     * Cost amounts are kept as the strings the cost bean supplies; createPieData parses them as
     * floats, so each must be numeric and non-null before a redraw.
     */
    private String monthOils;
    private String monthSumCost;
    private String monthInsurances;
    private String monthTaxes;
    private String monthMaintenances;
    private String monthDepreciations;

    private TextView monthCostText;
    private TextView monthMaintenancesText;
    private TextView monthTaxesText;
    private TextView monthDepreciationsText;
    private TextView monthInsurancesText;
    private TextView monthOilsText;

    /**
     * Holds the yearly mileage, limited to below 100 with at most two decimals by the watcher in
     * initView.
     */
    private EditText mileageInput;

    private TextView promptText;
    /**
     * Set only by setValuationBuyCarBaseInfoData; getParams reads it and showCost writes new cost
     * lists into it.
     */
    private NewBuyCarValuationData buyCarValuationData;
    private String yearAverageMileage;
    /**
     * mileage is written by both the text watcher and the send action, so it holds the latest text
     * that either one saw.
     */
    private String mileage, styleId, cityId, regDate;
    private LinearLayout useCarCostLayout;
    private LinearLayout costLayout;

    public NewValuationBuyCarVehicleCostView(Context context) {
        super(context);
        initView();
    }

    public NewValuationBuyCarVehicleCostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflating with a null root means layout parameters on the XML root are not applied; the
     * inflated tree is then added as this layout's only child.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_buycar_new_valuation_vehicle_cost, null);
        TextView mTextView = (TextView) view.findViewById(R.id.text);
        useCarCostLayout = (LinearLayout) view.findViewById(R.id.ll_use_car_cost);
        costLayout = (LinearLayout) view.findViewById(R.id.ll_cost);
        pieChart = (PieChart) view.findViewById(R.id.spread_pie_chat);
        mileageInput = (EditText) view.findViewById(R.id.et_avage_melige_year);
        monthCostText = (TextView) view.findViewById(R.id.tv_avage_melige_month_cost);
        monthMaintenancesText = (TextView) view.findViewById(R.id.tvMonthMaintences);
        monthTaxesText = (TextView) view.findViewById(R.id.tvMonthTaxs);
        monthDepreciationsText = (TextView) view.findViewById(R.id.tvMonthDepreciations);
        monthInsurancesText = (TextView) view.findViewById(R.id.tvMonthInsurances);
        monthOilsText = (TextView) view.findViewById(R.id.tvMonthOils);
        promptText = (TextView) view.findViewById(R.id.tv_prompt);

        Utils.init(getContext());

        // Fires on every change, including the setText calls made inside this watcher, so each
        // correction re-enters it with the shortened text.
        mileageInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                try {
                    mileage = charSequence.toString();
                    AnalyticsUtils.onEvent(getContext(), "V511_BuyCar_UseCost_Input");
                    // Decimal input: lentght counts the digits after the dot, e.g. "12.345" gives
                    // 6 - 2 - 1 = 3.
                    if (mileage.contains(".")) {
                        int lentght = mileage.length() - mileage.indexOf(".") - 1;
                        if (mileage.startsWith(".")) {
                            ToastUtils.show("请正确输入公里数");
                            return;
                        }
                        // "0." and "0.0" pass silently so the user can keep typing a value such as
                        // 0.05, but "0.00" can no longer become positive with two decimals and is
                        // rejected.
                        if ("0.".equals(mileage) || "0.0".equals(mileage)) {
                            return;
                        }
                        if ("0.00".equals(mileage)) {
                            ToastUtils.show("请正确输入公里数");
                            return;
                        }
                        // Two or fewer decimals are accepted as typed.
                        if (lentght < 3) {
                            return;
                        }
                        // Cuts the text to two decimals, e.g. "12.345" keeps 6 - 3 + 2 = 5 chars,
                        // giving "12.34"; the re-entered watcher then sees lentght 2 and returns.
                        mileage = mileage.substring(0, mileage.length() - lentght + 2);
                        mileageInput.setText(mileage);
                        mileageInput.setSelection(mileage.length());
                        ToastUtils.show("请正确输入公里数");
                        return;
                    }
                    // A lone "0" may still grow into "0.x", but any other leading zero such as
                    // "05" is reset to "0".
                    if ("0".equals(mileage)) {
                        return;
                    }
                    //0开头
                    if (mileage.startsWith("0") && !mileage.contains(".")) {
                        mileage = "0";
                        mileageInput.setText(mileage);
                        mileageInput.setSelection(mileage.length());
                        ToastUtils.show("请正确输入公里数");
                        return;
                    }
                    // Reached only by input without a dot; a value of 100 or more loses its last
                    // digit, e.g. "150" becomes "15". Non-numeric text makes Float.valueOf throw,
                    // which the catch below absorbs.
                    if (Float.valueOf(mileage) >= 100) {
                        mileage = mileage.substring(0, mileage.length() - 1);
                        mileageInput.setText(mileage);
                        mileageInput.setSelection(mileage.length());
                        ToastUtils.show("请正确输入公里数");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        addView(view);

        // Only the IME send action triggers a cost request; every other action returns false and
        // is left to default handling.
        mileageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {//判断是否是“发送”键

                    // Hides the keyboard before the request is made.
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    mileage = mileageInput.getText().toString();
                    // Rejects zero and half-typed values that the watcher lets through while
                    // typing, such as "0.", "0.0" or a trailing dot; returning false leaves the
                    // action unconsumed.
                    if (mileage.equals("0.00") || mileage.equals("0.0") || mileage.equals("0") || mileage.equals("0.") || mileage.endsWith(".") || mileage.startsWith(".")) {
                        ToastUtils.show("请正确输入公里数");
                        return false;
                    }

                    // A new presenter is created on each send and given this view as its target.
                    CarValuationPresenter carValuationPresenter = new CarValuationPresenter(getIBuyCarValuationView());
                    carValuationPresenter.loadUseCarCost(getParams());
                    return true;

                }
                return false;
            }
        });

    }

    /**
     * Builds the request for op GetOldCarCost from the stored valuation data and the current
     * mileage. signParams and map carry the same six entries, so the sign value is computed over
     * exactly what is sent; a key added to one map must be added to the other. Throws if
     * buyCarValuationData has not been set.
     */
    private Map<String, String> getParams() {

        styleId = buyCarValuationData.getStyleId();
        cityId = buyCarValuationData.getCityId();
        regDate = buyCarValuationData.getRegDate();

        Map<String, Object> signParams = new HashMap<String, Object>();
        signParams.put("op", "GetOldCarCost");
        signParams.put("sourcetype", "3");
        signParams.put("styleid", styleId);
        signParams.put("CityId", cityId);
        signParams.put("mileage", mileage);
        signParams.put("regdate", regDate);

        Map<String, String> map = new HashMap<String, String>();
        map.put("op", "GetOldCarCost");
        map.put("sourcetype", "3");
        map.put("styleid", styleId);
        map.put("CityId", cityId);
        map.put("mileage", mileage);
        map.put("regdate", regDate);
        map.put("sign", SignUtils.sign(signParams));

        return map;
    }

    PieChart pieChart;
    private Legend legend;

    /**
     * count only selects legend labels into xValue; the five entries are always built. Entry order
     * is fuel, insurance, maintenance, taxes, depreciation, and the colour list below follows the
     * same order, so slice i gets colour i.
     */
    private PieData createPieData(int count, String oils, String depreciations, String taxes, String maintenances, String insurances) {
        String[] parties = new String[]{"折旧", "保险", "税费", "燃油", "保养"};
        ArrayList<String> xValue = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            xValue.add(parties[i]);
        }
        List<PieEntry> entries = new ArrayList<>();
        // Float.parseFloat throws on a null or non-numeric amount, so a bad server value aborts
        // the redraw.
        float oilsAmount = Float.parseFloat(oils);
        float insurancesAmount = Float.parseFloat(insurances);
        float maintenancesAmount = Float.parseFloat(maintenances);
        float taxesAmount = Float.parseFloat(taxes);
        float depreciationsAmount = Float.parseFloat(depreciations);
        entries.add(new PieEntry(oilsAmount, 0));
        entries.add(new PieEntry(insurancesAmount, 1));
        entries.add(new PieEntry(maintenancesAmount, 2));
        entries.add(new PieEntry(taxesAmount, 3));
        entries.add(new PieEntry(depreciationsAmount, 4));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(5f);
        dataSet.setDrawValues(false);
        dataSet.setSelectionShift(0f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(ContextCompat.getColor(getContext(), R.color.color_fuel));
        colors.add(ContextCompat.getColor(getContext(), R.color.color_insurance));
        colors.add(ContextCompat.getColor(getContext(), R.color.color_maintain));
        colors.add(ContextCompat.getColor(getContext(), R.color.color_expense));
        colors.add(ContextCompat.getColor(getContext(), R.color.color_depreciation));
        dataSet.setColors(colors);
        // This density-scaled spacing replaces the 5f set above; at 480 dpi it is 5 * 480 / 160 =
        // 15.
        dataSet.setSliceSpace(5f * (getResources().getDisplayMetrics().densityDpi / 160f));
        return new PieData(dataSet);
    }

    /**
     * Styles the chart as a non-interactive ring with a 69 percent hole and the start rotated 90
     * degrees; values are shown as percentages.
     */
    private void setupPieChart(PieData data) {
        pieChart.setHoleRadius(69f);
        pieChart.setDrawSliceText(false);
        pieChart.setTouchEnabled(false);
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextSize(16f);
        pieChart.setContentDescription("");
        pieChart.setDrawHoleEnabled(true);
        pieChart.setRotationAngle(90);
        pieChart.setDescription(null);
        pieChart.setUsePercentValues(true);
        legend = pieChart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        legend.setTextSize(12f);
        legend.setFormSize(10f);
        legend.setXEntrySpace(10f);
        legend.setYOffset(0f);
        legend.setWordWrapEnabled(true);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setTextColor(getResources().getColor(R.color.black));
        legend.setForm(Legend.LegendForm.SQUARE);
        // The legend is configured but then disabled, so only the text rows outside the chart
        // explain the colours.
        legend.setEnabled(false);
        pieChart.setData(data);
    }

    /**
     * Runs after setupPieChart so the centre text size set here, 16dp converted to pixels and then
     * to sp, replaces the plain 16f set there.
     */
    private void refreshCostView() {
        monthCostText.setText("该车月均使用成本为" + monthSumCost + "元");
        setupPieChart(createPieData(5, monthOils, monthDepreciations, monthTaxes, monthMaintenances, monthInsurances));
        pieChart.setCenterText(monthSumCost + "元");
        pieChart.setCenterTextColor(getResources().getColor(R.color.color_text_gray));
        pieChart.setCenterTextSize(DensityUtils.px2sp(getContext(), DensityUtils.dp2px(getContext(), 16f)));

        List<LegendEntry> legendEntries = new ArrayList<LegendEntry>();
        // An empty custom entry list leaves the legend with nothing to draw.
        legend.setCustom(legendEntries);
    }

    /**
     * This and the following ScrapValueView callbacks other than showCost have empty bodies, so
     * request progress, details, scrap values, warnings and errors produce no visible change in
     * this view.
     */
    @Override
    public void onRequestStart() {}

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void showDetail(BuyCarDetailResult detailResult) {
    }

    /**
     * Only the first entry of getOldCarCost is shown; an empty list throws. Unlike the setter,
     * this path never hides or re-shows the cost layouts.
     */
    @Override
    public void showCost(SingleCarCostBean bean) {

        OldCarCostBean oldCarCost = bean.getOldCarCost().get(0);
        buyCarValuationData.setOldCarCost(bean.getOldCarCost());
        monthOils = oldCarCost.getMonthOils();
        monthSumCost = oldCarCost.getMonthSumCost();
        monthInsurances = oldCarCost.getMonthInsurances();
        monthTaxes = oldCarCost.getMonthTaxs();
        monthMaintenances = oldCarCost.getMonthMaintences();
        monthDepreciations = oldCarCost.getMonthDepreciations();
        updateMonthCostTexts();

        // 刷新饼状图和文案数据
        refreshCostView();
        // Refreshes the chart with the new data and replays a one-second horizontal animation.
        pieChart.notifyDataSetChanged();
        pieChart.animateX(1000);
    }

    @Override
    public void showScrapValues(List<ScrapValueBean> scrapValueBeans) {
    }

    @Override
    public void onWarning(String warning) {
    }

    @Override
    public void onError(String error) {
    }

    /**
     * Returns this view so the presenter created on send can call back into it.
     */
    public ScrapValueView getIBuyCarValuationView() {
        return this;
    }

    /**
     * Must be called before the user can send a mileage. It reads the first OldCarCost entry
     * repeatedly, so the list must hold at least one item.
     */
    public void setValuationBuyCarBaseInfoData(NewBuyCarValuationData valuationBuyCarBaseInfoData) {
        buyCarValuationData=valuationBuyCarBaseInfoData;
        monthOils = valuationBuyCarBaseInfoData.getOldCarCost().get(0).getMonthOils();
        monthSumCost = valuationBuyCarBaseInfoData.getOldCarCost().get(0).getMonthSumCost();
        monthInsurances = valuationBuyCarBaseInfoData.getOldCarCost().get(0).getMonthInsurances();
        monthTaxes = valuationBuyCarBaseInfoData.getOldCarCost().get(0).getMonthTaxs();
        monthMaintenances = valuationBuyCarBaseInfoData.getOldCarCost().get(0).getMonthMaintences();
        monthDepreciations = valuationBuyCarBaseInfoData.getOldCarCost().get(0).getMonthDepreciations();
        // isEmpty runs first so an empty total is never parsed; a zero total hides both cost
        // layouts, e.g. "0.00" parses to 0 and hides them. Nothing here makes them visible again.
        if (com.garlanix.jzgoto.phone.utils.EmptyUtils.isEmpty(monthSumCost) || Float.parseFloat(monthSumCost) == 0 || Double.parseDouble(monthSumCost) == 0) {
            useCarCostLayout.setVisibility(GONE);
            costLayout.setVisibility(GONE);
        }
        yearAverageMileage = valuationBuyCarBaseInfoData.getYearAverageMileage();
        // setText fires the text watcher, so the seeded mileage goes through the same checks and
        // analytics event as typed input.
        mileageInput.setText(yearAverageMileage);
        updateMonthCostTexts();
        refreshCostView();
    }

    /**
     * Each amount equal to the exact string "0" shows a dash placeholder instead of a yuan amount;
     * "0.0" does not match and is shown as a number. A null amount throws on equals.
     */
    private void updateMonthCostTexts() {
        if (!monthOils.equals("0")) {
            monthOilsText.setText(monthOils + "元");
        } else {
            monthOilsText.setText(" ——");
        }
        if (!monthInsurances.equals("0")) {
            monthInsurancesText.setText(monthInsurances + "元");
        } else {
            monthInsurancesText.setText(" ——");
        }
        // A zero maintenance amount also shows promptText, and any other value hides it.
        if (!monthMaintenances.equals("0")) {
            monthMaintenancesText.setText(monthMaintenances + "元");
            promptText.setVisibility(GONE);
        } else {
            monthMaintenancesText.setText(" ——");
            promptText.setVisibility(VISIBLE);
        }
        if (!monthTaxes.equals("0")) {
            monthTaxesText.setText(monthTaxes + "元");
        } else {
            monthTaxesText.setText(" ——");
        }
        if (!monthDepreciations.equals("0")) {
            monthDepreciationsText.setText(monthDepreciations + "元");
        } else {
            monthDepreciationsText.setText(" ——");
        }
    }
}
