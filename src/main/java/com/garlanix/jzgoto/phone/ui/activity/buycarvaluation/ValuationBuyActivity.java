package com.garlanix.jzgoto.phone.ui.activity.buycarvaluation;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.buycarvaluation.QuoteInfoBean;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;
import com.garlanix.jzgoto.phone.ui.activity.newbuycarvaluation.WebViewActivity;
import com.garlanix.jzgoto.phone.utils.ShareHelper;
import com.garlanix.umeng.model.ShareModel;
import com.garlanix.jzgoto.phone.presenter.valuation2.ValuationPresenter;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.view.ValuationView;
import com.garlanix.jzgoto.phone.widget.JzgScrollView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.QuoteInfoView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.RetailDataAnalysisView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.TabIndexView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.UserAppraiseView;
import com.garlanix.jzgoto.phone.widget.buycarvaluation.ValuationBaseInfoView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewBrokenView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationBuyCarRecommendView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationBuyCarVehicleCostView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationFutureTrendView;
import com.garlanix.jzgoto.phone.widget.newbuycarvaluation.NewValuationTurnOverReportView;

/**
 * 买车估值报告：显示 ActivityNavigator.openBuyCarValuation 传入的 "get_valuation_buyCar_result"。
 */
public class ValuationBuyActivity extends BaseMvpActivity<ValuationView, ValuationPresenter> {
    NewBrokenView broView;
    TextView viewTitleTextView;
    ValuationBaseInfoView valuationBuyBaseInfoView;
    NewValuationFutureTrendView valuationFutureTrendView;
    NewValuationTurnOverReportView valuationTurnOverReportView;
    NewValuationBuyCarVehicleCostView valuationBuyCarVehicleCostView;
    NewValuationBuyCarRecommendView valuationBuyCarRecommendView;
    JzgScrollView valuationBuyScrollview;
    TabIndexView buyCarQuotaTabIndexView;
    QuoteInfoView buyCarQuoteInfoView;
    RetailDataAnalysisView retailInfoView;
    UserAppraiseView userAppraiseView;
    TextView viewTitleReturnTextView;
    TextView viewTitleRightTextView;
    ImageView valuationSellCarInfoHedgeImage;
    TextView valuationSellCarInfoHedgeCarStyle;
    LinearLayout valuationSellCarInfoHedgeLayout;
    TextView tvHedgeValue;
    TextView tvComment;
    LinearLayout llCommenrt;

