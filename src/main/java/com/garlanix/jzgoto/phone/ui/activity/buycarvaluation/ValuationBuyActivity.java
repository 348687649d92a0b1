package com.garlanix.jzgoto.phone.ui.activity.buycarvaluation;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.SignedParams;
import com.garlanix.jzgoto.phone.model.buycarvaluation.QuoteInfoBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.ThreeYearPriceBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.YearPriceBean;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.ui.activity.newbuycarvaluation.WebViewActivity;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ApiConstants;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.widget.CenteredImageSpan;
import com.garlanix.jzgoto.phone.widget.JzgScrollView;
import com.garlanix.jzgoto.phone.widget.LoadingView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.QuoteInfoView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TabIndexView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.ValuationBaseInfoView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.RetailDataAnalysisView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.UserAppraiseView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewBrokenView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationBuyCarRecommendView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationBuyCarVehicleCostView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationTurnOverReportView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationFutureTrendView;
import com.garlanix.umeng.model.ShareModel;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.module.car.core.event.ValuationEvent;
import app.module.car.core.presenter.valuation.BuyValuationPresenter;
import app.module.car.core.presenter.valuation.ValuationBuyPresenter;
import app.module.car.core.view.BuyValuationView;
import app.module.car.core.view.ValuationBuyView;
import com.garlanix.jzgoto.phone.utils.ShareHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import secondcar.jzg.jzglib.app.BaseApp;

public class ValuationBuyActivity extends BaseMvpActivity<ValuationBuyView, ValuationBuyPresenter> implements ValuationBuyView, BuyValuationView {
    @BindView(R.id.quota_tabIndexView)
    TabIndexView buyCarQuotaTabIndexView;

    @BindView(R.id.quoteInfoView)
    QuoteInfoView buyCarQuoteInfoView;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @BindView(R.id.valuation_buy_baseInfo_view)
    ValuationBaseInfoView valuationBuyBaseInfoView;

    @BindView(R.id.valuation_buy_scrollview)
    JzgScrollView valuationBuyScrollview;

    // 未来走势
    @BindView(R.id.valuation_future_trend_view)
    NewValuationFutureTrendView valuationFutureTrendView;

    // 保值率
    @BindView(R.id.valuation_sell_carInfo_hedgeLayout)
    LinearLayout valuationSellCarInfoHedgeLayout;
    @BindView(R.id.valuation_sell_carInfo_hedgeImage)
    ImageView valuationSellCarInfoHedgeImage;
    @BindView(R.id.tv_hedge_value)
    TextView tvHedgeValue;

    //保值率排名
    @BindView(R.id.valuation_sell_carInfo_hedge_carStyle)
    TextView valuationSellCarInfoHedgeCarStyle;

    // 用户点评
    @BindView(R.id.ll_commenrt)
    LinearLayout llCommenrt;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    // 买车建议
    @BindView(R.id.valuation_buy_car_recommend_view)
    NewValuationBuyCarRecommendView valuationBuyCarRecommendView;

    // 车况、成交、用车成本、零售分析与用户点评
    @BindView(R.id.bro_view)
    NewBrokenView broView;
    @BindView(R.id.valuation_turn_over_report_view)
    NewValuationTurnOverReportView valuationTurnOverReportView;
    @BindView(R.id.valuation_buy_car_vehicle_cost_view)
    NewValuationBuyCarVehicleCostView valuationBuyCarVehicleCostView;
    @BindView(R.id.retailInfoView)
    RetailDataAnalysisView retailInfoView;
    @BindView(R.id.userAppraiseView)
    UserAppraiseView userAppraiseView;


    // 标头
    @BindView(R.id.view_title_textView)
    TextView viewTitleTextView;
    @BindView(R.id.view_title_return_textView)
    TextView viewTitleReturnTextView;
    @BindView(R.id.view_title_right_textView)
    TextView viewTitleRightTextView;

    private double[] basePrices = {494.61, 637.96, 1218.03, 1037.84, 1000.9};
    private int[] monthOffsets = {2, 3, 4, 5, 6};


    private NewBuyCarValuationData valuationData;
    private ShareHelper shareHelper;
    private BuyValuationPresenter valuationModel;
    private boolean isRecord;
    Map<String, String> valuationParams;
    private SpannableStringBuilder hedgeText;

    QuoteInfoBean dealerQuote;
    QuoteInfoBean personalQuote;

