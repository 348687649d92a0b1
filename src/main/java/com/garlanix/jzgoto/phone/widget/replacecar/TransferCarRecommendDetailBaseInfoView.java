/*
 * Renders the header of a recommended-car detail: name, guide price, discount price, an average
 * monthly cost range, and a resale-value ranking line with a rank badge. bindData reads a
 * recommendation detail result and the user's valuation result, then writes text and visibility on
 * the views bound in initView. It also stores the city, level, model and make values that
 * RankClickSpan passes to ActivityNavigator when the ranking link is tapped. Every constructor
 * binds the views first, so bindData can be called on any instance.
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.widget.CenteredImageSpan;

public class TransferCarRecommendDetailBaseInfoView extends LinearLayout {

    @BindView(R.id.tvRecommendCarName)
    TextView tvRecommendCarName;
    @BindView(R.id.tvRecommendCarGuidePrice)
    TextView tvRecommendCarGuidePrice;
    @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;
    @BindView(R.id.valuation_sell_carInfo_hedgeImage)
    ImageView valuationSellCarInfoHedgeImage;
    @BindView(R.id.tv_hedge_value)
    TextView tvHedgeValue;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.valuation_sell_carInfo_hedge_carStyle)
    TextView valuationSellCarInfoHedgeCarStyle;
    @BindView(R.id.valuation_sell_carInfo_hedgeLayout)
    LinearLayout valuationSellCarInfoHedgeLayout;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tvCarCost)
    TextView tvCarCost;
    @BindView(R.id.tvCarCostTip)
    TextView tvCarCostTip;
    @BindView(R.id.rlCarCost)
    RelativeLayout rlCarCost;
    @BindView(R.id.llCarCost)
    LinearLayout llCostPrice;

    /**
     * These are captured in bindData for the ranking link and stay null until bindData has run.
     */
    private String cityId;
    private String cityName;
    private String baoZhilvLevel;
    private String levelName;
    private String modelId;
    private String rank;
    private String makeId;

    private SpannableStringBuilder rankText;
    private String percentage;
    private int minMonthlyCost;
    private int maxMonthlyCost;
    private String discountPrice;

    public TransferCarRecommendDetailBaseInfoView(Context context) {
        super(context);
        initView(context);
    }

    public TransferCarRecommendDetailBaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TransferCarRecommendDetailBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with a null root drops the layout's own root layout params, so they are set by
     * hand before the view is added as this view's child.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_transfercar_recommend_detail_baseinfo, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Does nothing while the layout field is null.
     */
    private void setHedgeViewVisible(boolean isVisible) {
        if (isVisible) {
            if (valuationSellCarInfoHedgeLayout == null) return;
            valuationSellCarInfoHedgeLayout.setVisibility(VISIBLE);
        } else {
            if (valuationSellCarInfoHedgeLayout == null) return;
            valuationSellCarInfoHedgeLayout.setVisibility(GONE);
        }
    }

    public void bindData(TransferCarRecommendDetailResult transferCarRecommendDetailResult,
                         ValuationSellCarResult mEvaluationResult) {
        // These are reset to visible on each bind, so only the zero case below hides them.
        tvCarCostTip.setVisibility(VISIBLE);
        tvCarCost.setVisibility(VISIBLE);
        llCostPrice.setVisibility(VISIBLE);
        minMonthlyCost = transferCarRecommendDetailResult.getMinMonAvgCost();
        maxMonthlyCost = transferCarRecommendDetailResult.getMaxMonAvgCost();
        // The costs are ints, so zero is what decides. Min 0 and max 0 hide the cost views. Min 0
        // and max 3000 show "3000元". Min 1500 and max 0 show "1500元". Min 1500 and max 3000 show
        // "1500元—3000元".
        if (EmptyUtils.isEmpty(minMonthlyCost + "") || minMonthlyCost == 0) {
            if (EmptyUtils.isEmpty(maxMonthlyCost + "") || maxMonthlyCost == 0) {
                rlCarCost.setVisibility(GONE);
                tvCarCostTip.setVisibility(GONE);
                tvCarCost.setVisibility(GONE);
            } else {
                tvCarCost.setText(transferCarRecommendDetailResult.getMaxMonAvgCost() + "元");
            }
        } else {
            if (EmptyUtils.isEmpty(maxMonthlyCost + "") || maxMonthlyCost == 0) {
                tvCarCost.setText(transferCarRecommendDetailResult.getMinMonAvgCost() + "元");
            } else {
                tvCarCost.setText(transferCarRecommendDetailResult.getMinMonAvgCost() + "元—" + transferCarRecommendDetailResult.getMaxMonAvgCost() + "元");
            }
        }
        tvRecommendCarName.setText(transferCarRecommendDetailResult.getFullName());
        rank = transferCarRecommendDetailResult.getBaoZhilvRank();
        cityId = transferCarRecommendDetailResult.getCityId();
        // The city name comes from the valuation result, while the city id comes from the detail
        // result. Both feed the ranking link.
        cityName = mEvaluationResult.getCityName();
        baoZhilvLevel = transferCarRecommendDetailResult.getBaoZhilvLevel() + "";
        levelName = transferCarRecommendDetailResult.getBaoZhilvLevelName();
        modelId = transferCarRecommendDetailResult.getModelId();
        makeId = transferCarRecommendDetailResult.getMakeId();
        percentage = mEvaluationResult.getBaoZhilvPercentage();
        Integer.valueOf(percentage.substring(0, percentage.length() - 1));
        // The hedge layout is shown first, then hidden when the rank is empty, "0" or "——", or
        // when the ranking city name is empty.
        setHedgeViewVisible(true);
        if (TextUtils.isEmpty(transferCarRecommendDetailResult.getBaoZhilvRank())
                || "0".equals(transferCarRecommendDetailResult.getBaoZhilvRank())
                || TextUtils.isEmpty(transferCarRecommendDetailResult.getBaoZhilvCityName())
                || "——".equals(transferCarRecommendDetailResult.getBaoZhilvRank())) {
            setHedgeViewVisible(false);
        } else if (!transferCarRecommendDetailResult.getBaoZhilvRank().equals("——")) {
            // By this point the rank must parse as an integer. Ranks 1 to 3 get fixed ordinal
            // wording, 4 to 99 show the number, and anything above 99 shows "99+". Each text ends
            // with three spaces, the link label, two spaces and '&'.
            if (Integer.valueOf(rank) == 1) {
                rankText = new SpannableStringBuilder("该车型 在" + transferCarRecommendDetailResult.getBaoZhilvCityName() +
                        "地区" + transferCarRecommendDetailResult.getBaoZhilvLevelName() + "保值率排行第一   查看排行榜  &");
            }
            if (Integer.valueOf(rank) == 2) {
                rankText = new SpannableStringBuilder("该车型 在" + transferCarRecommendDetailResult.getBaoZhilvCityName() +
                        "地区" + transferCarRecommendDetailResult.getBaoZhilvLevelName() + "保值率排行第二   查看排行榜  &");
            }
            if (Integer.valueOf(rank) == 3) {
                rankText = new SpannableStringBuilder("该车型 在" + transferCarRecommendDetailResult.getBaoZhilvCityName() +
                        "地区" + transferCarRecommendDetailResult.getBaoZhilvLevelName() + "保值率排行第三   查看排行榜  &");
            }
            if (Integer.valueOf(rank) > 3 && Integer.valueOf(rank) <= 99) {
                rankText = new SpannableStringBuilder("该车型 在" + transferCarRecommendDetailResult.getBaoZhilvCityName() +
                        "地区" + transferCarRecommendDetailResult.getBaoZhilvLevelName() + "保值率排行第" + rank + "   查看排行榜  &");
            }
            if (Integer.valueOf(rank) > 99) {
                rankText = new SpannableStringBuilder("该车型 在" + transferCarRecommendDetailResult.getBaoZhilvCityName() +
                        "地区" + transferCarRecommendDetailResult.getBaoZhilvLevelName() + "保值率排行第99+   查看排行榜  &");
            }
            // The last nine characters are the space before the link label, the five-character
            // label, its two trailing spaces and the '&'. The grey colour here and the click span
            // below therefore cover the whole link.
            rankText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_font_grey_color_2)), rankText.length() - 9, rankText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod lets taps on the text reach the ClickableSpan.
            valuationSellCarInfoHedgeCarStyle.setMovementMethod(LinkMovementMethod.getInstance());

            // the trailing '&' is replaced by the arrow icon
            CenteredImageSpan imageSpan = new CenteredImageSpan(getContext(), R.mipmap.go_22, 1);
            // Covers only the final '&' character.
            rankText.setSpan(imageSpan, rankText.length() - 1, rankText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The same nine-character range as the colour span, so a tap anywhere on the label or
            // the icon opens the ranking.
            rankText.setSpan(new RankClickSpan(), rankText.length() - 9, rankText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            valuationSellCarInfoHedgeCarStyle.setText(rankText);
        }
        // Rank "0" still gets the top-three badge; a "——" or empty rank gets no badge.
        if ("0".equals(rank) || "1".equals(rank) || "2".equals(rank) || "3".equals(rank)) {
            // Ranks 0 to 3 use the first badge image and show the raw rank. Ranks 4 to 99 and
            // ranks above 99 share the second image. Above 99 the text is capped, so rank 150
            // shows "99+".
            valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n1);
            valuationSellCarInfoHedgeImage.setVisibility(VISIBLE);
            tvHedgeValue.setText(transferCarRecommendDetailResult.getBaoZhilvRank());
        } else if (!TextUtils.isEmpty(rank) && !"——".equals(rank) && (Integer.parseInt(rank) > 3) && (Integer.parseInt(rank) <= 99)) {
            valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n2);
            valuationSellCarInfoHedgeImage.setVisibility(VISIBLE);
            tvHedgeValue.setText(transferCarRecommendDetailResult.getBaoZhilvRank());
        } else if (!TextUtils.isEmpty(rank) && !"——".equals(rank) && Integer.parseInt(transferCarRecommendDetailResult.getBaoZhilvRank()) > 99) {
            valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n2);
            valuationSellCarInfoHedgeImage.setVisibility(VISIBLE);
            tvHedgeValue.setText("99+");
        }
        // Each price string is read with Float.parseFloat, and null or zero counts as missing. Min
        // "0" with max "12.0" shows "12.0". Min "10.5" with max null shows "10.5". When both are
        // missing, the price row is hidden.
        if (transferCarRecommendDetailResult.getMinDiscountPrice() == null || 0 == Float.parseFloat(transferCarRecommendDetailResult.getMinDiscountPrice())) {
            if (transferCarRecommendDetailResult.getMaxDiscountPrice() == null || 0 == Float.parseFloat(transferCarRecommendDetailResult.getMaxDiscountPrice())) {
                llPrice.setVisibility(GONE);
            } else {
                discountPrice = transferCarRecommendDetailResult.getMaxDiscountPrice();
            }
        } else {
            discountPrice = transferCarRecommendDetailResult.getMinDiscountPrice();
            if (transferCarRecommendDetailResult.getMaxDiscountPrice() == null || 0 == Float.parseFloat(transferCarRecommendDetailResult.getMaxDiscountPrice())) {
                discountPrice = transferCarRecommendDetailResult.getMinDiscountPrice();
            } else {
                // Both present gives a range such as "10.5-12.0"; this string is shown in the
                // discount text view below.
                discountPrice = discountPrice + "-" + transferCarRecommendDetailResult.getMaxDiscountPrice();
            }
        }
        tvDiscountPrice.setText(discountPrice);
        // The guide price is shown after a fixed label prefix.
        tvRecommendCarGuidePrice.setText("新车指导价：" + transferCarRecommendDetailResult.getGuidePrice());
    }

    /**
     * Span for the ranking link. A tap opens the hedge ranking screen with the values bindData
     * stored on the enclosing view.
     */
    class RankClickSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            ActivityNavigator.openValuationHedge(TransferCarRecommendDetailBaseInfoView.this.getContext(), cityId, cityName, baoZhilvLevel,
                    levelName, modelId, makeId);

        }

        /**
         * Leaving the paint untouched skips ClickableSpan's default link colour and underline, so
         * the grey ForegroundColorSpan shows instead.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }
}
