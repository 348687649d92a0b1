package com.garlanix.jzgoto.phone.ui.activity.sellcarvaluation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.event.TypeHolder;
import com.garlanix.jzgoto.phone.global.SignedParams;
import com.garlanix.jzgoto.phone.model.buycarvaluation.QuoteInfoBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.ThreeYearPriceBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.YearPriceBean;
import com.garlanix.jzgoto.phone.model.replace.NewReplaceSubmitParams;
import com.garlanix.jzgoto.phone.model.sell.BuyInsuranceResult;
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
import com.garlanix.jzgoto.phone.utils.UserHelper;
import com.garlanix.jzgoto.phone.widget.CenteredImageSpan;
import com.garlanix.jzgoto.phone.widget.JzgScrollView;
import com.garlanix.jzgoto.phone.widget.LoadingView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.QuoteInfoView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TabIndexView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TransferRecommendView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.ValuationBaseInfoView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationFutureTrendView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationTurnOverReportView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.TransferCycleView;
import com.garlanix.jzgoto.phone.widget.sellcarvaluation.BuyInsuranceDialogView;
import com.garlanix.umeng.model.ShareModel;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.module.car.core.event.ValuationEvent;
import modules.shared.car.core.presenter.sell.ValuationSellPresenter;
import app.module.car.core.presenter.valuation.BuyValuationPresenter;
import app.module.car.core.view.BuyValuationView;
import modules.shared.car.core.view.ValuationSellView;
import com.garlanix.jzgoto.phone.utils.ShareHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import secondcar.jzg.jzglib.app.ApiConfig;
import secondcar.jzg.jzglib.app.BaseApp;