    boolean isDealerQuote = true;
    private String cityId, cityName, makeId, modelId, baoZhilvRank;
    private String baoZhilvLevel, baoZhilvLevelName, koubeiUrl;

    /**
     * Mixes two price strings as 60% of the first and 40% of the second, formatted to two
     * decimals. For example, c = 10 and b = 8 give 6.0 + 3.2 = "9.20". Both inputs must parse as
     * doubles, otherwise NumberFormatException is thrown and null throws NullPointerException.
     */
    private String weightedPrice(String cPrice, String bPrice) {
        double c = Double.parseDouble(cPrice);
        double b = Double.parseDouble(bPrice);
        double result = c * 0.6 + b * 0.4;
        DecimalFormat format = new DecimalFormat("######0.00");
        return format.format(result);
    }

    /**
     * 构造请求参数
     */
    private Map<String, String> buildRequestParams(int monthFuture) {
        String mileage;
        try {
            // Mileage is held in units of 10,000 km and sent as whole km. For example, "1.5"
            // becomes 15000. Any parse failure sends "10" instead.
            double miles = Double.parseDouble(valuationData.getMileAge());
            int intMile = (int) (miles * 10000);
            mileage = String.valueOf(intMile);
        } catch (Exception e) {
            e.printStackTrace();
            mileage = "10";
        }
        // Parameters go through the shared RequestParams instance and are signed with SIGN_KEY by
        // build(). monthFuture is the only field that differs between the future (+36) and past
        // (-36) requests.
        SignedParams params = SignedParams.create();
        params.put("trimId", valuationData.getStyleId());
        params.put("mileage", mileage);
        params.put("buyCarDate", valuationData.getRegDateTime());
        params.put("cityId", valuationData.getCityId());
        params.put("monthFuture", String.valueOf(monthFuture));
        params.put("step", "6");
        params.put("orgCustomerId", "YOUR_ORG_CUSTOMER_ID");
        return params.applySeparators(ApiConstants.SIGN_KEY);
    }


    /**
     * 填充包含的基本信息
     */

    private void fillBaseInfo() {

        showHedgeRank();

        //车辆基础信息
        valuationBuyBaseInfoView.setValuationBuyCarBaseInfoData(valuationData);

        //隐藏新车指导价
        valuationBuyBaseInfoView.setNewCarPriceVisible(false);

    }

