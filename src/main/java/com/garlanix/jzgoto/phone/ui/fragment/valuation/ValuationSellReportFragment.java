/*
 * Shows the sell-car valuation report for one vehicle. On lazy load it asks the presenter for a
 * valuation using the request params stored under "sellCarAppraise". The result callback keeps the
 * result in sellCarResult and fills the loan and hint labels, the price view, the base info and
 * the value-retention rank. It then requests a 36-month future price trend and posts sticky
 * EventBus events for other subscribers. Click handlers read the stored result to open the loan,
 * replacement and insurance flows. Price-level changes and scrap-value loading rebuild future
 * prices from the inherited scrapValueList and yearPriceList into valuationData.
 */
package com.garlanix.jzgoto.phone.ui.fragment.valuation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.event.TypeHolder;
import com.garlanix.jzgoto.phone.global.SignedParams;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.replace.NewReplaceSubmitParams;
import com.garlanix.jzgoto.phone.model.sell.LoanSchemeParamsModel;
import com.garlanix.jzgoto.phone.model.sell.ReleasePlatformModel;
import com.garlanix.jzgoto.phone.model.sell.ValuationAndLoanSchemeModels;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarMortgageLoanActivity;
import com.garlanix.jzgoto.phone.utils.ApiConstants;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.widget.CenteredImageSpan;
import com.garlanix.jzgoto.phone.widget.JzgScrollView;
import com.garlanix.jzgoto.phone.widget.LoadingView;
import com.garlanix.jzgoto.phone.widget.ValuationReportPriceDealerView;
import com.garlanix.jzgoto.phone.widget.ValuationReportPriceView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TransferRecommendView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.ValuationBaseInfoView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.TransferCycleView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.ValuationReportPriceTrendView;
import com.garlanix.jzgoto.phone.widget.sellcarvaluation.BuyInsuranceDialogView;
import com.garlanix.umeng.model.ShareModel;

import app.module.car.core.event.ValuationEvent;
import module.client.app.core.event.ValuationEvent2;
import module.client.app.core.contract.ValuationArgs;
import app.module.car.core.presenter.valuation.BuyValuationPresenter;
import app.module.car.core.view.BuyValuationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import secondcar.jzg.jzglib.app.BaseApp;

/**
 * 卖车测估值报告
 */
public class ValuationSellReportFragment extends BaseValuationFragment<BuyValuationView, BuyValuationPresenter> implements BuyValuationView {


    //接口返回的数据
    private ValuationSellCarResult sellCarResult;

    /**
     * The six fields from here to makeId are copied from the result in bindSellCarResult and read
     * only by HedgeSpan.onClick to open the ranking screen, so they stay null until a result has
     * been bound.
     */
    private String cityId;//城市id
    private String cityName;//城市名称
    private String baoZhilvLevel;//级别id
    private String baoZhilvLevelName;//级别名称
    private String modelId;//车系id
    private String makeId;//品牌id

    //估值综合表格数据

    NewBuyCarValuationData valuationData;

    /**
     * Copied from the result in updateHedgeInfo and placed into the rank message. It also decides
     * whether the numeric badge is shown.
     */
    String baoZhilvRank;//保值率排名
    /**
     * Parsed in bindSellCarResult from percentageText with its last character dropped, so "35%"
     * gives 35. It is -1 when parsing fails, and that value selects the city/level fallback
     * message in updateHedgeInfo.
     */
    int baoZhilvPercent;//保值率百分位
    String percentageText;