public class ValuationSellActivity extends BaseMvpActivity<ValuationSellView, ValuationSellPresenter> implements ValuationSellView, BuyValuationView {
    @BindView(R.id.view_title_textView)
    TextView viewTitleTextView;
    @BindView(R.id.view_title_return_textView)
    TextView viewTitleReturnTextView;
    @BindView(R.id.view_title_right_textView)
    TextView viewTitleRightTextView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.valuation_sell_titleBar)
    RelativeLayout valuationSellTitleBar;
    @BindView(R.id.valuation_sell_carInfo_hedgeImage)
    ImageView valuationSellCarInfoHedgeImage;
    @BindView(R.id.valuation_sell_carInfo_hedge_carStyle)
    TextView valuationSellCarInfoHedgeCarStyle;
    @BindView(R.id.tv_hedge_value)
    TextView tvHedgeValue;
    @BindView(R.id.valuation_sell_carInfo_hedgeLayout)
    LinearLayout mHedgeView;
    @BindView(R.id.tvValuationSellCarHint)
    TextView tvValuationSellCarHint;
    @BindView(R.id.sellQuotaTabIndexView)
    TabIndexView sellQuotaTabIndexView;
    @BindView(R.id.sellQuoteInfoView)
    QuoteInfoView sellQuoteInfoView;
    @BindView(R.id.tvBuyInsurance)
    TextView tvBuyInsurance;
    @BindView(R.id.tv_car_owner_name)
    TextView tvCarOwnerName;
    @BindView(R.id.valuation_sell_sellcar_hint)
    LinearLayout valuationSellSellcarHint;
    @BindView(R.id.txt_max_mortgage_loan_price)
    TextView txtMaxMortgageLoanPrice;
    @BindView(R.id.transfer_recommend_view)
    TransferRecommendView transferRecommendView;

    @BindView(R.id.sell_valuation_future_trend_view)
    NewValuationFutureTrendView valuationFutureTrendView;//未来保值率走势图

    @BindView(R.id.sell_valuation_turn_over_report_view)
    NewValuationTurnOverReportView valuationTurnOverReportView;

    @BindView(R.id.valuation_sell_scrollView)
    JzgScrollView valuationSellScrollView;

    @BindView(R.id.valuation_sell_baseInfo_view)
    ValuationBaseInfoView valuationSellBaseInfoView;

    @BindView(R.id.valuation_sell_llLoan)
    LinearLayout valuationSellLlloan;


    @BindView(R.id.valuation_sell_replace)
    TextView valuationSellReplace;

    @BindView(R.id.valuation_sell_carFast)
    TextView valuationSellCarFast;

    @BindView(R.id.valuation_sell_bottomView)
    LinearLayout valuationSellBottomView;
    @BindView(R.id.ll_trans_analysis)
    LinearLayout llTransAnalysis;
    @BindView(R.id.trans_cycle)
    TransferCycleView transCycle;//转让周期

    BuyInsuranceDialogView buyInsuranceDialogView = null;

    private ValuationSellCarResult carResult;
    private ShareHelper shareHelper;
    private boolean isRecord;
    //关于品牌车型保值率
    private String cityId;
    private String cityName;
    private String baoZhilvLevel;
    private String baoZhilvLevelName;
    private String modelId;
    private String makeId;
    int baoZhilvPercent;//保值率百分比
    String baoZhilvRank;//保值率排名
    String baoZhilvPercentageText;


    private NewBuyCarValuationData buyCarValuationData;//估值结果进行转换

    @OnClick({R.id.valuation_sell_carFast, R.id.view_title_right_textView, R.id.view_title_return_textView, R.id.valuation_sell_sellcar_hint, R.id.valuation_sell_llLoan, R.id.valuation_sell_replace, R.id.tvBuyInsurance})
    public void onClick(View view) {
        if (!ClickUtils.canClick()) return;
        switch (view.getId()) {
            case R.id.view_title_right_textView:
                share();
                break;
            case R.id.view_title_return_textView:
                finish();
                break;
            case R.id.tvBuyInsurance:
                AnalyticsUtils.onEvent(this, "V511_SellValuation_BuyInsurance_Button");
                buyInsuranceDialogView = null;
                buyInsuranceDialogView = new BuyInsuranceDialogView(this);
                buyInsuranceDialogView.setBuyInsuranceCallBack(new BuyInsuranceDialogView.BuyInsuranceCallback() {
                    @Override
                    public void onApply(String mobile) {
                        presenter.submitInsuranceClue(buildClueParams(mobile));
                    }
                });
                DialogUtils.showDialog(this, buyInsuranceDialogView, false, null);
                break;
            case R.id.valuation_sell_carFast:
                //一键卖车
                AnalyticsUtils.onEvent(this, "V515_Valuation_SellCar_OneKey_Button");
                finish();
                EventBus.getDefault().post(TypeHolder.create(3));
                valuationSellSellcarHint.setVisibility(View.GONE);
                break;
            case R.id.valuation_sell_llLoan:
                //质押贷事件
                AnalyticsUtils.onEvent(this, "V515_SellValuation_Loan_Button");
                if (carResult != null) {
                    //贷款信息
                    ValuationAndLoanSchemeModels valuationAndLoanSchemeModels = new ValuationAndLoanSchemeModels();
                    ValuationSellCarResult.CarLoanPlanListBean carLoanPlanListBean = carResult.getCarLoanPlanList();
                    valuationAndLoanSchemeModels.setCarLoanList(carLoanPlanListBean.getCarLoanList());
                    valuationAndLoanSchemeModels.setMaxPrice(carLoanPlanListBean.getMaxPrice());
                    valuationAndLoanSchemeModels.setMinLoanRate(carLoanPlanListBean.getMinLoanRate());
                    valuationAndLoanSchemeModels.setHBBZ(carResult.getStandard());
                    LoanSchemeParamsModel loanSchemeParamsModel = new LoanSchemeParamsModel();
                    loanSchemeParamsModel.setValuationAndLoanSchemeModels(valuationAndLoanSchemeModels);
                    loanSchemeParamsModel.setCityName(carResult.getCityName());
                    loanSchemeParamsModel.setCityId(carResult.getCityId());
                    loanSchemeParamsModel.setFullName(carResult.getFullName());
                    loanSchemeParamsModel.setMileage(carResult.getMileAge());
                    loanSchemeParamsModel.setRequestTime(carResult.getRegDateTime());
                    loanSchemeParamsModel.setStyleId(carResult.getStyleId() + "");
                    Intent intent2 = new Intent(ValuationSellActivity.this, SellCarMortgageLoanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LoanSchemeParamsModel", loanSchemeParamsModel);
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                }
                break;
            case R.id.valuation_sell_sellcar_hint:
                valuationSellSellcarHint.setVisibility(View.GONE);
                break;
            case R.id.valuation_sell_replace:
                //购车置换事件
                AnalyticsUtils.onEvent(ValuationSellActivity.this, "V515_SellValuation_ReplaceNewCar_Button");
                ActivityNavigator.openNewReplace(this, buildReplaceParams());
                break;
        }
    }

    BuyValuationPresenter buyValuationPresenter;//请求估值结果

    /**
     * 带权重价格
     * 给B2C,B2B  各自分配权重
     * B2C  60%
     * B2B  40%
     */
    private String weightedPrice(String b2c, String b2b) {
        double weightPrice = 0.6 * Double.parseDouble(b2c) + 0.4 * Double.parseDouble(b2b);
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(weightPrice);
    }

    /**
     * 买车保险放入线索库
     * 参数拼接
     */
    private HashMap<String, String> buildClueParams(String phone) {
        DialogUtils.showLoading(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("op", "saveUserClue");
        params.put("sourceType", "3");
        params.put("uid", UserHelper.getUserId());
        params.put("styleId", String.valueOf(carResult.getStyleId()));
        params.put("cityId", carResult.getCityId());
        String mileAge = carResult.getMileAge();
        if (mileAge != null) {
            params.put("mileAge", (int) (Float.parseFloat(mileAge) * 10000) + "");
        }
        String date = carResult.getRegDate();
        if (date != null) {
            date = date.replace("年", "-").replace("月", "-");
        }
        params.put("regdate", date + "" + "01");
        params.put("clueType", "5");
        params.put("mobile", phone);
        params.put("v", "1.0.1");
        params.put("clueFrom", AnalyticsConfig.getChannel(this));
        params.put("sign", ApiConstants.sign(params));
        return params;
    }

    private Map<String, String> buildTrendParams(int month) {
        String sellMileage = null;
        try {
            sellMileage = String.valueOf((int) (Double.parseDouble(carResult.getMileAge()) * 10000));
        } catch (Exception e) {
            e.printStackTrace();
            sellMileage = "10";
        }
        SignedParams requestParams = SignedParams.create();
        requestParams.put("trimId", carResult.getStyleId());//车型id
        requestParams.put("mileage", sellMileage);
        requestParams.put("buyCarDate", carResult.getRegDateTime());
        requestParams.put("cityId", carResult.getCityId());
        requestParams.put("monthFuture", String.valueOf(month));
        requestParams.put("step", "6");
        requestParams.put("orgCustomerId", "YOUR_ORG_CUSTOMER_ID");
        return requestParams.applySeparators(ApiConstants.SIGN_KEY);
    }

    @Override
    protected ValuationSellPresenter createPresenter() {
        return new ValuationSellPresenter(this);
    }

    /**
     * 构建置换车型参数跳转
     */
    private NewReplaceSubmitParams buildReplaceParams() {
        NewReplaceSubmitParams newReplaceSubmitParams = new NewReplaceSubmitParams();
        newReplaceSubmitParams.cityname = carResult.getCityName();
        newReplaceSubmitParams.CityId = carResult.getCityId();
        newReplaceSubmitParams.mileage = carResult.getMileAge();
        newReplaceSubmitParams.regdate = carResult.getRegDate().replace("年", "-").replace("月", "");
        newReplaceSubmitParams.styleid = carResult.getStyleId() + "";
        newReplaceSubmitParams.showFullName = carResult.getFullName();
        String regDate = carResult.getRegDate();// 上牌日期  2013 年 12 月
        if (!TextUtils.isEmpty(carResult.getMileAge())) {
            regDate = regDate + " | " + carResult.getMileAge() + "万公里";
        }
        if (!TextUtils.isEmpty(carResult.getCityName())) {
            regDate = regDate + " | " + carResult.getCityName();
        }
        if (!TextUtils.isEmpty(carResult.getStandard())) {
            regDate = regDate + " | " + carResult.getStandard();
        }
        newReplaceSubmitParams.showBaseInfo = regDate;
        return newReplaceSubmitParams;
    }

    private void refreshBaseInfo() {
        fillHedgeRank();
        valuationSellBaseInfoView.setValuationBuyCarBaseInfoData(buyCarValuationData);
        transferRecommendView.setValuationSellCarBaseInfoData(carResult);
    }


    private void setHintAndLoanText() {
        tvValuationSellCarHint.setText("一键全网卖车（" + carResult.getPlatNumber() + "家电商平台上门服务）");
        txtMaxMortgageLoanPrice.setText("可贷" + carResult.getCarLoanPlanList().getMaxPrice() + "万");
    }

    private void reloadData() {
        requestValuation();
    }


    //请求保值率未来及历史走势图
    private void requestFutureTrend() {
        presenter.requestScrapValues(0, buildTrendParams(36));
        presenter.requestScrapValues(1, buildTrendParams(-36));
    }

    /**
     * 请求估值
     */
    private void requestValuation() {
        if (BaseApp.networkAvailable) {
            buyValuationPresenter.requestValuation(paramsMap);
        } else {
            ToastUtils.show(R.string.error_net);
            loadingView.showError();
        }
    }

    //加载保值率
    private void fillHedgeRank() {
        baoZhilvRank = carResult.getBaoZhilvRank();
        setHedgeVisible(true);
        if (!TextUtils.isEmpty(carResult.getBaoZhilvRank()) && !"0".equals(carResult.getBaoZhilvRank()) && !TextUtils.isEmpty(carResult.getBaoZhilvCityName()) && !"——".equals(carResult.getBaoZhilvRank())) {//当存在保值率时才显示
            if (!carResult.getBaoZhilvRank().equals("——")) {
                SpannableStringBuilder spannableBuilder;
                if (this.baoZhilvPercent >= 80 && this.baoZhilvPercent <= 100) {
                    spannableBuilder = new SpannableStringBuilder("该车保值率排行TOP" + this.baoZhilvRank + "，贬值率较高尽快出手吧   查看排行榜  &");
                } else if (this.baoZhilvPercent >= 11 && this.baoZhilvPercent <= 79) {
                    spannableBuilder = new SpannableStringBuilder("该车保值率排行第" + this.baoZhilvRank + "，同级别" +
                            this.baoZhilvPercentageText + "的车型高于该排行，提早出手降低损失   查看排行榜  &");
                } else if (this.baoZhilvPercent >= 0 && this.baoZhilvPercent <= 10) {
                    spannableBuilder = new SpannableStringBuilder("该车保值率排行TOP" + this.baoZhilvRank + "，保值率超高定能卖个好价钱   查看排行榜  &");
                } else {
                    spannableBuilder = new SpannableStringBuilder("该车型 在" + this.carResult.getBaoZhilvCityName() + "地区" + this.carResult.getBaoZhilvLevelName() + "保值率排行第" + this.baoZhilvRank + "   查看排行榜  &");
                }
                spannableBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_font_grey_color_2)), spannableBuilder.length() - 8, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                valuationSellCarInfoHedgeCarStyle.setMovementMethod(LinkMovementMethod.getInstance());
                spannableBuilder.setSpan(new HedgeRankSpan(), spannableBuilder.length() - 8, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.valuationSellCarInfoHedgeCarStyle.setText(spannableBuilder);
                spannableBuilder.setSpan(new CenteredImageSpan(this, R.mipmap.go_22, 1), spannableBuilder.length() - 1, spannableBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                valuationSellCarInfoHedgeCarStyle.setText(spannableBuilder);
            }
        } else {
            //保值率不存在 隐藏布局
            setHedgeVisible(false);
        }

        if ("0".equals(carResult.getBaoZhilvRank()) || "1".equals(carResult.getBaoZhilvRank()) || "2".equals(carResult.getBaoZhilvRank()) ||
                "3".equals(carResult.getBaoZhilvRank())) {
            valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n1);
            tvHedgeValue.setText(carResult.getBaoZhilvRank());
            valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(carResult.getBaoZhilvRank()) || "——".equals(carResult.getBaoZhilvRank())) {
            return;
        } else if (Integer.parseInt(carResult.getBaoZhilvRank()) > 3 && Integer.parseInt(carResult.getBaoZhilvRank()) <= 99) {
            valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n2);
            tvHedgeValue.setText(carResult.getBaoZhilvRank());
            valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
        } else if (Integer.parseInt(carResult.getBaoZhilvRank()) > 99) {
            valuationSellCarInfoHedgeImage.setBackgroundResource(R.mipmap.img_new_n2);
            tvHedgeValue.setText("99+");
            valuationSellCarInfoHedgeImage.setVisibility(View.VISIBLE);
        } else {
            return;
        }
    }


    /**
     * 设置保值率可见不可见
     */
    private void setHedgeVisible(boolean isShow) {
        if (isShow) {
            if (mHedgeView == null) {
                return;
            } else {
                mHedgeView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mHedgeView == null) {
                return;
            } else {
                mHedgeView.setVisibility(View.GONE);
            }
        }
    }

    class HedgeRankSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onClick(View widget) {
            AnalyticsUtils.onEvent(ValuationSellActivity.this, "V505_BuyValuation_Hedge_Button");
            ActivityNavigator.openValuationHedge(ValuationSellActivity.this, cityId, cityName,
                    baoZhilvLevel,
                    baoZhilvLevelName, modelId, makeId);
        }
    }

    private void share() {
        ShareModel shareModel = new ShareModel();
        shareModel.setShareTitle("【好车价】" + carResult.getFullName() + "  估值：" + carResult.getC2BBMidPrice() + "万");
        shareModel.setShareText("我在好车价查询了这辆" + carResult.getModelName() + "的价格，估值" + carResult.getC2BBMidPrice() + "万，买卖、置换二手车，先上好车价。");
        shareModel.setShareUrl(carResult.getShareUrl());
        if (TextUtils.isEmpty(carResult.getImgUrl())) {
            Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.mipmap.jzg_icon);
            shareModel.setUMImage(new UMImage(this, logo));
        } else {
            shareModel.setUMImage(new UMImage(this, carResult.getImgUrl()));
        }
        if (shareHelper == null) {
            shareHelper = new ShareHelper(this);

        }
        shareHelper.share(shareModel);
    }


    @Override
    protected void initViews() {
        DialogUtils.dismissLoading();
        setStatusBarColor(getResources().getColor(R.color.color_back_blue));
        paramsMap = (Map<String, String>) getIntent().getSerializableExtra("get_valuation_params");
        isRecord = getIntent().getBooleanExtra("isRecord", false);
        valuationSellScrollView.setOnScrollChangeListener(scrollListener);
        llTransAnalysis.setVisibility(View.GONE);//隐藏转让分析
        transferRecommendView.setVisibility(View.GONE);//隐藏推荐转让车
        viewTitleTextView.setText("估值报告");
        carResult = (ValuationSellCarResult) getIntent().getSerializableExtra("get_valuation_sellCar_result");
        if (carResult != null) {
            bindResult();
            return;
        }
        if (paramsMap == null) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingView.setReloadListener(this::reloadData);
        buyValuationPresenter = new BuyValuationPresenter(this);
        buyValuationPresenter.attachView(this);
        requestValuation();
    }


    @Override
    public void onValuationFailed(int status) {
        //评估失败 显示错误界面
        loadingView.showError();
    }

    @Override
    public void onScrapValueResult(int type, List<ScrapValueBean> datas) {
        if (type == 0) {//三年内
            threeYearScrapValues = datas;//三年内原始数据
        } else {
            yearScrapValues = datas;//一年外原始数据
        }
        updateYearPrices(false, 2);//加载数据时默认平衡价
        updateYearPrices(false, 2);
    }

    private List<ReleasePlatformModel> releasePlatformModels = new ArrayList<>();

    @Override
    public void onSellCarValuationResult(ValuationSellCarResult sellCarInfo) {
        this.carResult = sellCarInfo;
        bindResult();
        //非历史记录时发送估值结果事件
        if (!isRecord) {
            ValuationEvent sellCarInfoEvent = new ValuationEvent();
            sellCarInfoEvent.setResult(sellCarInfo);
            EventBus.getDefault().postSticky(sellCarInfoEvent);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.refresh_valuation_sellUI:
                    if (valuationSellSellcarHint != null)
                        valuationSellSellcarHint.setVisibility(View.GONE);
                    break;
            }
        }
    };

    List<ScrapValueBean> threeYearScrapValues = null;//存储三年内原始数据
    List<ScrapValueBean> yearScrapValues = null;//存储一年外原始数据


    private void bindResult() {
        cityId = carResult.getCityId();
        cityName = carResult.getCityName();
        baoZhilvLevel = carResult.getBaoZhilvLevel();
        baoZhilvLevelName = carResult.getBaoZhilvLevelName();
        modelId = carResult.getModelId();
        makeId = carResult.getMakeId();
        baoZhilvPercentageText = carResult.getBaoZhilvPercentage();
        //保值率百分比进行截取百分号
        if (!TextUtils.isEmpty(baoZhilvPercentageText)) {
            baoZhilvPercent = Integer.valueOf(baoZhilvPercentageText.substring(0, this.baoZhilvPercentageText.length() - 1));
        }

        handler.sendEmptyMessageDelayed(R.id.refresh_valuation_sellUI, 5000);

        if (carResult != null) {
            setHintAndLoanText();
            //处理估值 均价 设置
            setupQuoteViews();
            //填充重构一条数据 接口数据
            fillBuyCarData(carResult);//填充基本报价数据
            refreshBaseInfo();
        }
        loadingView.hide();
        requestFutureTrend();//请求车辆未来走势
    }

    private void fillBuyCarData(ValuationSellCarResult sellCarInfo) {
        buyCarValuationData = new NewBuyCarValuationData();
        buyCarValuationData.setCityId(sellCarInfo.getCityId());
        buyCarValuationData.setCityName(sellCarInfo.getCityName());
        buyCarValuationData.setFullName(sellCarInfo.getFullName());
        buyCarValuationData.setBaoZhilvCityName(sellCarInfo.getBaoZhilvCityName());
        buyCarValuationData.setImgUrl(sellCarInfo.getImgUrl());
        buyCarValuationData.setMileAge(sellCarInfo.getMileAge());
        buyCarValuationData.setRegDate(sellCarInfo.getRegDate());
        buyCarValuationData.setStandard(sellCarInfo.getStandard());
        buyCarValuationData.setNowMsrp(sellCarInfo.getNowMsrp());
        buyCarValuationData.setCarDiscountLowPrice("0");//不存在取 0
        buyCarValuationData.setCarDiscountUpPrice("0");
        buyCarValuationData.setThreeYearPrice(sellCarInfo.getThreeYearPrice());
        buyCarValuationData.setHistoryList(sellCarInfo.getHistoryList());
    }

    private boolean isPersonal = false;

    private void setupQuoteViews() {
        final QuoteInfoBean c2bQuotaInfoBean = new QuoteInfoBean();
        c2bQuotaInfoBean.setType(1);
        c2bQuotaInfoBean.setQuoteType(0);//价格类型
        c2bQuotaInfoBean.setC2BALowPrice(carResult.getC2BALowPrice());
        c2bQuotaInfoBean.setC2BAMidPrice(carResult.getC2BAMidPrice());
        c2bQuotaInfoBean.setC2BAUpPrice(carResult.getC2BAUpPrice());

        c2bQuotaInfoBean.setC2BBLowPrice(carResult.getC2BBLowPrice());
        c2bQuotaInfoBean.setC2BBMidPrice(carResult.getC2BBMidPrice());
        c2bQuotaInfoBean.setC2BBUpPrice(carResult.getC2BBUpPrice());

        c2bQuotaInfoBean.setC2BCLowPrice(carResult.getC2BCLowPrice());
        c2bQuotaInfoBean.setC2BCMidPrice(carResult.getC2BCMidPrice());
        c2bQuotaInfoBean.setC2BCUpPrice(carResult.getC2BCUpPrice());

        final QuoteInfoBean c2cQuotaInfoBean = new QuoteInfoBean();
        c2cQuotaInfoBean.setType(1);
        c2cQuotaInfoBean.setQuoteType(1);//价格类型
        c2cQuotaInfoBean.setC2BALowPrice(carResult.getC2CALowPrice());
        c2cQuotaInfoBean.setC2BAMidPrice(carResult.getC2CAMidPrice());
        c2cQuotaInfoBean.setC2BAUpPrice(carResult.getC2CAUpPrice());

        c2cQuotaInfoBean.setC2BBLowPrice(carResult.getC2CBLowPrice());
        c2cQuotaInfoBean.setC2BBMidPrice(carResult.getC2CBMidPrice());
        c2cQuotaInfoBean.setC2BBUpPrice(carResult.getC2CBUpPrice());

        c2cQuotaInfoBean.setC2BCLowPrice(carResult.getC2CCLowPrice());
        c2cQuotaInfoBean.setC2BCMidPrice(carResult.getC2CCMidPrice());
        c2cQuotaInfoBean.setC2BCUpPrice(carResult.getC2CCUpPrice());

        TabIndexView.TabViewCallback tabSelectListener = tabId -> {
            switch (tabId) {
                case R.id.tvDealer://车商

                    AnalyticsUtils.onEvent(ValuationSellActivity.this, "V511_SellValuation_PriceB_Button");
                    sellQuoteInfoView.setPrice(c2bQuotaInfoBean);
                    isPersonal = false;
                    updateYearPrices(isPersonal, 2);
                    break;
                case R.id.tvPersional://个人
                    AnalyticsUtils.onEvent(ValuationSellActivity.this, "V511_SellValuation_PriceC_Button");//个人c端点击事件
                    sellQuoteInfoView.setPrice(c2cQuotaInfoBean);
                    isPersonal = true;
                    updateYearPrices(isPersonal, 2);
                    break;
            }
        };
        sellQuotaTabIndexView.setTabViewCallBack(tabSelectListener);
        sellQuoteInfoView.setQuoteViewCallBack(quoteId -> {
            switch (quoteId) {
                case R.id.rlHighPrice:
                    updateYearPrices(isPersonal, 1);
                    break;
                case R.id.rlMediumPrice:
                    updateYearPrices(isPersonal, 2);
                    break;
                case R.id.rlLowPrice:
                    updateYearPrices(isPersonal, 3);
                    break;
            }
        });
        sellQuoteInfoView.setPrice(c2bQuotaInfoBean);
    }


    /**
     * 更新一、三年价格数据
     *
     * @param isPersional 是否是个人估值
     * @param type        类型（高中低价）
     */
    private void updateYearPrices(boolean isPersional, int type) {
        if (threeYearScrapValues != null) {
            List<ThreeYearPriceBean> yearPriceBeerList = new LinkedList<>();
            for (int i = 0; i < threeYearScrapValues.size(); i++) {
                ThreeYearPriceBean priceBean = new ThreeYearPriceBean();
                ScrapValueBean scrapValueBean = threeYearScrapValues.get(i);
                if (isPersional) {//个人
                    String weightPrice = null;
                    switch (type) {
                        case 1://高价
                            weightPrice = weightedPrice(scrapValueBean.getB2CPrices().getA(), scrapValueBean.getB2BPrices().getA());
                            priceBean.setBusiness(weightPrice);
                            priceBean.setPersonal(weightPrice);
                            break;
                        case 2://平衡
                            weightPrice = weightedPrice(scrapValueBean.getB2CPrices().getB(), scrapValueBean.getB2BPrices().getB());
                            priceBean.setBusiness(weightPrice);
                            priceBean.setPersonal(weightPrice);

                            break;
                        case 3://低价
                            weightPrice = weightedPrice(scrapValueBean.getB2CPrices().getC(), scrapValueBean.getB2BPrices().getC());
                            priceBean.setBusiness(weightPrice);
                            priceBean.setPersonal(weightPrice);
                            break;
                    }

                } else {
                    switch (type) {
                        case 1://高价
                            priceBean.setBusiness(scrapValueBean.getC2BPrices().getA());
                            priceBean.setPersonal(scrapValueBean.getC2BPrices().getA());
                            break;
                        case 2://平衡
                            priceBean.setBusiness(scrapValueBean.getC2BPrices().getB());
                            priceBean.setPersonal(scrapValueBean.getC2BPrices().getB());

                            break;
                        case 3://低价
                            priceBean.setBusiness(scrapValueBean.getC2BPrices().getC());
                            priceBean.setPersonal(scrapValueBean.getC2BPrices().getC());
                            break;
                    }
                }
                //日期显示格式 yy/MM
                String date = scrapValueBean.getMonth();
                String[] dateArrays = null;
                if (date.contains("-"))
                    dateArrays = date.split("-");
                if (dateArrays != null && dateArrays.length > 2) {
                    date = dateArrays[0].substring(2) + "/" + dateArrays[1];
                } else {
                    date = "70/01";
                }
                priceBean.setDate(date);
                yearPriceBeerList.add(priceBean);
            }
            buyCarValuationData.setThreeYearPrice(yearPriceBeerList);
        }
        if (yearScrapValues != null) {
            List<YearPriceBean> yearPriceBeerList = new ArrayList<>();
            for (int i = 0; i < yearScrapValues.size(); i++) {
                YearPriceBean priceBean = new YearPriceBean();
                ScrapValueBean scrapValueBean = yearScrapValues.get(i);
                if (isPersional) {//个人
                    String weightPrice = null;
                    switch (type) {
                        case 1://高价
                            weightPrice = weightedPrice(scrapValueBean.getB2CPrices().getA(), scrapValueBean.getB2BPrices().getA());
                            priceBean.setBusiness(weightPrice);
                            priceBean.setPersonal(weightPrice);
                            break;
                        case 2://平衡
                            weightPrice = weightedPrice(scrapValueBean.getB2CPrices().getB(), scrapValueBean.getB2BPrices().getB());
                            priceBean.setBusiness(weightPrice);
                            priceBean.setPersonal(weightPrice);
                            break;
                        case 3://低价
                            weightPrice = weightedPrice(scrapValueBean.getB2CPrices().getC(), scrapValueBean.getB2BPrices().getC());
                            priceBean.setBusiness(weightPrice);
                            priceBean.setPersonal(weightPrice);
                            break;
                    }
                } else {
                    switch (type) {
                        case 1://高价
                            priceBean.setBusiness(scrapValueBean.getB2CPrices().getA());
                            priceBean.setPersonal(scrapValueBean.getB2CPrices().getA());
                            break;
                        case 2://平衡
                            priceBean.setBusiness(scrapValueBean.getB2CPrices().getB());
                            priceBean.setPersonal(scrapValueBean.getB2CPrices().getB());

                            break;
                        case 3://低价
                            priceBean.setBusiness(scrapValueBean.getB2CPrices().getC());
                            priceBean.setPersonal(scrapValueBean.getB2CPrices().getC());
                            break;
                    }
                }
                //日期显示格式 yy/MM
                String date = scrapValueBean.getMonth();
                String[] dateArrays = null;
                if (date.contains("-"))
                    dateArrays = date.split("-");
                if (dateArrays != null && dateArrays.length > 2) {
                    date = dateArrays[0].substring(2) + "/" + dateArrays[1];
                } else {
                    date = "70/01";
                }
                priceBean.setDate(date);
                yearPriceBeerList.add(priceBean);
            }
            buyCarValuationData.setYearPrice(yearPriceBeerList);
        }
        if (buyCarValuationData.getThreeYearPrice() != null && buyCarValuationData.getYearPrice() != null) {
            valuationFutureTrendView.setValuationBuyCarBaseInfoData(buyCarValuationData);
        }
    }

    @Override
    public void onBuyCarValuationResult(NewBuyCarValuationData data) {

    }

    @Override
    public void onRequestFailed() {
        DialogUtils.dismissLoading();
        ToastUtils.show(getResources().getString(R.string.error_net));
    }

    @Override
    public void onBuyInsuranceResult(BuyInsuranceResult buyInsuranceResult) {
        DialogUtils.dismissLoading();
        if (buyInsuranceResult.getStatus() == ApiConfig.REQUEST_SUCCESS) {
            //显示 购买保险成功提示框
            DialogUtils.dismissLoading();
            showInsuranceSucceed();//申请保险成功
        } else {
            //提示信息
            if (buyInsuranceResult.getMessage() != null) {
                DialogUtils.showMessageDialog(this, buyInsuranceResult.getMessage(), null);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_valuation_sell_layout;
    }

    private void showInsuranceSucceed() {
        LayoutInflater layoutInflater = LayoutInflater.from(ValuationSellActivity.this);
        View insuranceView = layoutInflater.inflate(R.layout.dialog_apply_insurance_succeed, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        insuranceView.setLayoutParams(layoutParams);
        insuranceView.findViewById(R.id.btnApplyInsuranceSucceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismissLoading();
                AnalyticsUtils.onEvent(ValuationSellActivity.this, "V511_SellValuation_BuyInsurance_Finish_Button");//购买保险完成按钮点击事件
            }
        });
        DialogUtils.showDialog(ValuationSellActivity.this, insuranceView, true, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shareHelper != null) {
            shareHelper.onResume();
        }
        AnalyticsUtils.onPageStart(this, "ValuationSellActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(this, "ValuationSellActivity");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 4097) {
            setResult(4097);
            DialogUtils.dismissLoading();
            finish();
        }
        if (requestCode == 4098 && resultCode == 4098) {
            DialogUtils.dismissLoading();
        }
    }

    private JzgScrollView.ScrollListener scrollListener = new JzgScrollView.ScrollListener() {
        @Override
        public void onScrolling() {
        }

        @Override
        public void onScrollStart() {
        }

        @Override
        public void onScrolled(JzgScrollView onScrollView, int i, int i1, int i2, int i3) {
        }

        @Override
        public void onScrollStop() {
        }

        @Override
        public void onReachEdge() {
        }
    };
    private Map<String, String> paramsMap = null;


}
