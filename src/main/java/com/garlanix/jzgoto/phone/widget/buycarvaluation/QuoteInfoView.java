/*
 * Shows three price tiles (low, medium, high) and a car-condition radio group, and keeps them in
 * step. Choosing a condition or tapping a tile picks one tier, fills the suggested range with that
 * tier's low and upper prices, swaps each tile between its checked and normal card, and reports
 * the choice to an optional callback. The tiles always show the C, B and A mid prices from the
 * bean, while the suggested range comes from the C, B or A bounds for ordinary, well and
 * excellent. setPrice must run before any interaction, because every handler reads priceInfo, and
 * it starts the view on the medium tier.
 */
package com.garlanix.jzgoto.phone.widget.buycarvaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buycarvaluation.QuoteInfoBean;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;

public class QuoteInfoView extends LinearLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Fields stay package-private because the binding class assigns them directly.
     */
    @BindView(R.id.tvQuoteTip)
    TextView tvQuoteTip;
    @BindView(R.id.tvLowPriceChecked)
    TextView tvLowPriceChecked;
    @BindView(R.id.llLowPriceChecked)
    CardView llLowPriceChecked;
    @BindView(R.id.tvLowPriceNormal)
    TextView tvLowPriceNormal;
    @BindView(R.id.iv_point1)
    ImageView ivPoint1;
    @BindView(R.id.cvLowPriceNormal)
    CardView cvLowPriceNormal;
    @BindView(R.id.iv_line1)
    ImageView ivLine1;
    @BindView(R.id.rlLowPrice)
    RelativeLayout rlLowPrice;
    @BindView(R.id.tvMediumPriceChecked)
    TextView tvMediumPriceChecked;
    @BindView(R.id.llMediumPriceChecked)
    CardView llMediumPriceChecked;
    @BindView(R.id.tvMediumPriceNormal)
    TextView tvMediumPriceNormal;
    @BindView(R.id.cvMediumPriceNormal)
    CardView cvMediumPriceNormal;
    @BindView(R.id.iv_point2)
    ImageView ivPoint2;
    @BindView(R.id.iv_line2)
    ImageView ivLine2;
    @BindView(R.id.rlMediumPrice)
    RelativeLayout rlMediumPrice;
    @BindView(R.id.tvHighPriceChecked)
    TextView tvHighPriceChecked;
    @BindView(R.id.llHighPriceChecked)
    CardView llHighPriceChecked;
    @BindView(R.id.tvHighPriceNormal)
    TextView tvHighPriceNormal;
    @BindView(R.id.cvHighPriceNormal)
    CardView cvHighPriceNormal;
    @BindView(R.id.iv_point3)
    ImageView ivPoint3;
    @BindView(R.id.iv_line3)
    ImageView ivLine3;
    @BindView(R.id.rlHighPrice)
    RelativeLayout rlHighPrice;
    @BindView(R.id.rbConditionOrdinary)
    RadioButton rbConditionOrdinary;
    @BindView(R.id.rbConditionWell)
    RadioButton rbConditionWell;
    @BindView(R.id.rbConditionExcellent)
    RadioButton rbConditionExcellent;
    @BindView(R.id.rgCarCondition)
    RadioGroup rgCarCondition;
    @BindView(R.id.tvSuggestPriceRange)
    TextView tvSuggestPriceRange;

    /**
     * Optional; when null, selections still update the UI but notify no one.
     */
    QuoteViewCallback callback;

    /**
     * Set only by setPrice and dereferenced by every selection handler.
     */
    QuoteInfoBean priceInfo;

    public QuoteInfoView(Context context) {
        super(context);
        initView(context);
    }

    public QuoteInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuoteInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * priceId is a radio button id when the change comes from the group, and a tile id when it
     * comes from a tile click.
     */
    public interface QuoteViewCallback {
        void onPriceSelected(int priceId);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ordinary maps to the low tier (C range, level 1), well to medium (B range, level 2) and
        // excellent to high (A range, level 3); any other id changes nothing.
        switch (checkedId) {
            case R.id.rbConditionWell:
                setPriceTexts(priceInfo.getC2BCMidPrice(), priceInfo.getC2BBMidPrice(),
                        priceInfo.getC2BAMidPrice(), priceInfo.getC2BBLowPrice(), priceInfo.getC2BBUpPrice());
                showMediumPriceState();

                setLevelIndicator(2);

                // Returning instead of breaking has the same effect, since nothing follows the
                // switch.
                if (callback == null) {
                    return;
                }
                callback.onPriceSelected(rbConditionWell.getId());
                break;
            case R.id.rbConditionOrdinary:
                setPriceTexts(priceInfo.getC2BCMidPrice(), priceInfo.getC2BBMidPrice(),
                        priceInfo.getC2BAMidPrice(), priceInfo.getC2BCLowPrice(), priceInfo.getC2BCUpPrice());
                showLowPriceState();

                setLevelIndicator(1);

                if (callback == null) {
                    return;
                }
                callback.onPriceSelected(rbConditionOrdinary.getId());
                break;
            case R.id.rbConditionExcellent:
                setPriceTexts(priceInfo.getC2BCMidPrice(), priceInfo.getC2BBMidPrice(),
                        priceInfo.getC2BAMidPrice(), priceInfo.getC2BALowPrice(), priceInfo.getC2BAUpPrice());
                showHighPriceState();

                setLevelIndicator(3);

                if (callback == null) {
                    return;
                }
                callback.onPriceSelected(rbConditionExcellent.getId());
                break;
        }
    }

    /**
     * Levels 1 to 3 show exactly one underline image; any other level leaves the current
     * visibility as it is.
     */
    private void setLevelIndicator(int level) {
        switch (level) {
            case 3:
                ivLine1.setVisibility(GONE);
                ivLine2.setVisibility(GONE);
                ivLine3.setVisibility(VISIBLE);

                break;
            case 2:
                ivLine1.setVisibility(GONE);
                ivLine2.setVisibility(VISIBLE);
                ivLine3.setVisibility(GONE);

                break;
            case 1:
                ivLine1.setVisibility(VISIBLE);
                ivLine2.setVisibility(GONE);
                ivLine3.setVisibility(GONE);

                break;
        }
    }

    @Override
    @OnClick({R.id.rlLowPrice, R.id.rlMediumPrice, R.id.rlHighPrice})
    public void onClick(View v) {
        // A tile that already matches the checked radio is ignored, so repeated taps neither
        // resend the callback nor log analytics again.
        switch (v.getId()) {
            case R.id.rlLowPrice:
                if (!rbConditionOrdinary.isChecked()) {
                    setPriceTexts(priceInfo.getC2BCMidPrice(), priceInfo.getC2BBMidPrice(),
                            priceInfo.getC2BAMidPrice(), priceInfo.getC2BCLowPrice(), priceInfo.getC2BCUpPrice());
                    showLowPriceState();

                    // This branch does not call setLevelIndicator itself; the underline follows
                    // the tier only through onCheckedChanged, when the group reports the radio
                    // change.
                    rbConditionOrdinary.setChecked(true);
                    rbConditionWell.setChecked(false);
                    rbConditionExcellent.setChecked(false);

                    if (callback == null) {
                        return;
                    }
                    callback.onPriceSelected(rlLowPrice.getId());
                }
                break;

            case R.id.rlMediumPrice:
                if (!rbConditionWell.isChecked()) {
                    setPriceTexts(priceInfo.getC2BCMidPrice(), priceInfo.getC2BBMidPrice(),
                            priceInfo.getC2BAMidPrice(), priceInfo.getC2BBLowPrice(), priceInfo.getC2BBUpPrice());
                    showMediumPriceState();

                    rbConditionOrdinary.setChecked(false);
                    rbConditionWell.setChecked(true);
                    rbConditionExcellent.setChecked(false);

                    if (callback == null) {
                        return;
                    }
                    callback.onPriceSelected(rlMediumPrice.getId());
                }
                break;

            case R.id.rlHighPrice:
                if (!rbConditionExcellent.isChecked()) {
                    setPriceTexts(priceInfo.getC2BCMidPrice(), priceInfo.getC2BBMidPrice(),
                            priceInfo.getC2BAMidPrice(), priceInfo.getC2BALowPrice(), priceInfo.getC2BAUpPrice());
                    showHighPriceState();

                    rbConditionOrdinary.setChecked(false);
                    rbConditionWell.setChecked(false);
                    rbConditionExcellent.setChecked(true);

                    if (callback == null) {
                        return;
                    }
                    callback.onPriceSelected(rlHighPrice.getId());
                }
                break;
        }
    }

    private void initView(Context context) {
        // Inflating with a null root drops the layout root's own params, so match-parent width and
        // wrap-content height are set explicitly before the view is added.
        View view = LayoutInflater.from(context).inflate(R.layout.view_quote_info, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Fields must be bound before the next line, which needs rgCarCondition already assigned.
        ButterKnife.bind(this, view);
        rgCarCondition.setOnCheckedChangeListener(this);
        addView(view);
    }

    /**
     * Each mid price goes to both the normal and the checked text of its tile, so whichever card
     * is visible shows it. The range joins the tier's bounds with a dash and the 万 unit: "8.5" and
     * "9.2" become "8.5—9.2万", and a null bound appears as the word null.
     */
    private void setPriceTexts(String lowPrice, String mediumPrice, String highPrice, String suggestLowPrice,
                               String suggestHighPrice) {
        tvLowPriceNormal.setText(lowPrice);
        tvLowPriceChecked.setText(lowPrice);
        tvMediumPriceNormal.setText(mediumPrice);
        tvMediumPriceChecked.setText(mediumPrice);
        tvHighPriceNormal.setText(highPrice);
        tvHighPriceChecked.setText(highPrice);
        tvSuggestPriceRange.setText(suggestLowPrice + "—" + suggestHighPrice + "万");
    }

    /**
     * Exactly one checked card is visible and that tile's normal card is hidden, while the other
     * two tiles show their normal cards. Each call logs an analytics event, even when it repeats
     * the same tier.
     */
    private void showLowPriceState() {
        llLowPriceChecked.setVisibility(VISIBLE);
        llMediumPriceChecked.setVisibility(GONE);
        llHighPriceChecked.setVisibility(GONE);

        cvLowPriceNormal.setVisibility(GONE);
        cvMediumPriceNormal.setVisibility(VISIBLE);
        cvHighPriceNormal.setVisibility(VISIBLE);

        AnalyticsUtils.onEvent(getContext(), "V511_SellValuation_PriceLow_Button");
    }

    private void showMediumPriceState() {
        llLowPriceChecked.setVisibility(GONE);
        llMediumPriceChecked.setVisibility(VISIBLE);
        llHighPriceChecked.setVisibility(GONE);

        cvLowPriceNormal.setVisibility(VISIBLE);
        cvMediumPriceNormal.setVisibility(GONE);
        cvHighPriceNormal.setVisibility(VISIBLE);

        AnalyticsUtils.onEvent(getContext(), "V505_SellValuation_PriceMid_Button");

    }

    private void showHighPriceState() {
        llLowPriceChecked.setVisibility(GONE);
        llMediumPriceChecked.setVisibility(GONE);
        llHighPriceChecked.setVisibility(VISIBLE);

        cvLowPriceNormal.setVisibility(VISIBLE);
        cvMediumPriceNormal.setVisibility(VISIBLE);
        cvHighPriceNormal.setVisibility(GONE);

        AnalyticsUtils.onEvent(getContext(), "V505_SellValuation_PriceUp_Button");
    }

    /**
     * priceInfo is stored before any setChecked, because checking the radio fires
     * onCheckedChanged, which reads it.
     */
    public void setPrice(QuoteInfoBean priceBean) {
        priceInfo = priceBean;
        // If well is already checked, setChecked(true) would report no change, so the medium tier
        // is applied and announced here directly.
        if (rbConditionWell.isChecked()) {
            setPriceTexts(priceBean.getC2BCMidPrice(), priceBean.getC2BBMidPrice(),
                    priceBean.getC2BAMidPrice(), priceBean.getC2BBLowPrice(), priceBean.getC2BBUpPrice());
            showMediumPriceState();

            if (callback != null) {
                callback.onPriceSelected(rbConditionWell.getId());
            }
        } else {
            rbConditionWell.setChecked(true);
        }

        // Medium is always the starting tier, so its underline is shown on both paths.
        setLevelIndicator(2);

        int type = priceBean.getType();
        int quoteType = priceBean.getQuoteType();
        // Type 0 picks the buy_car tip strings and any other type the sell_car ones; within each
        // pair, quoteType 0 picks the dealer string and any other value the personal one.
        if (type == 0) {
            // 买车询底价
            if (quoteType == 0) {
                tvQuoteTip.setText(getResources().getString(R.string.buy_car_dealer_quote_tip));
            } else {
                tvQuoteTip.setText(getResources().getString(R.string.buy_car_personal_quote_tip));
            }
        } else {
            // 卖车询底价
            if (quoteType == 0) {
                tvQuoteTip.setText(getResources().getString(R.string.sell_car_dealer_quote_tip));
            } else {
                tvQuoteTip.setText(getResources().getString(R.string.sell_car_personal_quote_tip));
            }
        }
    }

    public void setQuoteViewCallBack(QuoteViewCallback callback) {
        this.callback = callback;
    }
}
