/*
 * Shows a retail price analysis for one of three quote levels: three doughnut charts with
 * percentages, price-band labels, a price range and a suggested price. updateData chooses which
 * set of strings to read from a QuoteInfoBean and which band to highlight, based on level. It
 * hides the whole view when all three percentages are exactly "0%". It fills the text labels and
 * then animates each chart from 0 to its percentage. The three colour fields are written in
 * updateData and read later by the animator listeners on every frame.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buycarvaluation.QuoteInfoBean;
import com.garlanix.jzgoto.phone.utils.MileageUtils;

/**
 * 零售数据分析view
 */

public class RetailDataAnalysisView extends LinearLayout {
    /**
     * Three charts, one per price band (low, medium, high), filled from the low, mid and up
     * percentage strings of the chosen level.
     */
    @BindView(R.id.lowPricePercentage)
    DoughnutChartView lowPricePercentage;
    @BindView(R.id.mediumPricePercentage)
    DoughnutChartView mediumPricePercentage;
    @BindView(R.id.highPricePercentage)
    DoughnutChartView highPricePercentage;
    /**
     * Band labels; whichever label matches the highlighted band gets the darker
     * new_font_grey_color_1 text colour in updateData.
     */
    @BindView(R.id.tvMinPrice)
    TextView tvMinPrice;
    @BindView(R.id.tvMidPrice)
    TextView tvMidPrice;
    @BindView(R.id.tvMaxPrice)
    TextView tvMaxPrice;
    @BindView(R.id.tvPriceRange)
    TextView tvPriceRange;
    @BindView(R.id.tvPriceSuggest)
    TextView tvPriceSuggest;

    /**
     * Chart colours for the current level. The animator listeners read them on each frame, so any
     * other level value leaves them at their previous values (0 before the first valid call).
     */
    private int lowPriceColor, mediumPriceColor, highPriceColor;

    /**
     * Each constructor ends in initView, so the bound fields are set however the view is created.
     */
    public RetailDataAnalysisView(Context context) {
        super(context);
        initView(context);
    }