    /**
     * 初始化报价
     */
    private void setupQuotes() {
        dealerQuote = new QuoteInfoBean();
        dealerQuote.setType(0);
        dealerQuote.setQuoteType(0);
        // The dealer quote is filled from the B2C fields and the personal quote below from the C2C
        // fields. Both use the C2B setters, so QuoteInfoView reads both beans the same way.
        dealerQuote.setC2BALowPrice(valuationData.getB2CALowPrice());
        dealerQuote.setC2BAMidPrice(valuationData.getB2CAMidPrice());
        dealerQuote.setC2BAUpPrice(valuationData.getB2CAUpPrice());
        dealerQuote.setC2BALowPercentage(valuationData.getB2CALowPercentage());
        dealerQuote.setC2BAMidPercentage(valuationData.getB2CAMidPercentage());
        dealerQuote.setC2BAUpPercentage(valuationData.getB2CAUpPercentage());

        dealerQuote.setC2BBLowPrice(valuationData.getB2CBLowPrice());
        dealerQuote.setC2BBMidPrice(valuationData.getB2CBMidPrice());
        dealerQuote.setC2BBUpPrice(valuationData.getB2CBUpPrice());
        dealerQuote.setC2BBLowPercentage(valuationData.getB2CBLowPercentage());
        dealerQuote.setC2BBMidPercentage(valuationData.getB2CBMidPercentage());
        dealerQuote.setC2BBUpPercentage(valuationData.getB2CBUpPercentage());
        dealerQuote.setC2BCLowPrice(valuationData.getB2CCLowPrice());
        dealerQuote.setC2BCMidPrice(valuationData.getB2CCMidPrice());
        dealerQuote.setC2BCUpPrice(valuationData.getB2CCUpPrice());
        dealerQuote.setC2BCLowPercentage(valuationData.getB2CCLowPercentage());
        dealerQuote.setC2BCMidPercentage(valuationData.getB2CCMidPercentage());
        dealerQuote.setC2BCUpPercentage(valuationData.getB2CCUpPercentage());


        personalQuote = new QuoteInfoBean();
        personalQuote.setType(0);
        personalQuote.setQuoteType(1);
        personalQuote.setC2BALowPrice(valuationData.getC2CALowPrice());
        personalQuote.setC2BAMidPrice(valuationData.getC2CAMidPrice());
        personalQuote.setC2BAUpPrice(valuationData.getC2CAUpPrice());
        personalQuote.setC2BALowPercentage(valuationData.getC2CALowPercentage());
        personalQuote.setC2BAMidPercentage(valuationData.getC2CAMidPercentage());
        personalQuote.setC2BAUpPercentage(valuationData.getC2CAUpPercentage());

        personalQuote.setC2BBLowPrice(valuationData.getC2CBLowPrice());
        personalQuote.setC2BBMidPrice(valuationData.getC2CBMidPrice());
        personalQuote.setC2BBUpPrice(valuationData.getC2CBUpPrice());
        personalQuote.setC2BBLowPercentage(valuationData.getC2CBLowPercentage());
        personalQuote.setC2BBMidPercentage(valuationData.getC2CBMidPercentage());
        personalQuote.setC2BBUpPercentage(valuationData.getC2CBUpPercentage());
        personalQuote.setC2BCLowPrice(valuationData.getC2CCLowPrice());
        personalQuote.setC2BCMidPrice(valuationData.getC2CCMidPrice());
        personalQuote.setC2BCUpPrice(valuationData.getC2CCUpPrice());
        personalQuote.setC2BCLowPercentage(valuationData.getC2CCLowPercentage());
        personalQuote.setC2BCMidPercentage(valuationData.getC2CCMidPercentage());
        personalQuote.setC2BCUpPercentage(valuationData.getC2CCUpPercentage());

        TabIndexView.TabViewCallback tabListener = new TabIndexView.TabViewCallback() {
            @Override
            public void onTabSelected(int viewId) {
                switch (viewId) {
                    case R.id.tvDealer:
                        buyCarQuoteInfoView.setPrice(dealerQuote);
                        isDealerQuote = true;
                        // Switching tabs resets the trend to the mid grade (2). needAverage is
                        // true only on the personal tab, which mixes dealer and trade prices with
                        // weightedPrice.
                        refreshTrend(!isDealerQuote, 2);
                        break;
                    case R.id.tvPersional:
                        buyCarQuoteInfoView.setPrice(personalQuote);
                        isDealerQuote = false;
                        refreshTrend(!isDealerQuote, 2);
                        break;
                    default:
                        break;
                }
            }
        };

        // The dealer quote is shown first, which matches the initial value isDealerQuote = true.
        buyCarQuoteInfoView.setPrice(dealerQuote);
        buyCarQuotaTabIndexView.setTabViewCallBack(tabListener);
        QuoteInfoView.QuoteViewCallback quoteListener = new QuoteInfoView.QuoteViewCallback() {
            @Override
            public void onPriceSelected(int viewId) {
                switch (viewId) {
                    // The price rows and the condition buttons map to the same grade: high or
                    // excellent is 1 (A), medium or well is 2 (B), and low or ordinary is 3 (C).
                    case R.id.rlHighPrice:
                    case R.id.rbConditionExcellent:
                        refreshTrend(!isDealerQuote, 1);
                        break;
                    case R.id.rlMediumPrice:
                    case R.id.rbConditionWell:
                        refreshTrend(!isDealerQuote, 2);
                        break;
                    case R.id.rlLowPrice:
                    case R.id.rbConditionOrdinary:
                        refreshTrend(!isDealerQuote, 3);
                        break;
                    default:
                        break;
                }

            }
        };
        buyCarQuoteInfoView.setQuoteViewCallBack(quoteListener);
    }

