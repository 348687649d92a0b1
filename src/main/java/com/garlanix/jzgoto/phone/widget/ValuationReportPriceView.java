/*
 * Shows dealer mid prices, and optionally personal-seller prices, for three condition levels in
 * buy or sell mode. The level is chosen with a radio group and, when AppConfig.showPriceSlider is
 * set, also with a draggable slider. setBuyPrice or setSellPrice writes the price texts and range
 * strings, computes the three slider stops, then clears and re-checks the radio group. The radio
 * listener moves the slider and calls a select method that recolors and resizes texts, swaps the
 * range text and notifies levelListener. A drag release snaps the slider and checks the nearest
 * button, so both inputs end in the same select path.
 */
package com.garlanix.jzgoto.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.AppConfig;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;

import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * 估值报告中按车况级别展示价格的视图，可通过单选或拖动滑块切换级别
 */

public class ValuationReportPriceView extends LinearLayout {
    private RadioGroup levelRadio;
    private TextView aboutDaySummary, generalSummary, goodSummary, excellentSummary;
    private RelativeLayout leftLayout, middleLayout, rightLayout;
    private TextView generalPrice, goodPrice, excellentPrice, aboutDayPrice;
    private TextView rangeText, rangeSummary, generalLabel, summaryLabel;
    /**
     * Receives 1, 2 or 3 for excellent, good or general on each selection.
     */
    ViewLevelListener levelListener;
    private View generalRangeView, summaryRangeView;
    private CustomMoveImageView slider;
    /**
     * Buy-mode range strings in the form "low—high万", built by setBuyPrice; they are null until
     * then.
     */
    private String generalRange, goodRange, excellentRange;
    private Context context;
    /**
     * Sell-mode range strings, kept apart so switching modes never overwrites the buy set.
     */
    private String sellGeneralRange, sellGoodRange, sellExcellentRange;

    /**
     * Decides which set of range strings the select methods show; set by setBuyPrice and
     * setSellPrice.
     */
    private boolean sellMode; // 卖车
    /**
     * The slider's own LayoutParams, fetched once; every move changes this object and reapplies it
     * with setLayoutParams.
     */
    RelativeLayout.LayoutParams sliderParams;

    public ValuationReportPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ValuationReportPriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // Views are bound before listeners are attached, because the initial check inside initData
        // already uses them.
        initView();

