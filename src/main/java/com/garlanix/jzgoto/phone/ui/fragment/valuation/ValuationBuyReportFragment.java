/*
 * Fragment that requests a used-car purchase valuation and renders the returned report: base info,
 * a value-retention rank line, a personal or dealer price range and price trends. lazyLoadData
 * issues one request through BuyValuationPresenter, which answers through the BuyValuationView
 * callbacks. onBuyCarValuationResult stores carValuationData, posts sticky EventBus events and
 * calls bindValuation, which copies ids into fields and fills each section, then requests future
 * and history trends. Scrap-value results and level changes in the price views both rebuild a
 * three-year price list shown in the future trend view. carValuationData is the shared state, and
 * most helpers read it on the assumption that it is already set.
 */
package com.garlanix.jzgoto.phone.ui.fragment.valuation;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.SignedParams;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ApiConstants;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.widget.CenteredImageSpan;
import com.garlanix.jzgoto.phone.widget.JzgScrollView;
import com.garlanix.jzgoto.phone.widget.LoadingView;
import com.garlanix.jzgoto.phone.widget.ValuationReportPriceDealerView;
import com.garlanix.jzgoto.phone.widget.ValuationReportPriceView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.ValuationBaseInfoView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationBuyCarRecommendView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.ValuationReportPriceTrendView;
import com.garlanix.umeng.model.ShareModel;

import app.module.car.core.event.ValuationEvent;
import module.client.app.core.event.ValuationEvent2;
import module.client.app.core.contract.ValuationArgs;
import app.module.car.core.presenter.valuation.BuyValuationPresenter;
import app.module.car.core.view.BuyValuationView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import secondcar.jzg.jzglib.app.BaseApp;

