package com.garlanix.jzgoto.phone.ui.activity.sellcarvaluation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.buycarvaluation.QuoteInfoBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.model.replace.TransferCarCycleResult;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.model.sell.LoanSchemeParamsModel;
import com.garlanix.jzgoto.phone.model.sell.ValuationAndLoanSchemeModels;
import com.garlanix.jzgoto.phone.ui.activity.sellcar.SellCarMortgageLoanActivity;
import com.garlanix.jzgoto.phone.presenter.valuation2.ValuationPresenter;
import com.garlanix.jzgoto.phone.view.ValuationView;
import com.garlanix.jzgoto.phone.widget.JzgScrollView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.QuoteInfoView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TabIndexView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TransferRecommendView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.ValuationBaseInfoView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationFutureTrendView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationTurnOverReportView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.TransferCycleView;

/**
 * 卖车估值报告：显示 ActivityNavigator.openValuationSell* 传入的 "get_valuation_sellCar_result"，
 * 带置换数据 "get_valuation_transfercar_result" 时显示置换周期。
 */
public class ValuationSellActivity extends BaseMvpActivity<ValuationView, ValuationPresenter> {
    TextView viewTitleTextView;
    TextView viewTitleReturnTextView;
    TextView viewTitleRightTextView;
    RelativeLayout valuationSellTitleBar;
    TextView valuationSellReplace;
    LinearLayout valuationSellLlloan;
    TextView valuationSellCarFast;
    LinearLayout valuationSellBottomView;
    JzgScrollView valuationSellScrollView;
    LinearLayout valuationSellSellcarHint;
    ValuationBaseInfoView valuationSellBaseInfoView;
    TabIndexView sellQuotaTabIndexView;
    QuoteInfoView sellQuoteInfoView;
    TextView tvBuyInsurance;
    NewValuationFutureTrendView valuationFutureTrendView;
    NewValuationTurnOverReportView valuationTurnOverReportView;
    ImageView valuationSellCarInfoHedgeImage;
    LinearLayout mHedgeView;
    TextView valuationSellCarInfoHedgeCarStyle;
    TransferCycleView transCycle;
    TransferRecommendView transferRecommendView;
    TextView tvValuationSellCarHint;
    TextView txtMaxMortgageLoanPrice;
    LinearLayout llTransAnalysis;
    TextView tvCarOwnerName;
    TextView tvHedgeValue;