    public RetailDataAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RetailDataAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated with no parent, so no layout params come from XML; MATCH_PARENT by
     * WRAP_CONTENT is set by hand before the view is added to this LinearLayout.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_retail_price_analysis, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * level 1 reads the C2BC values and highlights the low band, 2 reads C2BB and highlights the
     * middle, 3 reads C2BA and highlights the high band. For example, level 2 gives the medium
     * chart grey1 and the other two grey4. Any other level leaves every string null.
     */
    public void updateData(QuoteInfoBean result, int level) {
        String ordinary = null, well = null, excellent = null;
        String cheapPriceStr = null, midPriceStr = null, highPriceStr = null;
        switch (level) {
            case 1:
                ordinary = result.getC2BCLowPercentage();
                well = result.getC2BCMidPercentage();
                excellent = result.getC2BCUpPercentage();
                cheapPriceStr = result.getC2BCLowPrice();
                midPriceStr = result.getC2BCMidPrice();
                highPriceStr = result.getC2BCUpPrice();
                // grey1 marks the highlighted chart and grey4 the others; the same pattern repeats
                // in each case.
                lowPriceColor = getResources().getColor(R.color.grey1);
                mediumPriceColor = getResources().getColor(R.color.grey4);
                highPriceColor = getResources().getColor(R.color.grey4);
                tvMinPrice.setTextColor(getResources().getColor(R.color.new_font_grey_color_1));
                tvMidPrice.setTextColor(getResources().getColor(R.color.new_font_grey_color_2));
                tvMaxPrice.setTextColor(getResources().getColor(R.color.new_font_grey_color_2));
                break;
            case 3:
                ordinary = result.getC2BALowPercentage();
                well = result.getC2BAMidPercentage();
                excellent = result.getC2BAUpPercentage();
                cheapPriceStr = result.getC2BALowPrice();
                midPriceStr = result.getC2BAMidPrice();
                highPriceStr = result.getC2BAUpPrice();
                lowPriceColor = getResources().getColor(R.color.grey4);
                mediumPriceColor = getResources().getColor(R.color.grey4);
                highPriceColor = getResources().getColor(R.color.grey1);
                tvMinPrice.setTextColor(getResources().getColor(R.color.new_font_grey_color_2));
                tvMidPrice.setTextColor(getResources().getColor(R.color.new_font_grey_color_2));
                tvMaxPrice.setTextColor(getResources().getColor(R.color.new_font_grey_color_1));
                break;
            case 2:
                ordinary = result.getC2BBLowPercentage();
                well = result.getC2BBMidPercentage();
                excellent = result.getC2BBUpPercentage();
                cheapPriceStr = result.getC2BBLowPrice();
                midPriceStr = result.getC2BBMidPrice();
                highPriceStr = result.getC2BBUpPrice();
                lowPriceColor = getResources().getColor(R.color.grey4);
                mediumPriceColor = getResources().getColor(R.color.grey1);
                highPriceColor = getResources().getColor(R.color.grey4);
                tvMinPrice.setTextColor(getResources().getColor(R.color.new_font_grey_color_2));
                tvMidPrice.setTextColor(getResources().getColor(R.color.new_font_grey_color_1));
                tvMaxPrice.setTextColor(getResources().getColor(R.color.new_font_grey_color_2));
                break;
            default:
                break;
        }
        Log.e("www", "ordinary=" + ordinary + "=well=" + well + "==excellent=" + excellent);
        // Only the exact string "0%" counts as empty. For example "0%", "0%", "5%" keeps the view
        // visible, and so do null values, since equals on a literal returns false for null.
        if ("0%".equals(ordinary) && "0%".equals(well) && "0%".equals(excellent)) {
            RetailDataAnalysisView.this.setVisibility(View.GONE);
            Log.e("www", "11111111111");
        } else {
            RetailDataAnalysisView.this.setVisibility(View.VISIBLE);
            Log.e("www", "222222222");
        }

        // The parsed integers are the end values of the chart animations below.
        int ordinaryV = MileageUtils.percentToInt(ordinary);
        int wellV = MileageUtils.percentToInt(well);
        int excellentV = MileageUtils.percentToInt(excellent);

        // A max of 100 matches the percent scale, so "35%" animates up to 35 out of 100.
        lowPricePercentage.setMax(100);
        mediumPricePercentage.setMax(100);
        highPricePercentage.setMax(100);

        // The middle label spans from the low price to the high price; the mid price is shown only
        // as the suggestion. With low "8" and high "12" the labels read 小于8万, 8-12万 and 大于12万.
        tvMinPrice.setText("小于" + cheapPriceStr + "万");
        tvMidPrice.setText(cheapPriceStr + "-" + highPriceStr + "万");
        tvMaxPrice.setText("大于" + highPriceStr + "万");
        tvPriceRange.setText("价格区间为:" + cheapPriceStr + "-" + highPriceStr + "万，建议购入价格为：");
        tvPriceSuggest.setText(midPriceStr + "万");
        // All three animators start at once and run in parallel for 1000 ms. On each frame they
        // push the current integer and the colour field to their chart, so a chart only reaches
        // its final value at the end of the animation.
        ValueAnimator val = ValueAnimator.ofInt(0, ordinaryV);
        val.setDuration(1000);
        val.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                lowPricePercentage.setValue(currentValue, lowPriceColor);
            }
        });
        val.start();
        // Same one-second animation for the medium chart, up to the parsed mid percentage.
        ValueAnimator mediumVal = ValueAnimator.ofInt(0, wellV);
        mediumVal.setDuration(1000);
        mediumVal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                mediumPricePercentage.setValue(currentValue, mediumPriceColor);
            }
        });
        mediumVal.start();
        // Same one-second animation for the high chart, up to the parsed up percentage.
        ValueAnimator excellentVal = ValueAnimator.ofInt(0, excellentV);
        excellentVal.setDuration(1000);
        excellentVal.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                highPricePercentage.setValue(currentValue, highPriceColor);
            }
        });
        excellentVal.start();
    }
}