public class ValuationBuyReportFragment extends BaseValuationFragment<BuyValuationView, BuyValuationPresenter> implements BuyValuationView {

    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.valuation_buy_baseInfo_view)
    ValuationBaseInfoView valuationBuyBaseInfoView;
    @BindView(R.id.valuation_buy_car_recommend_view)
    NewValuationBuyCarRecommendView valuationBuyCarRecommendView;
    /**
     * Only one of this view and the dealer view below is visible at a time; showPriceView chooses
     * which one based on isPersonalPriceShow.
     */
    @BindView(R.id.valuation_report_price)
    ValuationReportPriceView valuationReportPriceView;
    @BindView(R.id.valuation_report_price_dealer)
    ValuationReportPriceDealerView valuationReportPriceDealerView;
    @BindView(R.id.valuation_his_price)
    ValuationReportPriceTrendView valuationHisTrendView;
    @BindView(R.id.valuation_fut_price)
    ValuationReportPriceTrendView valuationFutTrendView;
    @BindView(R.id.valuation_buy_scrollview)
    JzgScrollView valuationBuyScrollview;
    @BindView(R.id.valuation_sell_carInfo_hedgeImage)
    ImageView valuationSellCarInfoHedgeImage;
    @BindView(R.id.valuation_sell_carInfo_hedge_carStyle)
    TextView valuationSellCarInfoHedgeCarStyle;
    @BindView(R.id.valuation_sell_carInfo_hedgeLayout)
    LinearLayout valuationSellCarInfoHedgeLayout;
    @BindView(R.id.tv_hedge_value)
    TextView tvHedgeValue;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.ll_commenrt)
    LinearLayout llCommenrt;

    /**
     * Set only by onBuyCarValuationResult; showBaseInfo, showPriceView, buildPriceParams,
     * updateThreeYearTrend and createShareModel read it.
     */
    private NewBuyCarValuationData carValuationData;

    /**
     * These ids and names are copied from the valuation in bindValuation and passed on by
     * HedgeClickSpan when the ranking link is tapped.
     */
    private String cityId;
    private String cityName;
    private String baoZhilvLevel;
    private String baoZhilvLevelName;
    private String baoZhilvRank;
    private String modelId;
    private String makeId;

    /**
     * Rebuilt on each showHedgeRank call whose rank is a number of at least 1.
     */
    private SpannableStringBuilder rankSpanText;

    /**
     * Only onReachEdge acts, logging an analytics event when the scroll view reaches its edge; the
     * other callbacks are left empty.
     */
    private JzgScrollView.ScrollListener scrollListener = new JzgScrollView.ScrollListener() {
        @Override
        public void onScrolling() {

        }

        @Override
        public void onReachEdge() {
            AnalyticsUtils.onEvent(getActivity(),"V505_BuyValuation_Bottom_View");
        }


        @Override
        public void onScrollStart() {

        }

        @Override
        public void onScrolled(JzgScrollView jzgScrollView, int i, int i1, int i2, int i3) {

        }

        @Override
        public void onScrollStop() {

        }
    };


    public ValuationBuyReportFragment() {}

    public ValuationBuyReportFragment(ValuationArgs parameter) {
        super(parameter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_valuation_buy_report;
    }

    @Override
    protected BuyValuationPresenter createPresenter() {
        return new BuyValuationPresenter(this);
    }

    @Override
    protected void initListeners() {
        // Returns early when no "buyCarAppraise" request params exist, leaving the loading view,
        // reload listener and scroll listener unwired.
        if (getRequestParams("buyCarAppraise") == null) return;
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setReloadListener(this::onReloadClicked);
        valuationBuyScrollview.setOnScrollChangeListener(scrollListener);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so analytics records the time each visit spends on
        // this page.
        AnalyticsUtils.onPageEnd(getActivity(), "ValuationBuyActivity");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.onPageStart(getActivity(), "ValuationBuyActivity");
    }

    /**
     * 请求估值
     */
    public void requestBuyCarAppraise() {
        // When offline, no request is sent; the toast plus the loading view's error state lets the
        // user retry through onReloadClicked.
        if (BaseApp.networkAvailable) {
            presenter.requestValuation(getRequestParams("buyCarAppraise"));
        } else {
            ToastUtils.show(R.string.error_net);
            loadingView.showError();
        }
    }

    @Override
    public void lazyLoadData() {
        // The dataRequested flag makes repeated lazy-load calls send one request; a retry goes
        // through onReloadClicked, which calls requestBuyCarAppraise directly and skips this
        // guard.
        if (dataRequested) return;
        dataRequested = true;
        requestBuyCarAppraise();
    }

    /**
     * 估值接口返回
     */
    @Override
    public void onBuyCarValuationResult(NewBuyCarValuationData valuationData) {
        carValuationData = valuationData;
        // Sticky posts are still delivered to subscribers that register later; ValuationEvent is
        // skipped when sticky events are disabled, but ValuationEvent2 is posted every time.
        if (!isStickyEventDisabled()) {
            ValuationEvent valuationEvent = new ValuationEvent();
            valuationEvent.setData(carValuationData);
            EventBus.getDefault().postSticky(valuationEvent);
        }
        EventBus.getDefault().postSticky(ValuationEvent2.create(true));

        bindValuation();
    }

    /**
     * 残值率返回
     */
    @Override
    public void onScrapValuesLoaded(int who, List<ScrapValueBean> scrapValues) {
        super.onScrapValuesLoaded(who, scrapValues);
        // Rebuilds the future trend with position 2, the same method the price views' level
        // listeners call with their own position.
        updateThreeYearTrend(2);
    }

    @Override
    public void onTrendLoadFailed(int who, String message) {
        // Only code 0 clears the future trend view; failures for other codes leave the views as
        // they are.
        if (who == 0) {
            valuationFutTrendView.setTrendData("车商价格走势", null);
        }
    }

    @Override
    public void onValuationFailed(int who) {
        // Code 205 shows the base class's error state and hides the loader; any other code shows
        // the loader's error screen with its reload button.
        if (205 == who) {
            showErrorState(who);
            loadingView.hide();
        } else {
            loadingView.showError();
        }
    }

    @Override
    public void onSellCarValuationResult(ValuationSellCarResult sellCarResult) {
    }

    /**
     * 展示估值界面主体
     */
    private void bindValuation() {
        // With null data every section is skipped, but the loader is still hidden below.
        if (carValuationData != null) {
            cityId = carValuationData.getCityId();
            cityName = carValuationData.getCityName();
            baoZhilvLevel = carValuationData.getBaoZhilvLevel();
            baoZhilvLevelName = carValuationData.getBaoZhilvLevelName();
            modelId = carValuationData.getModelId();
            makeId = carValuationData.getMakeId();
            showBaseInfo();
            showPriceView();
            // The month count goes into monthFuture: 36 requests the forward trend, and -36
            // requests the past 36 months.
            requestFuturePriceTrend(buildPriceParams(36));
            requestHistoryPriceTrend(buildPriceParams(-36));
        }
        loadingView.hide();
    }


    /**
     * 基本信息
     */
    private void showBaseInfo() {
        showHedgeRank();
        valuationBuyBaseInfoView.setValuationBuyCarBaseInfoData(carValuationData);
        valuationBuyBaseInfoView.setNewCarPriceVisible(false);
    }

    /**
     * 显示估值区间
     */
    private void showPriceView() {
        // An exact "0.00" low price switches to error state -1 and shows neither price view.
        if ("0.00".equals(carValuationData.getC2CALowPrice())) {
            showErrorState(-1);
            return;
        }
        // Both branches hide the other view and register a level listener that ends in
        // updateThreeYearTrend, so the trend follows whichever view is visible.
        if (carValuationData.isPersonalPriceShow()) {
            valuationReportPriceView.setVisibility(View.VISIBLE);
            valuationReportPriceDealerView.setVisibility(View.GONE);
            valuationReportPriceView.setBuyPrice(carValuationData);
            valuationReportPriceView.setIChangelevel(this::onPersonalLevelChanged);
        } else {
            valuationReportPriceView.setVisibility(View.GONE);
            valuationReportPriceDealerView.setVisibility(View.VISIBLE);
            valuationReportPriceDealerView.setBuyPrice(carValuationData);
            valuationReportPriceDealerView.setIChangelevel(this::onDealerLevelChanged);
        }
    }

    /*-------------------- 交互和回调 --------------------*/
    private void onReloadClicked() {
        loadingView.showLoading();
        requestBuyCarAppraise();
    }

    private void onPersonalLevelChanged(int current) {
        updateThreeYearTrend(current);
    }

    private void onDealerLevelChanged(int current) {
        updateThreeYearTrend(current);
    }

    /*--------------------  分享  --------------------*/
    @Override
    public ShareModel createShareModel() {
        ValuationShareBuilder shareBuilder = new ValuationShareBuilder(getActivity(), carValuationData);
        return shareBuilder.build();
    }

    /**
     * 显示保值率等级
     */
    private void showHedgeRank() {
        // The rank line is hidden for an empty rank, "0", "——" or an empty ranking city name;
        // otherwise the rank is parsed as an integer to choose the wording.
        baoZhilvRank = carValuationData.getBaoZhilvRank();
        if (TextUtils.isEmpty(baoZhilvRank) || "0".equals(baoZhilvRank) || TextUtils.isEmpty(carValuationData.getBaoZhilvCityName()) || "——".equals(baoZhilvRank)) {
            setHedgeLayoutVisible(false);
        } else {
            setHedgeLayoutVisible(true);
            if (!baoZhilvRank.equals("——")) {
                if (Integer.valueOf(baoZhilvRank) == 1) {
                    // For example, rank "2" gives text ending in "保值率排行第二   查看排行榜  &", and rank
                    // "150" falls into the branch below that reads "第99+".
                    rankSpanText = new SpannableStringBuilder("该车型 在" + carValuationData.getBaoZhilvCityName() + "地区" + carValuationData.getBaoZhilvLevelName() + "保值率排行第一" + "   查看排行榜  " + "&");
                }
                if (Integer.valueOf(baoZhilvRank) == 2) {
                    rankSpanText = new SpannableStringBuilder("该车型 在" + carValuationData.getBaoZhilvCityName() + "地区" + carValuationData.getBaoZhilvLevelName() + "保值率排行第二" + "   查看排行榜  " + "&");
                }
                if (Integer.valueOf(baoZhilvRank) == 3) {
                    rankSpanText = new SpannableStringBuilder("该车型 在" + carValuationData.getBaoZhilvCityName() + "地区" + carValuationData.getBaoZhilvLevelName() + "保值率排行第三" + "   查看排行榜  " + "&");
                }
                if (Integer.valueOf(baoZhilvRank) > 3 && Integer.valueOf(baoZhilvRank) <= 99) {
                    rankSpanText = new SpannableStringBuilder("该车型 在" + carValuationData.getBaoZhilvCityName() + "地区" + carValuationData.getBaoZhilvLevelName() + "保值率排行第" + baoZhilvRank + "   查看排行榜  " + "&");
                }
                if (Integer.valueOf(baoZhilvRank) > 99) {
                    rankSpanText = new SpannableStringBuilder("该车型 在" + carValuationData.getBaoZhilvCityName() + "地区" + carValuationData.getBaoZhilvLevelName() + "保值率排行第99+" + "   查看排行榜  " + "&");
                }
                // 末尾9个字符（" 查看排行榜  &"）为可点击的链接部分
                rankSpanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_font_grey_color_2)), rankSpanText.length() - 9, rankSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod, so
                // this is required for HedgeClickSpan to work.
                valuationSellCarInfoHedgeCarStyle.setMovementMethod(LinkMovementMethod.getInstance());
                // Spans only the final "&", which is drawn as the arrow icon instead of the
                // character.
                CenteredImageSpan span = new CenteredImageSpan(getActivity(), R.mipmap.go_22, ImageSpan.ALIGN_BASELINE);
                rankSpanText.setSpan(span, rankSpanText.length() - 1, rankSpanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Covers the same nine-character range as the grey colour, so the label and the
                // arrow open the ranking together.
                rankSpanText.setSpan(new HedgeClickSpan(), rankSpanText.length() - 9, rankSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                valuationSellCarInfoHedgeCarStyle.setText(rankSpanText);
                valuationSellCarInfoHedgeCarStyle.setText(rankSpanText);
            }
        }
        // The badge has its own checks: unlike the rank line above, "0" and an empty city name do
        // not hide it, and "0" gets the first badge image.
        if (TextUtils.isEmpty(carValuationData.getBaoZhilvRank()) || "——".equals(carValuationData.getBaoZhilvRank())) {
            tvHedgeValue.setVisibility(View.GONE);
        } else {
            // Ranks "0" to "3" are matched as strings before any parsing; for example "150"
            // reaches the last branch and shows "99+" with the second image.
            if ("0".equals(carValuationData.getBaoZhilvRank()) || "1".equals(carValuationData.getBaoZhilvRank()) || "2".equals(carValuationData.getBaoZhilvRank()) || "3".equals(carValuationData.getBaoZhilvRank())) {
                valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n1);
                valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
                tvHedgeValue.setText(carValuationData.getBaoZhilvRank());
            } else if (Integer.parseInt(carValuationData.getBaoZhilvRank()) > 3 && Integer.parseInt(carValuationData.getBaoZhilvRank()) <= 99) {
                valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n2);
                valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
                tvHedgeValue.setText(carValuationData.getBaoZhilvRank());

            } else if (Integer.parseInt(carValuationData.getBaoZhilvRank()) > 99) {
                valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n2);
                valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
                tvHedgeValue.setText("99+");
            }
        }
    }


    /**
     * Does nothing when the layout field is null, so a call after the views are released is
     * ignored.
     */
    private void setHedgeLayoutVisible(boolean visible) {
        if (visible) {
            if (valuationSellCarInfoHedgeLayout == null) {
                return;
            }
            valuationSellCarInfoHedgeLayout.setVisibility(View.VISIBLE);
        } else {
            if (valuationSellCarInfoHedgeLayout == null) {
                return;
            }
            valuationSellCarInfoHedgeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * As an inner class it reads the fragment's fields, so the target screen gets the values
     * bindValuation copied most recently.
     */
    class HedgeClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            //是否要加下划线
        }

        @Override
        public void onClick(View widget) {
            AnalyticsUtils.onEvent(getActivity(),"V505_BuyValuation_Hedge_Button");
            ActivityNavigator.openValuationHedge(getActivity(), cityId, cityName, baoZhilvLevel, baoZhilvLevelName, modelId, makeId);
        }
    }


    /**
     * Mileage arrives as a decimal string and is multiplied by 10000 and truncated, so "1.5"
     * becomes "15000"; any parse failure, including a null value, falls back to "10".
     */
    private Map<String, String> buildPriceParams(int month) {
        String carMileage;
        try {
            int realMileage = (int) (Double.parseDouble(carValuationData.getMileAge()) * 10000);
            carMileage = String.valueOf(realMileage);
        } catch (Exception e) {
            e.printStackTrace();
            carMileage = "10";
        }

        SignedParams params = SignedParams.create();
        params.put("trimId", carValuationData.getStyleId());
        params.put("mileage", carMileage);
        params.put("buyCarDate", carValuationData.getRegDateTime());
        params.put("cityId", carValuationData.getCityId());
        params.put("monthFuture", String.valueOf(month));
        params.put("step", "6");
        params.put("orgCustomerId", "YOUR_ORG_CUSTOMER_ID");
        // The map returned is the one produced by applySeparators, not the SignedParams object
        // itself.
        return params.applySeparators(ApiConstants.APP_ORGANIZATION_ID);
    }

    private void updateThreeYearTrend(int position) {
        // scrapValueList is read from the base class; while it is null nothing changes.
        List<ScrapValueBean> scrapValues = this.scrapValueList;
        if (scrapValues != null) {
            // The rebuilt list is stored on the valuation first, then shown from there, so later
            // readers of getThreeYearPrice see the same values.
            carValuationData.setThreeYearPrice(buildThreeYearPrice(scrapValues, position));
            valuationFutTrendView.setTrendData("车商价格走势", carValuationData.getThreeYearPrice());
        }
    }

}