        initData();

    }

    /**
     * Slider left margins in pixels for the C, B and A stops, set by computeSliderPositions and
     * zero before that.
     */
    int generalPos, goodPos, excellentPos;
    /**
     * Midpoints between neighbouring stops, used to snap a released slider.
     */
    int generalGoodBoundary, goodExcellentBoundary;

    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.valuation_report_view, this);
        levelRadio = (RadioGroup) findViewById(R.id.main_radio);

        aboutDaySummary = (TextView) findViewById(R.id.tvAboutDayS);
        generalSummary = (TextView) findViewById(R.id.tvGeneralS);
        goodSummary = (TextView) findViewById(R.id.tvGoodS);
        excellentSummary = (TextView) findViewById(R.id.tvExcellentS);

        leftLayout = (RelativeLayout) findViewById(R.id.rlL);
        middleLayout = (RelativeLayout) findViewById(R.id.rlM);
        rightLayout = (RelativeLayout) findViewById(R.id.rlR);

        generalPrice = (TextView) findViewById(R.id.tvGeneralG);
        goodPrice = (TextView) findViewById(R.id.tvGoodG);
        excellentPrice = (TextView) findViewById(R.id.tvExcellentG);
        aboutDayPrice = (TextView) findViewById(R.id.tvAboutDayG);
        rangeText = (TextView) findViewById(R.id.tvIntervalG);
        rangeSummary = (TextView) findViewById(R.id.tvIntervalS);
        generalRangeView = findViewById(R.id.llRangeG);
        summaryRangeView = findViewById(R.id.llRangeS);

        generalLabel = (TextView) findViewById(R.id.tvPriceLabelG);
        summaryLabel = (TextView) findViewById(R.id.tvPriceLabelS);

        // 滑条标尺控件
        slider = (CustomMoveImageView) findViewById(R.id.miv);
        sliderParams = (RelativeLayout.LayoutParams) slider.getLayoutParams();

        // In slider mode the middle price block stays hidden, and the select methods stop toggling
        // the three blocks.
        if (AppConfig.showPriceSlider) {
            middleLayout.setVisibility(GONE);
            slider.setVisibility(VISIBLE);
        }
    }

    private void initData() {
        levelRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbExcellent:
                        // The slider jumps to the chosen stop before the texts are restyled.
                        sliderParams.leftMargin = excellentPos;
                        slider.setLayoutParams(sliderParams);
                        selectExcellent();
                        break;
                    case R.id.rbGeneral:
                        sliderParams.leftMargin = generalPos;
                        slider.setLayoutParams(sliderParams);
                        selectGeneral();
                        break;
                    case R.id.rbGood:
                        sliderParams.leftMargin = goodPos;
                        slider.setLayoutParams(sliderParams);
                        selectGood();
                        break;
                }
            }
        });
        // This first check runs the listener at once, while the stops are still zero and the range
        // strings null, so the slider sits at margin 0 until data arrives.
        levelRadio.check(R.id.rbGood);
        goodSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium_16));

        // 拖动停下后吸附到最近的级别并同步单选
        slider.setiUpEvent(new CustomMoveImageView.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int index) {
                // With stops 150, 465 and 780, the boundaries are 307 and 622. A release at 300
                // snaps to C, 307 through 622 snaps to B, and 700 snaps to A. Positions below 150
                // or above 780 match no branch and leave the slider where it was dropped.
                if (index < generalGoodBoundary && index >= generalPos) {
                    sliderParams.leftMargin = generalPos;
                    slider.setLayoutParams(sliderParams);
                    // Checking the button runs the radio listener, which moves the slider again
                    // and runs the select method.
                    levelRadio.check(R.id.rbGeneral);
                } else if ((index <= goodExcellentBoundary && index >= generalGoodBoundary) || index == goodPos) {
                    sliderParams.leftMargin = goodPos;
                    slider.setLayoutParams(sliderParams);
                    levelRadio.check(R.id.rbGood);
                } else if (index > goodExcellentBoundary && index <= excellentPos) {
                    sliderParams.leftMargin = excellentPos;
                    slider.setLayoutParams(sliderParams);
                    levelRadio.check(R.id.rbExcellent);
                }

            }
        });


    }


    private void selectGeneral() {
        // Blue marks the chosen level in both the personal and the dealer rows, and the other two
        // levels turn grey.
        generalPrice.setTextColor(getResources().getColor(R.color.blue_1A4BF6));
        generalSummary.setTextColor(getResources().getColor(R.color.blue_1A4BF6));
        goodPrice.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));
        goodSummary.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));
        excellentPrice.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));
        excellentSummary.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));

        // Without the slider, only the block under the chosen level is visible.
        if (!AppConfig.showPriceSlider) {
            leftLayout.setVisibility(VISIBLE);
            middleLayout.setVisibility(GONE);
            rightLayout.setVisibility(GONE);
        }

        // The chosen dealer summary grows to the 16 size, and the others use 14.
        generalSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium_16));
        goodSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium_14));
        excellentSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium_14));

        // 切换区间
        if (sellMode) {
            rangeText.setText(sellGeneralRange);
            rangeSummary.setText(sellGeneralRange);
        } else {
            rangeText.setText(generalRange);
            rangeSummary.setText(generalRange);
        }
        if (levelListener != null) {
            // Code 3 means general, the same code setDefaultLevel accepts.
            levelListener.onLevelChanged(3);
        }
    }

    /**
     * Same steps as selectGeneral, with good highlighted, the middle block shown and code 2
     * reported.
     */
    private void selectGood() {

        generalPrice.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));
        generalSummary.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));
        goodPrice.setTextColor(getResources().getColor(R.color.blue_1A4BF6));
        goodSummary.setTextColor(getResources().getColor(R.color.blue_1A4BF6));
        excellentPrice.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));
        excellentSummary.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));
        if (!AppConfig.showPriceSlider) {
            leftLayout.setVisibility(GONE);
            middleLayout.setVisibility(VISIBLE);
            rightLayout.setVisibility(GONE);
        }

        generalSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium_14));
        goodSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium_16));
        excellentSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium_14));

        // 切换区间
        if (sellMode) {
            rangeText.setText(sellGoodRange);
            rangeSummary.setText(sellGoodRange);
        } else {
            rangeText.setText(goodRange);
            rangeSummary.setText(goodRange);
        }

        if (levelListener != null) {
            levelListener.onLevelChanged(2);
        }
    }


    /**
     * Same steps again, with excellent highlighted, the right block shown and code 1 reported.
     */
    private void selectExcellent() {
        generalPrice.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));
        generalSummary.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));
        goodPrice.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));
        goodSummary.setTextColor(getResources().getColor(R.color.color_grey_BEBEBE));
        excellentPrice.setTextColor(getResources().getColor(R.color.blue_1A4BF6));
        excellentSummary.setTextColor(getResources().getColor(R.color.blue_1A4BF6));
        if (!AppConfig.showPriceSlider) {
            leftLayout.setVisibility(GONE);
            middleLayout.setVisibility(GONE);
            rightLayout.setVisibility(VISIBLE);
        }

        generalSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium_14));
        goodSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium_14));
        excellentSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_medium_16));

        // 切换区间
        if (sellMode) {
            rangeText.setText(sellExcellentRange);
            rangeSummary.setText(sellExcellentRange);
        } else {
            rangeText.setText(excellentRange);
            rangeSummary.setText(excellentRange);
        }

        if (levelListener != null) {
            levelListener.onLevelChanged(1);
        }
    }

    public interface ViewLevelListener {
        void onLevelChanged(int level);
    }

    /**
     * Replaces any earlier listener; only later selections are reported.
     */
    public void setIChangelevel(ViewLevelListener changelevel) {
        this.levelListener = changelevel;
    }

    /**
     * 显示个人报价或者车商报价的部分
     *
     * @param isShow true 显示个人报价部分,false 隐藏个人报价部分
     */
    private void setShowPersonInfo(boolean isShow) {
        // Both labels appear, the range moves from the block under the first label to the summary
        // block, and the personal prices and explanatory notes are shown.
        if (isShow) {
            generalLabel.setText("个人报价");
            summaryLabel.setText("车商报价");
            summaryLabel.setVisibility(VISIBLE);

            generalRangeView.setVisibility(GONE);
            summaryRangeView.setVisibility(VISIBLE);

            generalPrice.setVisibility(View.VISIBLE);
            goodPrice.setVisibility(View.VISIBLE);
            excellentPrice.setVisibility(View.VISIBLE);
            aboutDayPrice.setVisibility(VISIBLE);
            aboutDaySummary.setVisibility(View.VISIBLE);

        } else {
            // Only one label remains, now titled as the dealer price, and the range is shown under
            // it while all personal parts are hidden.
            generalLabel.setText("车商报价");
            summaryLabel.setVisibility(GONE);

            generalRangeView.setVisibility(VISIBLE);
            summaryRangeView.setVisibility(GONE);

            generalPrice.setVisibility(View.GONE);
            goodPrice.setVisibility(View.GONE);
            excellentPrice.setVisibility(View.GONE);
            aboutDayPrice.setVisibility(GONE);
            aboutDaySummary.setVisibility(View.GONE);

        }
    }

    /**
     * 计算slider的位置
     */

    public void computeSliderPositions() {
        // Widths come from the laid-out views; before the first layout pass getWidth returns 0.
        int tvGeneralGWsize = generalPrice.getWidth();
        int padding = com.blankj.utilcode.utils.SizeUtils.dp2px(30.0F);
        int mivWsize = slider.getWidth();

        // Example at density 3, with generalPrice 180 px wide and the slider 60 px: generalPos =
        // 90 - 30 + 90 = 150, which centres the slider under the C price column.
        generalPos = tvGeneralGWsize / 2 - mivWsize / 2 + padding;
        // Content width is the screen width less 30dp. At 1080 px it is 990, so goodPos = 495 - 30
        // = 465 and excellentPos = 990 - 90 - 90 - 30 = 780, mirroring generalPos from the right.
        int contentWidth = com.blankj.utilcode.utils.ScreenUtils.getScreenWidth() - com.blankj.utilcode.utils.SizeUtils.dp2px(30.0F);
        goodPos = contentWidth / 2 - mivWsize / 2;
        excellentPos = contentWidth - padding - tvGeneralGWsize / 2 - mivWsize / 2;

        slider.setLeftRange(generalPos, goodPos, excellentPos);

        LogUtils.log("calculateIndex", "tvGeneralGWsize = " + tvGeneralGWsize);
        LogUtils.log("calculateIndex", "mivWsize = " + mivWsize);

        // The boundaries are the midpoints between stops, 307 and 622 in the example.
        generalGoodBoundary = generalPos + (goodPos - generalPos) / 2;
        goodExcellentBoundary = goodPos + (excellentPos - goodPos) / 2;

        // This only changes the shared params object; the move takes effect on the next
        // setLayoutParams, which the following check triggers.
        sliderParams.leftMargin = goodPos;
    }


    /**
     * 设置买车页面数据显示部分
     */
    public void setBuyPrice(NewBuyCarValuationData result) {
        sellMode = false;
        // Personal-price parts are shown or hidden before any text is filled.
        setShowPersonInfo(result.isPersonalPriceShow());
        // Dealer (B2C) mid prices go to the summaries, and personal (C2C) mid prices go to the
        // price row.
        generalSummary.setText(result.getB2CCMidPrice() + "(万)");
        goodSummary.setText(result.getB2CBMidPrice() + "(万)");
        excellentSummary.setText(result.getB2CAMidPrice() + "(万)");
        generalPrice.setText(result.getC2CCMidPrice() + "(万)");
        goodPrice.setText(result.getC2CBMidPrice() + "(万)");
        excellentPrice.setText(result.getC2CAMidPrice() + "(万)");
        // Range strings must exist before the radio group is checked, because the select methods
        // read them.
        generalRange = result.getB2CCLowPrice() + "—" + result.getB2CCUpPrice() + "万";
        goodRange = result.getB2CBLowPrice() + "—" + result.getB2CBUpPrice() + "万";
        excellentRange = result.getB2CALowPrice() + "—" + result.getB2CAUpPrice() + "万";
        // B's range is shown at first and is replaced by the selected level's range once a button
        // is checked.
        rangeText.setText(goodRange);
        rangeSummary.setText(goodRange);

        aboutDayPrice.setText("个人报价略低，因个人车主直卖无中间商赚差价");
        aboutDaySummary.setText("车商报价较高，因商家保留利润空间");

        // Stops are computed before the check, so the listener moves the slider to a real
        // position.
        computeSliderPositions();
        // Clearing first makes the next check run the listener even when the level has not
        // changed. A level outside 1 to 3 then leaves nothing checked and B's range on screen.
        levelRadio.clearCheck();
        setDefaultLevel(result.getLevel());
    }

    /**
     * 按级别（1 优秀、2 良好、3 一般）选中对应按钮
     *
     * @param level 默认级别
     */
    public void setDefaultLevel(int level) {
        // Other values check nothing.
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

    public void setSellPrice(ValuationSellCarResult result) {
        // Only sellMode and the sell range fields change here; the buy strings stay as they were.
        sellMode = true;
        setShowPersonInfo(result.isPersonalPriceShow());
        // C2B dealer mid prices go to the summaries, and the personal row again shows C2C mid
        // prices.
        generalSummary.setText(result.getC2BCMidPrice() + "(万)");
        goodSummary.setText(result.getC2BBMidPrice() + "(万)");
        excellentSummary.setText(result.getC2BAMidPrice() + "(万)");
        generalPrice.setText(result.getC2CCMidPrice() + "(万)");
        goodPrice.setText(result.getC2CBMidPrice() + "(万)");
        excellentPrice.setText(result.getC2CAMidPrice() + "(万)");

        sellGeneralRange = result.getC2BCLowPrice() + "—" + result.getC2BCUpPrice() + "万";
        sellGoodRange = result.getC2BBLowPrice() + "—" + result.getC2BBUpPrice() + "万";
        sellExcellentRange = result.getC2BALowPrice() + "—" + result.getC2BAUpPrice() + "万";

        rangeText.setText(sellGoodRange);
        rangeSummary.setText(sellGoodRange);

        // In sell mode the notes contrast how fast each kind of sale closes, in place of the
        // buy-mode price notes.
        aboutDayPrice.setText("成交速度慢约（3~15天）");
        aboutDaySummary.setText("成交速度快约（1~2天）");

        computeSliderPositions();
        levelRadio.clearCheck();
        setDefaultLevel(result.getLevel());

    }
}