    //购买保险对话框
    BuyInsuranceDialogView buyInsuranceDialog = null;
    /**
     * ButterKnife assigns these view fields after the layout from getLayoutId is inflated. Until
     * then they hold null, which is why the handler and setHedgeVisible check before use.
     */
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.valuation_sell_scrollView)
    JzgScrollView valuationSellScrollView;
    @BindView(R.id.valuation_sell_baseInfo_view)
    ValuationBaseInfoView valuationSellBaseInfoView;
    @BindView(R.id.valuation_sell_carInfo_hedgeImage)
    ImageView valuationSellCarInfoHedgeImage;
    @BindView(R.id.tv_hedge_value)
    TextView tvHedgeValue;
    @BindView(R.id.valuation_sell_carInfo_hedge_carStyle)
    TextView valuationSellCarInfoHedgeCarStyle;
    @BindView(R.id.valuation_sell_carInfo_hedgeLayout)
    LinearLayout mHedgeView;
    @BindView(R.id.transfer_recommend_view)
    TransferRecommendView transferRecommendView;
    @BindView(R.id.ll_trans_analysis)
    LinearLayout llTransAnalysis;
    @BindView(R.id.trans_cycle)
    TransferCycleView transCycle;
    @BindView(R.id.valuation_report_price)
    ValuationReportPriceView valuationReportPriceView;
    @BindView(R.id.valuation_report_price_dealer)
    ValuationReportPriceDealerView valuationReportPriceDealerView;
    @BindView(R.id.valuation_fut_price)
    ValuationReportPriceTrendView valuationFutureTrendView;
    @BindView(R.id.tv_car_owner_name)
    TextView tvCarOwnerName;
    @BindView(R.id.valuation_sell_carFast)
    TextView valuationSellCarFast;
    @BindView(R.id.valuation_sell_llLoan)
    LinearLayout valuationSellLlloan;
    @BindView(R.id.txt_max_mortgage_loan_price)
    TextView txtMaxMortgageLoanPrice;
    @BindView(R.id.valuation_sell_replace)
    TextView valuationSellReplace;
    /***
     * 隐藏实时提示
     */
    @BindView(R.id.valuation_sell_sellcar_hint)
    LinearLayout valuationSellSellcarHint;
    @BindView(R.id.valuation_sell_bottomView)
    LinearLayout valuationSellBottomView;

    @BindView(R.id.tvValuationSellCarHint)
    TextView tvValuationSellCarHint;

    @BindView(R.id.tvBuyInsurance)
    TextView tvBuyInsurance;//购买保险

    private List<ReleasePlatformModel> releasePlatforms = new ArrayList<>();

    /**
     * Handles the refresh_valuation_sellUI message that bindSellCarResult sends 5000 ms after each
     * bind, hiding the hint bar. Because the message is delayed, the null check covers a bar field
     * that is not bound when the message runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == R.id.refresh_valuation_sellUI) {
                if (valuationSellSellcarHint != null) {
                    valuationSellSellcarHint.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay even though the ValuationArgs constructor is the one that passes data to the
     * superclass.
     */
    public ValuationSellReportFragment() {
    }

    public ValuationSellReportFragment(ValuationArgs data) {
        super(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_valuation_sell_report;
    }

    /**
     * The transfer analysis and recommend sections start hidden. With no "sellCarAppraise" params
     * the method returns before the loading view is shown or given a reload listener. Otherwise
     * the reload action reruns the request.
     */
    @Override
    protected void initListeners() {
        llTransAnalysis.setVisibility(View.GONE);
        transferRecommendView.setVisibility(View.GONE);
        valuationSellScrollView.setOnScrollChangeListener(scrollListener);

        if (null == getRequestParams("sellCarAppraise")) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setReloadListener(() -> reloadAppraise());
    }

    /**
     * The inherited dataRequested flag makes the first call the only one that requests. Reloads go
     * through reloadAppraise, which skips this flag.
     */
    @Override
    public void lazyLoadData() {
        if (dataRequested) {
            return;
        }
        dataRequested = true;
        requestAppraise();
    }

    @Override
    protected BuyValuationPresenter createPresenter() {
        return new BuyValuationPresenter(this);
    }

    @OnClick({R.id.valuation_sell_carFast,
            R.id.valuation_sell_sellcar_hint,
            R.id.valuation_sell_llLoan,
            R.id.tvBuyInsurance,
            R.id.valuation_sell_replace})
    public void onClick(View view) {
        // Taps that ClickUtils.canClick() rejects are dropped before any analytics or navigation
        // runs.
        if (!ClickUtils.canClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.valuation_sell_carFast:
                AnalyticsUtils.onEvent(getActivity(), "V515_Valuation_SellCar_OneKey_Button");
                // The event with type 3 is posted before the home screen is opened with the task
                // cleared. The case then falls through so the hint bar is hidden as well.
                EventBus.getDefault().post(TypeHolder.create(3));
                ActivityNavigator.openHomeNewTaskClearTop(getActivity());
                //继续执行，隐藏提示
            case R.id.valuation_sell_sellcar_hint:
                //隐藏实时提示
                valuationSellSellcarHint.setVisibility(View.GONE);
                break;
            // Does nothing until a result is loaded. The loan plan list, maximum price, minimum
            // rate and emission standard go into ValuationAndLoanSchemeModels. City, name,
            // mileage, registration time and style id are added in LoanSchemeParamsModel.
            case R.id.valuation_sell_llLoan://抵押贷款
                AnalyticsUtils.onEvent(getActivity(), "V515_SellValuation_Loan_Button");
                if (sellCarResult != null) {
                    ValuationAndLoanSchemeModels schemeModels = new ValuationAndLoanSchemeModels();
                    ValuationSellCarResult.CarLoanPlanListBean carLoanPlanResult = sellCarResult.getCarLoanPlanList();
                    schemeModels.setCarLoanList(carLoanPlanResult.getCarLoanList());
                    schemeModels.setMaxPrice(carLoanPlanResult.getMaxPrice());
                    schemeModels.setMinLoanRate(carLoanPlanResult.getMinLoanRate());
                    schemeModels.setHBBZ(sellCarResult.getStandard());

                    LoanSchemeParamsModel paramsModel = new LoanSchemeParamsModel();
                    paramsModel.setValuationAndLoanSchemeModels(schemeModels);
                    paramsModel.setCityName(sellCarResult.getCityName());
                    paramsModel.setCityId(sellCarResult.getCityId());//城市ID
                    paramsModel.setFullName(sellCarResult.getFullName());
                    paramsModel.setMileage(sellCarResult.getMileAge());
                    paramsModel.setRequestTime(sellCarResult.getRegDateTime());
                    // The numeric style id becomes a string by concatenation with "".
                    paramsModel.setStyleId(sellCarResult.getStyleId() + "");

                    Intent intent = new Intent(getActivity(), SellCarMortgageLoanActivity.class);
                    Bundle bundle = new Bundle();
                    // SellCarMortgageLoanActivity must read the model back as a Serializable under
                    // exactly this key.
                    bundle.putSerializable("LoanSchemeParamsModel", paramsModel);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tvBuyInsurance://购买保险
                AnalyticsUtils.onEvent(getActivity(), "V511_SellValuation_BuyInsurance_Button");

                // Each tap builds a new dialog and replaces the earlier reference. The apply
                // callback is empty, so a choice in the dialog causes no action in this fragment.
                buyInsuranceDialog = null;
                buyInsuranceDialog = new BuyInsuranceDialogView(getActivity());
                buyInsuranceDialog.setBuyInsuranceCallBack(new BuyInsuranceDialogView.BuyInsuranceCallback() {
                    @Override
                    public void onApply(String selected) {
                    }
                });
                DialogUtils.showDialog(getActivity(), buyInsuranceDialog, false, null);
                break;
            case R.id.valuation_sell_replace:
                AnalyticsUtils.onEvent(getActivity(), "V515_SellValuation_ReplaceNewCar_Button");
                // A tap before the valuation has loaded does nothing.
                if (sellCarResult != null) {
                    // buildReplaceParams reads sellCarResult directly, so the null check above is
                    // what keeps it from running before the valuation exists.
                    ActivityNavigator.openNewReplace(getActivity(), buildReplaceParams());
                }

                break;
            default:
                break;
        }
    }

    private JzgScrollView.ScrollListener scrollListener = new JzgScrollView.ScrollListener() {
        @Override
        public void onScrollStart() {


        }

        @Override
        public void onReachEdge() {

        }

        @Override
        public void onScrolling() {

        }

        @Override
        public void onScrolled(JzgScrollView scollView, int x, int y, int oldx, int oldy) {

        }

        @Override
        public void onScrollStop() {

        }
    };

    private void reloadAppraise() {
        requestAppraise();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible period is
        // recorded as one page view.
        AnalyticsUtils.onPageStart(getActivity(), "ValuationSellActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(getActivity(), "ValuationSellActivity");
    }

    /**
     * 从服务器获取估值数据
     */
    private void requestAppraise() {
        // Offline, the request is not sent: a toast is shown and the loading view switches to its
        // error state, whose reload listener set in initListeners retries. Online, the outcome
        // arrives through onSellCarValuationResult or onValuationFailed.
        if (BaseApp.networkAvailable) {
            presenter.requestValuation(getRequestParams("sellCarAppraise"));
        } else {
            ToastUtils.show(R.string.error_net);
            loadingView.showError();
        }
    }


    /**
     * The result is stored before binding because bindSellCarResult and every helper it calls read
     * the field rather than a parameter.
     */
    @Override
    public void onSellCarValuationResult(ValuationSellCarResult valuationCarResult) {
        this.sellCarResult = valuationCarResult;
        bindSellCarResult();

        // Sticky posts stay held by EventBus, so subscribers that register later still get the
        // latest valuation. ValuationEvent2 is posted even when the result event is disabled.
        if (!isStickyEventDisabled()) {
            ValuationEvent event = new ValuationEvent();
            event.setResult(sellCarResult);
            EventBus.getDefault().postSticky(event);
        }
        EventBus.getDefault().postSticky(ValuationEvent2.create(true));
    }

    @Override
    public void onScrapValuesLoaded(int resultCode, List<ScrapValueBean> list) {
        // The superclass handler runs first. Future prices are then rebuilt with 2 as the period
        // argument, the same path that a price-level change takes.
        super.onScrapValuesLoaded(resultCode, list);
        updateFuturePrices(2);
    }

    @Override
    public void onTrendLoadFailed(int requestCodeType, String errorMsg) {
        // Only failures of request type 0 clear the dealer trend chart, by passing null data.
        // Other request types leave the chart as it is.
        if (requestCodeType == 0) {
            valuationFutureTrendView.setTrendData("车商价格走势", null);
        }
    }

    @Override
    public void onBuyCarValuationResult(NewBuyCarValuationData d) {
    }

    @Override
    public void onValuationFailed(int netCode) {
        // Code 205 shows the inherited error state and hides the loader. Every other code shows
        // the loader's error view, which offers reload.
        if (205 == netCode) {
            showErrorState(netCode);
            loadingView.hide();
        } else {
            loadingView.showError();
        }
    }


    @Override
    public ShareModel createShareModel() {
        // Built from the current sellCarResult, which is still null if sharing happens before the
        // valuation arrives.
        return new ValuationShareBuilder(getActivity(), sellCarResult).build();
    }


    /**
     * Mileage comes in units of ten thousand kilometres and is sent in whole kilometres: "3.5"
     * becomes 35000, and truncation turns "1.23456" into 12345. A null or non-numeric value makes
     * the parse throw, and "10" is sent instead. The argument becomes monthFuture, and
     * bindSellCarResult passes 36.
     */
    private Map<String, String> buildFutureParams(int i) {
        String mileage;
        try {
            double mileageDouble = Double.parseDouble(sellCarResult.getMileAge());
            mileage = String.valueOf((int) (mileageDouble * 10000));
        } catch (Exception e) {
            e.printStackTrace();
            mileage = "10";
        }

        SignedParams params = SignedParams.create();
        params.put("trimId", sellCarResult.getStyleId());
        params.put("mileage", mileage);
        params.put("buyCarDate", sellCarResult.getRegDateTime());
        params.put("cityId", sellCarResult.getCityId());
        params.put("monthFuture", String.valueOf(i));
        params.put("step", "6");
        params.put("orgCustomerId", "YOUR_ORG_CUSTOMER_ID");
        // The map is produced by SignedParams with ApiConstants.SIGN_KEY, so every parameter must
        // be put before this call.
        return params.applySeparators(ApiConstants.SIGN_KEY);
    }

    /**
     * Called only after onClick has confirmed that sellCarResult is loaded.
     */
    private NewReplaceSubmitParams buildReplaceParams() {
        NewReplaceSubmitParams nrs = new NewReplaceSubmitParams();
        nrs.cityname = sellCarResult.getCityName();
        nrs.CityId = sellCarResult.getCityId();

        nrs.mileage = sellCarResult.getMileAge();
        // Turns a registration date such as "YYYY年M月" into "YYYY-M" by replacing 年 with a hyphen
        // and removing 月.
        nrs.regdate = sellCarResult.getRegDate().replace("年", "-").replace("月", "");

        nrs.styleid = sellCarResult.getStyleId() + "";
        nrs.showFullName = sellCarResult.getFullName();//显示的车名
        // The summary starts with the raw registration date, and each non-empty part is appended
        // after " | ". For example, mileage "3.5", an empty city and standard S give "<date> |
        // 3.5万公里 | S".
        String baseInfo = sellCarResult.getRegDate();

        if (!TextUtils.isEmpty(sellCarResult.getMileAge())) {
            baseInfo += (" | " + sellCarResult.getMileAge() + "万公里");
        }
        if (!TextUtils.isEmpty(sellCarResult.getCityName())) {
            baseInfo += (" | " + sellCarResult.getCityName());
        }
        if (!TextUtils.isEmpty(sellCarResult.getStandard())) {
            baseInfo += (" | " + sellCarResult.getStandard());
        }
        nrs.showBaseInfo = baseInfo;//显示的车辆基本信息
        return nrs;
    }


    /*保值率的文字点击事件*/
    class HedgeSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            AnalyticsUtils.onEvent(getActivity(), "V505_BuyValuation_Hedge_Button");
            ActivityNavigator.openValuationHedge(getActivity(), cityId, cityName, baoZhilvLevel, baoZhilvLevelName, modelId, makeId);
        }
    }


    /**
     * The percentage text loses its last character before parsing. An empty string throws
     * StringIndexOutOfBoundsException and null throws NullPointerException; both are
     * RuntimeExceptions and give -1.
     */
    private void bindSellCarResult() {
        cityId = sellCarResult.getCityId();
        cityName = sellCarResult.getCityName();
        baoZhilvLevel = sellCarResult.getBaoZhilvLevel();//级别ID
        baoZhilvLevelName = sellCarResult.getBaoZhilvLevelName();//级别名称
        modelId = sellCarResult.getModelId();//车系id
        makeId = sellCarResult.getMakeId();//品牌id

        percentageText = sellCarResult.getBaoZhilvPercentage();
        //去掉末尾的符号后取百分位
        try {
            baoZhilvPercent = Integer.valueOf(percentageText.substring(0, percentageText.length() - 1));
        } catch (RuntimeException e) {
            baoZhilvPercent = -1;
        }
        // This is the delayed message that hides the hint bar through the handler. A second bind
        // within five seconds queues another one.
        handler.sendEmptyMessageDelayed(R.id.refresh_valuation_sellUI, 5000);

        if (sellCarResult != null) {
            bindLoanAndHint();
            setupPriceViews();
            // buildBaseInfoData must run before bindBaseViews, which passes the new valuationData
            // to the base info view.
            buildBaseInfoData(sellCarResult);
            bindBaseViews();
        }
        loadingView.hide();
        // The trend request is sent after the loader is hidden, so the report is visible while the
        // 36-month prices load.
        Map<String, String> params = buildFutureParams(36);
        requestFuturePriceTrend(params);

    }

    private void bindBaseViews() {
        updateHedgeInfo();
        valuationSellBaseInfoView.setValuationBuyCarBaseInfoData(valuationData);
        transferRecommendView.setValuationSellCarBaseInfoData(sellCarResult);
    }

    /**
     * Message choice depends on baoZhilvPercent. From 80 to 100 it is the TOP-rank sell-soon text,
     * from 11 to 79 the rank-with-percentage text, and from 0 to 10 the high-retention text. Any
     * other value, including -1 from a failed parse, uses the city and level text.
     */
    private void updateHedgeInfo() {
        baoZhilvRank = sellCarResult.getBaoZhilvRank();
        setHedgeVisible(true);
        // The rank text is hidden when the rank is empty, "0" or "——", or when the city name is
        // empty. The badge logic below runs only for a numeric rank.
        if (TextUtils.isEmpty(sellCarResult.getBaoZhilvRank())
                || "0".equals(sellCarResult.getBaoZhilvRank())
                || TextUtils.isEmpty(sellCarResult.getBaoZhilvCityName())
                || "——".equals(sellCarResult.getBaoZhilvRank())
                || sellCarResult.getBaoZhilvRank().equals("——")) {
            setHedgeVisible(false);
        } else {
            SpannableStringBuilder style;
            if (baoZhilvPercent >= 80 && baoZhilvPercent <= 100) {
                style = new SpannableStringBuilder("该车保值率排行TOP" + baoZhilvRank + "，贬值率较高尽快出手吧   查看排行榜  &");
            } else if (baoZhilvPercent >= 11 && baoZhilvPercent <= 79) {
                style = new SpannableStringBuilder("该车保值率排行第" + baoZhilvRank + "，同级别" + percentageText + "的车型高于该排行，提早出手降低损失   查看排行榜  &");
            } else if (baoZhilvPercent >= 0 && baoZhilvPercent <= 10) {
                style = new SpannableStringBuilder("该车保值率排行TOP" + baoZhilvRank + "，保值率超高定能卖个好价钱   查看排行榜  &");
            } else {
                style = new SpannableStringBuilder("该车型 在" + sellCarResult.getBaoZhilvCityName() + "地区" + sellCarResult.getBaoZhilvLevelName() + "保值率排行第" + baoZhilvRank + "   查看排行榜  &");
            }
            // The last eight characters are "查看排行榜", two spaces and "&". They get the grey colour
            // and the HedgeSpan, and LinkMovementMethod is what lets that ClickableSpan receive
            // taps.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_font_grey_color_2)), style.length() - 8, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            valuationSellCarInfoHedgeCarStyle.setMovementMethod(LinkMovementMethod.getInstance());
            style.setSpan(new HedgeSpan(), style.length() - 8, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            valuationSellCarInfoHedgeCarStyle.setText(style);
            // Only the final "&" is covered by the go_22 image span, so the arrow icon is drawn in
            // its place.
            style.setSpan(new CenteredImageSpan(getActivity(), R.mipmap.go_22, 1), style.length() - 1, style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            valuationSellCarInfoHedgeCarStyle.setText(style);
        }
        //处理保值率批注显示
        if (TextUtils.isEmpty(baoZhilvRank) || !TextUtils.isDigitsOnly(baoZhilvRank)) {
            return;
        }
        // Ranks "0" to "3" use the img_new_n1 badge with the rank text. Ranks 4 to 99 use
        // img_new_n2. Anything above 99 uses img_new_n2 with "99+", so "150" shows "99+".
        if ("0".equals(sellCarResult.getBaoZhilvRank()) || "1".equals(sellCarResult.getBaoZhilvRank())
                || "2".equals(sellCarResult.getBaoZhilvRank()) || "3".equals(sellCarResult.getBaoZhilvRank())) {
            valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n1);
            valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
            tvHedgeValue.setText(sellCarResult.getBaoZhilvRank());
        } else if (Integer.parseInt(sellCarResult.getBaoZhilvRank()) > 3 && Integer.parseInt(sellCarResult.getBaoZhilvRank()) <= 99) {
            valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n2);
            valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
            tvHedgeValue.setText(sellCarResult.getBaoZhilvRank());
        } else if (Integer.parseInt(sellCarResult.getBaoZhilvRank()) > 99) {
            valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n2);
            valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
            tvHedgeValue.setText("99+");
        }
    }

    /**
     * Shows or removes the whole hedge block. When the view is not bound, neither branch has any
     * effect.
     */
    private void setHedgeVisible(boolean isVisible) {
        if (isVisible) {
            if (mHedgeView != null) {
                mHedgeView.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        } else {
            if (mHedgeView != null) {
                mHedgeView.setVisibility(View.GONE);
            } else {
                return;
            }
        }
    }

    private void setupPriceViews() {
        // A dealer low price of exactly "0.00" shows the inherited error state with -1, and
        // neither price view is changed. Otherwise isPersonalPriceShow picks the personal or the
        // dealer view, hides the other one, and routes its level changes to updateFuturePrices.
        if ("0.00".equals(sellCarResult.getC2CALowPrice())) {
            showErrorState(-1);
        } else if (sellCarResult.isPersonalPriceShow()) {
            valuationReportPriceView.setVisibility(View.VISIBLE);
            valuationReportPriceDealerView.setVisibility(View.GONE);
            valuationReportPriceView.setSellPrice(sellCarResult);
            valuationReportPriceView.setIChangelevel(level -> onPersonalLevelChanged(level));
        } else {
            valuationReportPriceView.setVisibility(View.GONE);
            valuationReportPriceDealerView.setVisibility(View.VISIBLE);
            valuationReportPriceDealerView.setSellPrice(sellCarResult);
            valuationReportPriceDealerView.setIChangelevel(level -> onDealerLevelChanged(level));
        }
    }

    private void onPersonalLevelChanged(int level) {
        updateFuturePrices(level);
    }

    private void onDealerLevelChanged(int level) {
        updateFuturePrices(level);
    }

    /**
     * The argument is passed to the inherited buildThreeYearPrice. scrapValueList refreshes both
     * valuationData's three-year price and the dealer trend chart. yearPriceList only updates
     * valuationData's yearly price. Each list is skipped while it is null.
     */
    private void updateFuturePrices(int months) {
        if (scrapValueList != null) {
            valuationData.setThreeYearPrice(buildThreeYearPrice(scrapValueList, months));
            valuationFutureTrendView.setTrendData("车商价格走势", valuationData.getThreeYearPrice());
        }
        if (yearPriceList != null) {
            valuationData.setYearPrice(buildThreeYearPrice(yearPriceList, months));
        }
    }

    /**
     * Builds a new object on every bind, so earlier future-price updates are discarded. The
     * discount prices are fixed at "0". The three-year price starts as the server value until
     * updateFuturePrices replaces it.
     */
    private void buildBaseInfoData(ValuationSellCarResult sellResult) {
        valuationData = new NewBuyCarValuationData();
        valuationData.setCityId(sellResult.getCityId());
        valuationData.setCityName(sellResult.getCityName());
        valuationData.setFullName(sellResult.getFullName());
        valuationData.setBaoZhilvCityName(sellResult.getBaoZhilvCityName());
        valuationData.setImgUrl(sellResult.getImgUrl());
        valuationData.setMileAge(sellResult.getMileAge());
        valuationData.setRegDate(sellResult.getRegDate());
        valuationData.setStandard(sellResult.getStandard());
        valuationData.setNowMsrp(sellResult.getNowMsrp());
        valuationData.setCarDiscountLowPrice("0");
        valuationData.setCarDiscountUpPrice("0");
        valuationData.setThreeYearPrice(sellResult.getThreeYearPrice());
        valuationData.setHistoryList(sellResult.getHistoryList());
    }

    private void bindLoanAndHint() {
        // The platform count is placed inside the one-key selling label. The loan label reads "可贷"
        // followed by the plan's maximum price and "万".
        tvValuationSellCarHint.setText("一键全网卖车（"+sellCarResult.getPlatNumber()+"家电商平台上门服务）");
        txtMaxMortgageLoanPrice.setText("可贷" + sellCarResult.getCarLoanPlanList().getMaxPrice() + "万");
    }
}
