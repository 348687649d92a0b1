/*
 * Shows the dealer price interval for one of three condition levels as a bar with a marker and
 * labels, fed by either buy-side or sell-side valuation data. setBuyPrice or setSellPrice fills
 * levelRanges with low, mid and high price strings keyed 0, 1 and 2, then checks a radio button
 * through setDefaultLevel. The radio listener restyles the end summaries, notifies levelListener,
 * moves the bar, marker and labels, and writes the interval texts. Bar width and step sizes are
 * computed once from the screen width during construction, and every later move uses them. Radio
 * keys 0/1/2 (A/B/C) are reported to the listener as levels 1/2/3.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

import secondcar.jzg.jzglib.utils.LogUtils;

public class ValuationReportPriceDealerView extends LinearLayout {

    private RadioGroup levelRadio;
    private TextView generalSummary;
    private TextView goodSummary;
    private TextView excellentSummary;
    private TextView intervalSummary;
    private View rangeView;
    private TextView rangeLeftText;
    private TextView rangeRightText;
    private RelativeLayout rangeBottomLayout;
    private View rangeContainer;

    private ImageView marker;
    private Context context;

    // 区间条宽度与左右偏移步长（由屏幕宽度计算）
    int rangeWidth;
    /**
     * Horizontal space in pixels (45dp) taken off the screen width before the bar is sized,
     * recomputed by adjustRangeWidths.
     */
    int padding;
    /**
     * leftStep moves the bar and marker, and rightStep moves the bottom label layout; the 100
     * defaults are replaced in the constructor before any level can be chosen.
     */
    int leftStep = 100, rightStep = 100;

    // 各级别价格区间（单位：万），键 0/1/2 对应 A/B/C 级
    Map<Integer, PriceRange> levelRanges = new HashMap<>();

    // 是否为卖车评估模式
    private boolean sellMode;
    /**
     * Receives 1, 2 or 3 (A, B, C) on each selection; while null, selections are not reported.
     */
    DealerLevelListener levelListener;

    public ValuationReportPriceDealerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views must be bound and sized before setupListeners, because the radio listener works on
     * them directly.
     */
    public ValuationReportPriceDealerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        setupListeners();
    }

    /**
     * 根据屏幕尺寸计算区间条宽度与偏移步长
     */
    private void adjustRangeWidths() {
        // Screen width is used instead of this view's measured width, so sizes are known at
        // construction before any layout pass.
        int width = ScreenUtils.getScreenWidth(context);
        LogUtils.log("TAG", "屏幕宽度:" + width);
        padding = ScreenUtils.dp2px(context, 45);
        LogUtils.log("TAG", "padding:" + padding);

        int effectiveWidth = width - padding;
        // Example at 1080 px wide and density 3: padding is 135, effective width 945, rangeWidth
        // 945*154/330 = 441, and leftStep (945-441)/2 = 252.
        rangeWidth = effectiveWidth * 154 / 330;
        leftStep = (effectiveWidth - rangeWidth) / 2;

        RelativeLayout.LayoutParams rangeParams = (RelativeLayout.LayoutParams) rangeView.getLayoutParams();
        rangeParams.width = rangeWidth;
        LogUtils.log("TAG", "rangeWidth:" + rangeWidth);
        rangeView.setLayoutParams(rangeParams);

        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) rangeBottomLayout.getLayoutParams();
        // The bottom label layout is the bar plus 25dp, which is 516 px in the example.
        bottomParams.width = rangeWidth + ScreenUtils.dp2px(context, 25);

        effectiveWidth = width - padding - rangeWidth;
        // The space beside the bar, less 20dp, is halved; in the example this gives
        // (1080-135-441-60)/2 = 222.
        rightStep = (effectiveWidth - ScreenUtils.dp2px(context, 20)) / 2;

        rangeBottomLayout.setLayoutParams(bottomParams);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.valuation_report_dealer_view, this);

        levelRadio = findViewById(R.id.main_radio);
        rangeView = findViewById(R.id.range_view);
        rangeLeftText = findViewById(R.id.tvRangeLeft);
        rangeRightText = findViewById(R.id.tvRangeRight);
        rangeBottomLayout = findViewById(R.id.rlRangeBottom);
        rangeContainer = findViewById(R.id.relRange);

        generalSummary = findViewById(R.id.tvGeneralS);
        goodSummary = findViewById(R.id.tvGoodS);
        excellentSummary = findViewById(R.id.tvExcellentS);

        intervalSummary = findViewById(R.id.tvIntervalS);
        marker = findViewById(R.id.miv);

        // Sizing here means the steps exist before the first selection can move anything.
        adjustRangeWidths();
    }

    private void setupListeners() {
        levelRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index passed on is the levelRanges key: 0 is excellent, 1 is good, 2 is
                // general. The select method runs first, so the listener is told before the bar
                // and texts move.
                switch (checkedId) {
                    case R.id.rbExcellent:
                        selectExcellent();
                        setRangeViewLocation(0);
                        updateRangeTexts(0);
                        rangeLeftText.setVisibility(VISIBLE);
                        rangeRightText.setVisibility(GONE);
                        break;
                    case R.id.rbGeneral:
                        selectGeneral();
                        setRangeViewLocation(2);
                        updateRangeTexts(2);
                        rangeLeftText.setVisibility(GONE);
                        rangeRightText.setVisibility(VISIBLE);
                        break;
                    case R.id.rbGood:
                        selectGood();
                        setRangeViewLocation(1);
                        updateRangeTexts(1);
                        rangeLeftText.setVisibility(VISIBLE);
                        rangeRightText.setVisibility(VISIBLE);
                        break;
                }

            }
        });
    }

    /**
     * 选择 C 级（一般）：仅显示右侧区间
     */
    private void selectGeneral() {
        // Only the two end summaries are restyled; goodSummary serves as the moving mid-price
        // label.
        applyHighlightStyle(generalSummary);
        applyNormalStyle(excellentSummary);
        rangeLeftText.setVisibility(GONE);
        rangeRightText.setVisibility(VISIBLE);
        if (levelListener != null) {
            levelListener.onLevelChanged(3);
        }
    }

    /**
     * 选择 B 级（良好）：两边区间
     */
    private void selectGood() {
        // In the middle level, neither end summary is highlighted.
        applyNormalStyle(generalSummary);
        applyNormalStyle(excellentSummary);
        rangeLeftText.setVisibility(VISIBLE);
        rangeRightText.setVisibility(VISIBLE);
        if (levelListener != null) {
            levelListener.onLevelChanged(2);
        }
    }

    /**
     * 选择 A 级（优秀）：仅显示左侧区间
     */
    private void selectExcellent() {
        applyNormalStyle(generalSummary);
        applyHighlightStyle(excellentSummary);
        rangeLeftText.setVisibility(VISIBLE);
        rangeRightText.setVisibility(GONE);
        if (levelListener != null) {
            levelListener.onLevelChanged(1);
        }
    }

    /**
     * 设置文字样式：普通样式的颜色、字体与字号
     */
    private void applyNormalStyle(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.color_grey_999999));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_small_12));
    }

    /**
     * 设置文字样式：高亮样式的颜色、字体与字号
     */
    private void applyHighlightStyle(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.red_FF2626));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium_16));
    }

    /**
     * 根据级别更新区间与总结文本
     */
    private void updateRangeTexts(int level) {
        // A missing key, as before any price data arrives, leaves the texts unchanged, but the
        // visibility rules below still apply.
        PriceRange range = levelRanges.get(level);
        if (range != null) {
            rangeLeftText.setText(range.getLow() + "万");
            rangeRightText.setText(range.getHigh() + "万");
            // 中间指示显示该级别的中间价
            goodSummary.setText(range.getMid() + "万");
            // The interval reads as "low-high万" for the chosen level.
            intervalSummary.setText(range.getLow() + "-" + range.getHigh() + "万");
        }

        // 根据级别显示左右区间文字
        if (level == 0) {
            rangeLeftText.setVisibility(VISIBLE);
            rangeRightText.setVisibility(GONE);
        } else if (level == 1) {
            rangeLeftText.setVisibility(VISIBLE);
            rangeRightText.setVisibility(VISIBLE);
        } else if (level == 2) {
            rangeLeftText.setVisibility(GONE);
            rangeRightText.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置区间条与中间指示的位置
     */
    private void setRangeViewLocation(int position) {
        RelativeLayout.LayoutParams rangeParams = (RelativeLayout.LayoutParams) rangeView.getLayoutParams();
        // The bar shifts right as the key falls: key 2 gives margin 0, and key 0 gives 2*leftStep,
        // which is 504 px in the width example.
        rangeParams.leftMargin = leftStep * (2 - position);
        rangeView.setLayoutParams(rangeParams);

        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) rangeBottomLayout.getLayoutParams();
        // The bottom labels move by rightStep, so they track the bar at their own spacing.
        bottomParams.leftMargin = rightStep * (2 - position);
        rangeBottomLayout.setLayoutParams(bottomParams);

        PriceRange range = levelRanges.get(position);
        if (range != null) {
            int low = 100;
            int high = 200;
            int mid = 150;
            try {
                // Prices in 万 are scaled by 100 to ints. If a parse throws, the values parsed
                // before it are kept and the rest keep these defaults.
                low = (int) (Double.parseDouble(range.getLow()) * 100);
                high = (int) (Double.parseDouble(range.getHigh()) * 100);
                mid = (int) (Double.parseDouble(range.getMid()) * 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 按中间价在区间内的比例定位指示
            double ratio = (mid - low) * 1.0 / (high - low);
            RelativeLayout.LayoutParams markerParams = (RelativeLayout.LayoutParams) marker.getLayoutParams();
            markerParams.leftMargin = leftStep * (2 - position) + (int) (rangeWidth * ratio);
            marker.setLayoutParams(markerParams);

            // 中间价文字向左偏移 8dp
            RelativeLayout.LayoutParams goodParams = (RelativeLayout.LayoutParams) goodSummary.getLayoutParams();
            // Uses the same offset as the marker, so the mid-price text follows it along the bar.
            goodParams.leftMargin = leftStep * (2 - position) + (int) (ratio * rangeWidth) - ScreenUtils.dp2px(context, 8);
            goodSummary.setLayoutParams(goodParams);
        }
    }

    /**
     * 设置买车模式的价格与区间，并初始化 A/B/C 级范围
     */
    public void setBuyPrice(NewBuyCarValuationData data) {
        sellMode = false;
        // The end summaries frame the whole scale, with C's low price on one side and A's upper
        // price on the other.
        generalSummary.setText(data.getB2CCLowPrice() + "万");
        excellentSummary.setText(data.getB2CAUpPrice() + "万");
        // 按 C(2)/B(1)/A(0) 级存入低价、中间价、高价
        levelRanges.put(2, new PriceRange(
                data.getB2CCLowPrice(),
                data.getB2CCMidPrice(),
                data.getB2CCUpPrice()
        ));
        levelRanges.put(1, new PriceRange(
                data.getB2CBLowPrice(),
                data.getB2CBMidPrice(),
                data.getB2CBUpPrice()
        ));
        levelRanges.put(0, new PriceRange(
                data.getB2CALowPrice(),
                data.getB2CAMidPrice(),
                data.getB2CAUpPrice()
        ));

        // Ranges must be stored first, because checking a button runs the listener, which reads
        // levelRanges at once.
        setDefaultLevel(data.getLevel());
    }

    /**
     * 设置默认选中级别
     */
    public void setDefaultLevel(int level) {
        // Levels other than 1, 2 and 3 check nothing and leave the current selection as it was.
        switch (level) {
            case 1:
                levelRadio.check(R.id.rbExcellent);
                break;
            case 2:
                levelRadio.check(R.id.rbGood);
                break;
            case 3:
                levelRadio.check(R.id.rbGeneral);
                break;
        }
    }

    /**
     * 监听级别变化的回调
     */
    public interface DealerLevelListener {
        void onLevelChanged(int level);
    }

    /**
     * Replaces any earlier listener; only selections made after this call are reported.
     */
    public void setIChangelevel(DealerLevelListener changeLevel) {
        this.levelListener = changeLevel;
    }

    /**
     * 设置卖车模式的价格与区间，并初始化 A/B/C 级范围
     */
    public void setSellPrice(ValuationSellCarResult result) {
        // Same steps as setBuyPrice, but using the C2B sell prices.
        sellMode = true;
        generalSummary.setText(result.getC2BCLowPrice() + "万");
        excellentSummary.setText(result.getC2BAUpPrice() + "万");
        levelRanges.put(2, new PriceRange(
                result.getC2BCLowPrice(),
                result.getC2BCMidPrice(),
                result.getC2BCUpPrice()
        ));
        levelRanges.put(1, new PriceRange(
                result.getC2BBLowPrice(),
                result.getC2BBMidPrice(),
                result.getC2BBUpPrice()
        ));
        levelRanges.put(0, new PriceRange(
                result.getC2BALowPrice(),
                result.getC2BAMidPrice(),
                result.getC2BAUpPrice()
        ));
        setDefaultLevel(result.getLevel());
    }

}