    private NewBuyCarValuationData valuationData;
    private QuoteInfoBean dealerQuote;
    private QuoteInfoBean personalQuote;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_valuation_buy_layout;
    }

    @Override
    protected ValuationPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        viewTitleTextView.setText("估值报告");
        valuationData = (NewBuyCarValuationData) getIntent().getSerializableExtra("get_valuation_buyCar_result");
        if (valuationData == null) {
            return;
        }
        showHedgeRank();
        valuationBuyBaseInfoView.setValuationBuyCarBaseInfoData(valuationData);
        valuationBuyBaseInfoView.setNewCarPriceVisible(false);
        broView.setValuationBuyCarBaseInfoData(valuationData);
        valuationTurnOverReportView.setValuationBuyCarBaseInfoData(valuationData);
        valuationBuyCarVehicleCostView.setValuationBuyCarBaseInfoData(valuationData);
        valuationBuyCarRecommendView.setValuationBuyCarBaseInfoData(valuationData);
        valuationBuyCarRecommendView.setCloseView(viewTitleReturnTextView, this);
        if (valuationData.getThreeYearPrice() != null && valuationData.getYearPrice() != null) {
            valuationFutureTrendView.setValuationBuyCarBaseInfoData(valuationData);
        }
        setupQuotes();
    }

    /**
     * 车商报价取 B2C，个人报价取 C2C，两者都用 C2B 的字段交给 QuoteInfoView。
     */
    private void setupQuotes() {
        dealerQuote = new QuoteInfoBean();
        dealerQuote.setType(0);
        dealerQuote.setQuoteType(0);
        dealerQuote.setC2BALowPrice(valuationData.getB2CALowPrice());
        dealerQuote.setC2BAMidPrice(valuationData.getB2CAMidPrice());
        dealerQuote.setC2BAUpPrice(valuationData.getB2CAUpPrice());
        dealerQuote.setC2BBLowPrice(valuationData.getB2CBLowPrice());
        dealerQuote.setC2BBMidPrice(valuationData.getB2CBMidPrice());
        dealerQuote.setC2BBUpPrice(valuationData.getB2CBUpPrice());
        dealerQuote.setC2BCLowPrice(valuationData.getB2CCLowPrice());
        dealerQuote.setC2BCMidPrice(valuationData.getB2CCMidPrice());
        dealerQuote.setC2BCUpPrice(valuationData.getB2CCUpPrice());

        personalQuote = new QuoteInfoBean();
        personalQuote.setType(0);
        personalQuote.setQuoteType(1);
        personalQuote.setC2BALowPrice(valuationData.getC2CALowPrice());
        personalQuote.setC2BAMidPrice(valuationData.getC2CAMidPrice());
        personalQuote.setC2BAUpPrice(valuationData.getC2CAUpPrice());
        personalQuote.setC2BBLowPrice(valuationData.getC2CBLowPrice());
        personalQuote.setC2BBMidPrice(valuationData.getC2CBMidPrice());
        personalQuote.setC2BBUpPrice(valuationData.getC2CBUpPrice());
        personalQuote.setC2BCLowPrice(valuationData.getC2CCLowPrice());
        personalQuote.setC2BCMidPrice(valuationData.getC2CCMidPrice());
        personalQuote.setC2BCUpPrice(valuationData.getC2CCUpPrice());

        buyCarQuoteInfoView.setPrice(dealerQuote);
        retailInfoView.updateData(dealerQuote, 2);
        buyCarQuotaTabIndexView.setTabViewCallBack(tabId -> {
            QuoteInfoBean quote = tabId == R.id.tvPersional ? personalQuote : dealerQuote;
            buyCarQuoteInfoView.setPrice(quote);
            retailInfoView.updateData(quote, 2);
        });
    }

    private void showHedgeRank() {
        String rank = valuationData.getBaoZhilvRank();
        if (rank == null || rank.isEmpty() || "0".equals(rank) || "——".equals(rank)) {
            valuationSellCarInfoHedgeLayout.setVisibility(View.GONE);
            tvHedgeValue.setVisibility(View.GONE);
            return;
        }
        valuationSellCarInfoHedgeLayout.setVisibility(View.VISIBLE);
        tvHedgeValue.setText(Integer.parseInt(rank) > 99 ? "99+" : rank);
        valuationSellCarInfoHedgeCarStyle.setText("该车型 在" + valuationData.getBaoZhilvCityName() + "地区"
                + valuationData.getBaoZhilvLevelName() + "保值率排行第" + rank);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_title_return_textView:
                finish();
                break;
            case R.id.view_title_right_textView:
                if (valuationData != null) {
                    ShareModel shareModel = new ShareModel();
                    shareModel.setShareTitle("【车值通】" + valuationData.getFullName() + "估值：" + valuationData.getB2CBMidPrice() + "万");
                    shareModel.setShareText("我在车值通查询了这辆" + valuationData.getModelName() + "的价格，估值" + valuationData.getB2CBMidPrice() + "万，买卖、置换二手车，先上车值通。");
                    shareModel.setShareUrl(valuationData.getShareUrl());
                    new ShareHelper(this).share(shareModel);
                }
                AnalyticsUtils.onEvent(this, "V505_BuyValuation_Share_Button");
                break;
            case R.id.tv_comment:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("koubeiUrl", valuationData == null ? null : valuationData.getKouBeiUrl());
                startActivity(intent);
                break;
        }
    }
}