    private void showHedgeRank() {
        baoZhilvRank = valuationData.getBaoZhilvRank();
        // The text line is shown only for a rank that is non-empty, not "0" and not "——", and only
        // when a city name is present. Any other rank reaching Integer.valueOf must be numeric, or
        // a NumberFormatException is thrown.
        if (!TextUtils.isEmpty(baoZhilvRank) && !"0".equals(baoZhilvRank) && !TextUtils.isEmpty(valuationData.getBaoZhilvCityName()) && !"——".equals(baoZhilvRank)) {
            setHedgeLayoutVisible(true);
            if (!baoZhilvRank.equals("——")) {
                // Ranks 1 to 3 are written as Chinese ordinals, 4 to 99 as digits, and anything
                // above 99 as "99+". A negative rank matches none of these branches, so hedgeText
                // keeps its previous value and may still be null.
                if (Integer.valueOf(baoZhilvRank) == 1) {
                    hedgeText = new SpannableStringBuilder("该车型 在" + valuationData.getBaoZhilvCityName() + "地区" + valuationData.getBaoZhilvLevelName() + "保值率排行第一   查看排行榜  &");
                }
                if (Integer.valueOf(baoZhilvRank) == 2) {
                    hedgeText = new SpannableStringBuilder("该车型 在" + valuationData.getBaoZhilvCityName() + "地区" + valuationData.getBaoZhilvLevelName() + "保值率排行第二   查看排行榜  &");
                }
                if (Integer.valueOf(baoZhilvRank) == 3) {
                    hedgeText = new SpannableStringBuilder("该车型 在" + valuationData.getBaoZhilvCityName() + "地区" + valuationData.getBaoZhilvLevelName() + "保值率排行第三   查看排行榜  &");
                }
                if (Integer.valueOf(baoZhilvRank) > 3 && Integer.valueOf(baoZhilvRank) <= 99) {
                    hedgeText = new SpannableStringBuilder("该车型 在" + valuationData.getBaoZhilvCityName() + "地区" + valuationData.getBaoZhilvLevelName() + "保值率排行第" + baoZhilvRank + "   查看排行榜  &");
                }
                if (Integer.valueOf(baoZhilvRank) > 99) {
                    hedgeText = new SpannableStringBuilder("该车型 在" + valuationData.getBaoZhilvCityName() + "地区" + valuationData.getBaoZhilvLevelName() + "保值率排行第99+   查看排行榜  &");
                }
                // The last nine characters are the three spaces, the link label "查看排行榜", two more
                // spaces and the trailing "&". They get the grey colour here and the click span
                // below, so the text before them must keep ending with exactly that suffix.
                hedgeText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_font_grey_color_2)), hedgeText.length() - 9, hedgeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                valuationSellCarInfoHedgeCarStyle.setMovementMethod(LinkMovementMethod.getInstance());
                CenteredImageSpan hedgeIconSpan = new CenteredImageSpan(this, R.mipmap.go_22, DynamicDrawableSpan.ALIGN_BASELINE);
                // Only the final "&" is covered, so the icon span takes the place of that
                // placeholder character. INCLUSIVE_EXCLUSIVE lets text inserted at its start join
                // the span.
                hedgeText.setSpan(hedgeIconSpan, hedgeText.length() - 1, hedgeText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The click target covers the same nine-character suffix as the colour span.
                // Clicks reach it only because LinkMovementMethod was set on the TextView above.
                hedgeText.setSpan(new HedgeSpan(), hedgeText.length() - 9, hedgeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                valuationSellCarInfoHedgeCarStyle.setText(hedgeText);
                valuationSellCarInfoHedgeCarStyle.setText(hedgeText);
            }

        } else {
            setHedgeLayoutVisible(false);
        }


        // This badge is handled apart from the text line. It is still filled when the city name is
        // missing, and rank "0" gets the same top badge as ranks 1 to 3. A rank of "——" is treated
        // like an empty rank.
        if (TextUtils.isEmpty(valuationData.getBaoZhilvRank()) || "——".equals(valuationData.getBaoZhilvRank())) {
            tvHedgeValue.setVisibility(View.GONE);
        } else {
            // String comparison is done first, so "0" to "3" never reach parseInt. Ranks 4 to 99
            // show as digits and larger ranks show as "99+". Both use the second badge image.
            if ("0".equals(valuationData.getBaoZhilvRank()) || "1".equals(valuationData.getBaoZhilvRank()) || "2".equals(valuationData.getBaoZhilvRank()) || "3".equals(valuationData.getBaoZhilvRank())) {
                valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n1);
                valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
                tvHedgeValue.setText(valuationData.getBaoZhilvRank());

            } else if ((Integer.parseInt(valuationData.getBaoZhilvRank())) > 3 && (Integer.parseInt(valuationData.getBaoZhilvRank())) <= 99) {
                valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n2);
                valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
                tvHedgeValue.setText(valuationData.getBaoZhilvRank());
            } else if ((Integer.parseInt(valuationData.getBaoZhilvRank())) > 99) {
                valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n2);
                valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
                tvHedgeValue.setText("99+");
            }
        }


    }

    private void setHedgeLayoutVisible(boolean flag) {
        if (flag) {
            // Guarded because the layout may be absent in this view.
            if (valuationSellCarInfoHedgeLayout == null)
                return;
            valuationSellCarInfoHedgeLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (valuationSellCarInfoHedgeLayout == null)
            return;
        valuationSellCarInfoHedgeLayout.setVisibility(View.GONE);

    }

    class HedgeSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            AnalyticsUtils.onEvent(ValuationBuyActivity.this, "V505_BuyValuation_Hedge_Button");
            ActivityNavigator.openValuationHedge(ValuationBuyActivity.this, cityId, cityName, baoZhilvLevel, baoZhilvLevelName, modelId, makeId);
        }

        /**
         * Left empty on purpose, so the clickable suffix keeps the grey colour set on it and gets
         * no default link underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    private void shareValuation() {
        ShareModel shareModel = new ShareModel();
        // The share text quotes the B2C grade-B mid price in units of 万.
        shareModel.setShareTitle("【车值通】" + valuationData.getFullName() + "估值：" + valuationData.getB2CBMidPrice() + "万");
        shareModel.setShareText("我在车值通查询了这辆" + valuationData.getModelName() + "的价格，估值" + valuationData.getB2CBMidPrice() + "万，买卖、置换二手车，先上车值通。");
        shareModel.setShareUrl(valuationData.getShareUrl());
        // The bundled icon is the fallback image, replaced by the remote image whenever an image
        // URL is present.
        UMImage shareImage = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.jzg_icon));
        if (!TextUtils.isEmpty(valuationData.getImgUrl())) {
            shareImage = new UMImage(this, valuationData.getImgUrl());
        }
        shareModel.setUMImage(shareImage);
        if (shareHelper == null) {
            shareHelper = new ShareHelper(this);
        }
        shareHelper.share(shareModel);
    }


    private void loadValuationData() {

        // The ids are cached in fields for HedgeSpan's ranking navigation. The scrap requests need
        // valuationData, so they run only inside this null check.
        if (valuationData != null) {
            cityId = valuationData.getCityId();
            cityName = valuationData.getCityName();
            baoZhilvLevel = valuationData.getBaoZhilvLevel();
            baoZhilvLevelName = valuationData.getBaoZhilvLevelName();
            modelId = valuationData.getModelId();
            makeId = valuationData.getMakeId();
            koubeiUrl = valuationData.getKouBeiUrl();
            fillBaseInfo();
            setupQuotes();
            requestFutureValuation();
            requestPastValuation();

        }
        // The loading view is hidden even when the data is null.
        loadingView.hide();
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        loadingView.showLoading();
        requestValuation();
    }

    private JzgScrollView.ScrollListener scrollListener = new JzgScrollView.ScrollListener() {
        @Override
        public void onScrollStart() {

        }

        @Override
        public void onReachEdge() {
            AnalyticsUtils.onEvent(ValuationBuyActivity.this, "V505_BuyValuation_Bottom_View");
        }

        @Override
        public void onScrolling() {

        }

        @Override
        public void onScrolled(JzgScrollView scrollView, int oldX, int oldY, int currentX, int currentY) {

        }

        @Override
        public void onScrollStop() {

        }
    };

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    protected ValuationBuyPresenter createPresenter() {
        return new ValuationBuyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_valuation_buy_layout;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.color_back_blue));
        // The valuation either arrives ready in the intent, or is fetched here from the passed
        // parameters. If neither extra is present, the screen stays empty and the title and scroll
        // listener are not set.
        valuationData = (NewBuyCarValuationData) getIntent().getSerializableExtra("get_valuation_buyCar_result");
        valuationParams = (Map<String, String>) getIntent().getSerializableExtra("get_valuation_buyCar_params");
        isRecord = getIntent().getBooleanExtra("isRecord", false);
        if (valuationData == null) {
            if (valuationParams == null)
                return;
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setReloadListener(() -> {
                reloadData();
            });
            // This second presenter fetches only the main valuation. The base-class presenter
            // serves the scrap-value requests.
            valuationModel = new BuyValuationPresenter(this);
            valuationModel.attachView(this);
            requestValuation();
        } else {
            loadValuationData();
        }
        viewTitleTextView.setText("估值报告");
        valuationBuyScrollview.setOnScrollChangeListener(scrollListener);
    }

    private void requestValuation() {
        // This checks only the cached connectivity flag. Offline, the error state is shown, and
        // its reload listener calls back into this method.
        if (BaseApp.networkAvailable) {
            valuationModel.requestValuation(valuationParams);
        } else {
            ToastUtils.show(R.string.error_net);
            loadingView.showError();
        }
    }

    private void requestFutureValuation() {
        presenter.requestScrapValues(0, buildRequestParams(36));
    }

    private void requestPastValuation() {
        presenter.requestScrapValues(1, buildRequestParams(-36));
    }

    List<ScrapValueBean> threeYearScrapValues = null;
    List<ScrapValueBean> yearScrapValues = null;

    @Override
    public void onSellCarValuationResult(ValuationSellCarResult valuationSellCarResult) {

    }

    @Override
    public void onScrapValuesLoaded(int scrapType, List<ScrapValueBean> scrapValues) {
        // Type 0 is the +36-month (future) series and any other type is the past series. Each
        // response redraws with dealer, mid-grade prices, whichever tab is currently selected.
        if (scrapType == 0) {
            threeYearScrapValues = scrapValues;
        } else {
            yearScrapValues = scrapValues;
        }
        refreshTrend(false, 2);
    }

    /**
     * needAverage picks, per point, the 60/40 mix of B2C and B2B prices for grade A, B or C.
     * Without it, the raw B2C price is used for both business and personal. A quoteType other than
     * 1 to 3 leaves the prices unset.
     */
    private void refreshTrend(boolean needAverage, int quoteType) {
        if (threeYearScrapValues != null) {
            List<ThreeYearPriceBean> priceBeans = new LinkedList<>();
            for (int index = 0; index < threeYearScrapValues.size(); index++) {
                ThreeYearPriceBean priceBound = new ThreeYearPriceBean();
                ScrapValueBean scrapValue = threeYearScrapValues.get(index);
                String priceA = null;
                String priceB = null;
                String priceC = null;
                if (needAverage) {
                    switch (quoteType) {
                        case 1:
                            priceA = scrapValue.getB2CPrices().getA();
                            priceB = scrapValue.getB2BPrices().getA();
                            priceC = weightedPrice(priceA, priceB);
                            priceBound.setBusiness(priceC);
                            priceBound.setPersonal(priceC);
                            break;
                        case 2:
                            priceA = scrapValue.getB2CPrices().getB();
                            priceB = scrapValue.getB2BPrices().getB();
                            priceC = weightedPrice(priceA, priceB);
                            priceBound.setBusiness(priceC);
                            priceBound.setPersonal(priceC);
                            break;
                        case 3:
                            priceA = scrapValue.getB2CPrices().getC();
                            priceB = scrapValue.getB2BPrices().getC();
                            priceC = weightedPrice(priceA, priceB);
                            priceBound.setBusiness(priceC);
                            priceBound.setPersonal(priceC);
                            break;

                    }
                } else {
                    switch (quoteType) {
                        case 1:
                            priceA = scrapValue.getB2CPrices().getA();
                            priceBound.setBusiness(priceA);
                            priceA = scrapValue.getB2CPrices().getA();
                            priceBound.setPersonal(priceA);
                            break;
                        case 2:
                            priceA = scrapValue.getB2CPrices().getB();
                            priceBound.setBusiness(priceA);
                            priceA = scrapValue.getB2CPrices().getB();
                            priceBound.setPersonal(priceA);
                            break;
                        case 3:
                            priceA = scrapValue.getB2CPrices().getC();
                            priceBound.setBusiness(priceA);
                            priceA = scrapValue.getB2CPrices().getC();
                            priceBound.setPersonal(priceA);
                            break;
                    }
                }
                String date = scrapValue.getMonth();
                String[] dateParts = null;
                // "yyyy-MM-dd…" becomes "yy/MM". For example, "2019-04-01" gives "19/04". A month
                // string without at least three dash-separated parts gets "70/01". A null month
                // throws a NullPointerException.
                if (date.contains("-")) {
                    dateParts = date.split("-");
                }

                if (dateParts != null && dateParts.length > 2) {
                    priceBound.setDate(dateParts[0].substring(2) + "/" + dateParts[1]);
                } else {
                    priceBound.setDate("70/01");
                }
                priceBeans.add(priceBound);
            }

            // The future series goes into threeYearPrice and the past series into yearPrice.
            valuationData.setThreeYearPrice(priceBeans);
        }

        if (yearScrapValues != null) {
            List<YearPriceBean> priceBeans = new ArrayList<>();
            for (int index = 0; index < yearScrapValues.size(); index++) {
                YearPriceBean priceBound = new YearPriceBean();
                ScrapValueBean scrapValue = yearScrapValues.get(index);
                String businessPrice;
                String personalPrice;
                if (needAverage) {
                    String priceA = null;
                    String priceB = null;
                    switch (quoteType) {
                        case 1:
                            priceA = scrapValue.getB2CPrices().getA();
                            priceB = scrapValue.getB2BPrices().getA();
                            businessPrice = weightedPrice(priceA, priceB);

                            priceBound.setBusiness(businessPrice);
                            priceBound.setPersonal(businessPrice);
                            break;
                        case 2:
                            priceA = scrapValue.getB2CPrices().getB();
                            priceB = scrapValue.getB2BPrices().getB();
                            businessPrice = weightedPrice(priceA, priceB);

                            priceBound.setBusiness(businessPrice);
                            priceBound.setPersonal(businessPrice);

                            break;
                        case 3:
                            priceA = scrapValue.getB2CPrices().getC();
                            priceB = scrapValue.getB2BPrices().getC();
                            businessPrice = weightedPrice(priceA, priceB);

                            priceBound.setBusiness(businessPrice);
                            priceBound.setPersonal(businessPrice);

                            break;
                    }
                } else {
                    switch (quoteType) {
                        case 1:
                            businessPrice = scrapValue.getB2CPrices().getA();
                            priceBound.setBusiness(businessPrice);
                            personalPrice = scrapValue.getB2CPrices().getA();
                            priceBound.setPersonal(personalPrice);
                            break;
                        case 2:
                            businessPrice = scrapValue.getB2CPrices().getB();
                            priceBound.setBusiness(businessPrice);
                            personalPrice = scrapValue.getB2CPrices().getB();
                            priceBound.setPersonal(personalPrice);
                            break;
                        case 3:
                            businessPrice = scrapValue.getB2CPrices().getC();
                            priceBound.setBusiness(businessPrice);
                            personalPrice = scrapValue.getB2CPrices().getC();
                            priceBound.setPersonal(personalPrice);
                            break;
                    }
                }
                String date = scrapValue.getMonth();
                String[] dateParts = null;
                if (date.contains("-")) {
                    dateParts = date.split("-");
                }
                if (dateParts != null && dateParts.length > 2) {
                    priceBound.setDate(dateParts[0].substring(2) + "/" + dateParts[1]);
                } else {
                    priceBound.setDate("70/01");
                }
                priceBeans.add(priceBound);
            }
            valuationData.setYearPrice(priceBeans);
        }
        // The trend view is drawn only after both series are present, so the first of the two
        // responses draws nothing.
        if (valuationData.getThreeYearPrice() != null && valuationData.getYearPrice() != null) {
            valuationFutureTrendView.setValuationBuyCarBaseInfoData(valuationData);
        }
    }

    @Override
    public void onValuationFailed(int errCode) {
        loadingView.showError();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBuyCarValuationResult(NewBuyCarValuationData valuationData) {
        this.valuationData = valuationData;
        // Records being replayed are not re-broadcast. Otherwise the result is posted as a sticky
        // event so later subscribers still receive it.
        if (!isRecord) {
            ValuationEvent event = new ValuationEvent();
            event.setData(valuationData);
            EventBus.getDefault().postSticky(event);
        }
        loadValuationData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded so the Umeng share SDK receives the results from the platform screens it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish() is called on ACTION_DOWN, and the event is still passed to super.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(this, "ValuationBuyActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // shareHelper exists only after the first share, hence the null check.
        if (shareHelper != null) {
            shareHelper.onResume();
        }
        AnalyticsUtils.onPageStart(this, "ValuationBuyActivity");
    }

    @OnClick({R.id.view_title_return_textView, R.id.view_title_right_textView, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_title_return_textView:
                finish();
                break;
            case R.id.view_title_right_textView:
                shareValuation();
                AnalyticsUtils.onEvent(this, "V505_BuyValuation_Share_Button");
                break;
            case R.id.tv_comment:
                Intent intennt = new Intent(this, WebViewActivity.class);
                intennt.putExtra("koubeiUrl", koubeiUrl);
                startActivity(intennt);
                break;
        }
    }
}