    private ValuationSellCarResult carResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_valuation_sell_layout;
    }

    @Override
    protected ValuationPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        viewTitleTextView.setText("估值报告");
        carResult = (ValuationSellCarResult) getIntent().getSerializableExtra("get_valuation_sellCar_result");
        TransferCarCycleResult cycleResult = (TransferCarCycleResult) getIntent().getSerializableExtra("get_valuation_transfercar_result");
        if (cycleResult != null && carResult != null) {
            transCycle.setCycleData(cycleResult.getChangeCycleList(), carResult);
        } else {
            llTransAnalysis.setVisibility(View.GONE);
        }
        transferRecommendView.setVisibility(View.GONE);
        if (carResult == null) {
            return;
        }
        tvValuationSellCarHint.setText("一键全网卖车（" + carResult.getPlatNumber() + "家电商平台上门服务）");
        if (carResult.getCarLoanPlanList() != null) {
            txtMaxMortgageLoanPrice.setText("可贷" + carResult.getCarLoanPlanList().getMaxPrice() + "万");
        }
        showHedgeRank();
        setupQuotes();
        NewBuyCarValuationData baseInfo = new NewBuyCarValuationData();
        baseInfo.setCityId(carResult.getCityId());
        baseInfo.setCityName(carResult.getCityName());
        baseInfo.setFullName(carResult.getFullName());
        baseInfo.setBaoZhilvCityName(carResult.getBaoZhilvCityName());
        baseInfo.setImgUrl(carResult.getImgUrl());
        baseInfo.setMileAge(carResult.getMileAge());
        baseInfo.setRegDate(carResult.getRegDate());
        baseInfo.setStandard(carResult.getStandard());
        baseInfo.setNowMsrp(carResult.getNowMsrp());
        baseInfo.setCarDiscountLowPrice("0");
        baseInfo.setCarDiscountUpPrice("0");
        baseInfo.setThreeYearPrice(carResult.getThreeYearPrice());
        baseInfo.setHistoryList(carResult.getHistoryList());
        valuationSellBaseInfoView.setValuationBuyCarBaseInfoData(baseInfo);
    }

    /**
     * 车商收购价取 C2B，个人成交价取 C2C。
     */
    private void setupQuotes() {
        final QuoteInfoBean dealerQuote = new QuoteInfoBean();
        dealerQuote.setType(1);
        dealerQuote.setQuoteType(0);
        dealerQuote.setC2BALowPrice(carResult.getC2BALowPrice());
        dealerQuote.setC2BAMidPrice(carResult.getC2BAMidPrice());
        dealerQuote.setC2BAUpPrice(carResult.getC2BAUpPrice());
        dealerQuote.setC2BBLowPrice(carResult.getC2BBLowPrice());
        dealerQuote.setC2BBMidPrice(carResult.getC2BBMidPrice());
        dealerQuote.setC2BBUpPrice(carResult.getC2BBUpPrice());
        dealerQuote.setC2BCLowPrice(carResult.getC2BCLowPrice());
        dealerQuote.setC2BCMidPrice(carResult.getC2BCMidPrice());
        dealerQuote.setC2BCUpPrice(carResult.getC2BCUpPrice());

        final QuoteInfoBean personalQuote = new QuoteInfoBean();
        personalQuote.setType(1);
        personalQuote.setQuoteType(1);
        personalQuote.setC2BALowPrice(carResult.getC2CALowPrice());
        personalQuote.setC2BAMidPrice(carResult.getC2CAMidPrice());
        personalQuote.setC2BAUpPrice(carResult.getC2CAUpPrice());
        personalQuote.setC2BBLowPrice(carResult.getC2CBLowPrice());
        personalQuote.setC2BBMidPrice(carResult.getC2CBMidPrice());
        personalQuote.setC2BBUpPrice(carResult.getC2CBUpPrice());
        personalQuote.setC2BCLowPrice(carResult.getC2CCLowPrice());
        personalQuote.setC2BCMidPrice(carResult.getC2CCMidPrice());
        personalQuote.setC2BCUpPrice(carResult.getC2CCUpPrice());

        sellQuoteInfoView.setPrice(dealerQuote);
        sellQuotaTabIndexView.setTabViewCallBack(tabId ->
                sellQuoteInfoView.setPrice(tabId == R.id.tvPersional ? personalQuote : dealerQuote));
    }

    private void showHedgeRank() {
        String rank = carResult.getBaoZhilvRank();
        if (rank == null || rank.isEmpty() || "0".equals(rank) || "——".equals(rank)) {
            mHedgeView.setVisibility(View.GONE);
            tvHedgeValue.setVisibility(View.GONE);
            return;
        }
        mHedgeView.setVisibility(View.VISIBLE);
        tvHedgeValue.setText(Integer.parseInt(rank) > 99 ? "99+" : rank);
        valuationSellCarInfoHedgeCarStyle.setText("该车型 在" + carResult.getBaoZhilvCityName() + "地区"
                + carResult.getBaoZhilvLevelName() + "保值率排行第" + rank);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_title_return_textView:
                finish();
                break;
            case R.id.valuation_sell_llLoan:
                if (carResult != null && carResult.getCarLoanPlanList() != null) {
                    ValuationSellCarResult.CarLoanPlanListBean loanPlan = carResult.getCarLoanPlanList();
                    ValuationAndLoanSchemeModels schemeModels = new ValuationAndLoanSchemeModels();
                    schemeModels.setCarLoanList(loanPlan.getCarLoanList());
                    schemeModels.setMaxPrice(loanPlan.getMaxPrice());
                    schemeModels.setMinLoanRate(loanPlan.getMinLoanRate());
                    schemeModels.setHBBZ(carResult.getStandard());
                    LoanSchemeParamsModel paramsModel = new LoanSchemeParamsModel();
                    paramsModel.setValuationAndLoanSchemeModels(schemeModels);
                    paramsModel.setCityName(carResult.getCityName());
                    paramsModel.setCityId(carResult.getCityId());
                    paramsModel.setFullName(carResult.getFullName());
                    paramsModel.setMileage(carResult.getMileAge());
                    paramsModel.setRequestTime(carResult.getRegDateTime());
                    paramsModel.setStyleId(carResult.getStyleId() + "");
                    Intent intent = new Intent(this, SellCarMortgageLoanActivity.class);
                    intent.putExtra("LoanSchemeParamsModel", paramsModel);
                    startActivity(intent);
                }
                break;
            case R.id.valuation_sell_sellcar_hint:
                valuationSellSellcarHint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
