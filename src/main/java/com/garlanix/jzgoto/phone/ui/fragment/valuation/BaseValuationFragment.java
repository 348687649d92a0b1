package com.garlanix.jzgoto.phone.ui.fragment.valuation;

import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.ThreeYearPriceBean;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.umeng.model.ShareModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import app.module.car.core.presenter.valuation.ValuationBuyPresenter;
import module.client.app.core.contract.ValuationArgs;

/**
 * A page of the valuation report screen: it asks its report with the screen's request
 * ({@link ValuationArgs}) once the screen loads it, and the residual-value trend of the car.
 */
public abstract class BaseValuationFragment<V, T extends ValuationBasePresenter<V>> extends BaseMvpFragment<V, T> {

    /**
     * Null when the no-argument constructor is used. Every use here checks for that, and
     * getRequestParams then returns null.
     */
    protected ValuationArgs args;

    /** Whether the report was asked already. */
    protected boolean dataRequested;

    /** The residual values ahead (type 0) and back (type 1), once loaded. */
    protected List<ScrapValueBean> scrapValueList;
    protected List<ScrapValueBean> yearPriceList;

    public BaseValuationFragment() {
    }

    public BaseValuationFragment(ValuationArgs args) {
        this.args = args;
    }

    protected abstract void initListeners();

    /** Asks the report, once. */
    public abstract void lazyLoadData();

    /** The shared report, or null before it loaded. */
    public abstract ShareModel createShareModel();

    @Override
    protected void initViews() {
        initListeners();
        // Listeners are set up before the screen is told that this page is ready.
        if (args != null) {
            args.onDataLoaded();
        }
    }

    protected Map<String, String> getRequestParams(String op) {
        return args == null ? null : args.fetchReportData(op);
    }

    /** A report replayed from the history is not posted again. */
    protected boolean isStickyEventDisabled() {
        return args != null && args.isRecordReport();
    }

    /** 205: no valuations left today; else no valuation of the car. */
    protected void showErrorState(int code) {
        // Code 205 gets its own message, and every other code gets the same no-valuation message.
        ToastUtils.show(code == 205 ? "今日免费次数已用尽" : "暂无该车型的估值");
    }

    protected void requestFuturePriceTrend(Map<String, String> params) {
        requestTrend(0, params);
    }

    protected void requestHistoryPriceTrend(Map<String, String> params) {
        requestTrend(1, params);
    }

    /**
     * who 0 is the future trend, stored in scrapValueList. Any other value fills yearPriceList.
     * Results and errors are dropped once the fragment is no longer added.
     */
    private void requestTrend(final int who, Map<String, String> params) {
        ValuationBuyPresenter.scrapValues(params).compose(RxTransformers.applySchedulers()).subscribe(values -> {
            if (isAdded()) {
                onScrapValuesLoaded(who, values);
            }
        }, error -> {
            if (isAdded()) {
                onTrendLoadFailed(who, error.getMessage());
            }
        });
    }

    public void onScrapValuesLoaded(int who, List<ScrapValueBean> scrapValues) {
        if (who == 0) {
            scrapValueList = scrapValues;
        } else {
            yearPriceList = scrapValues;
        }
    }

    public void onTrendLoadFailed(int who, String message) {
    }

    /**
     * The dealer (B2C) prices of the grade (1 A, 2 B, 3 C) at each point, dated "yy/MM". Raw, as
     * the three-year and the one-year lists hold the same points under two bean names.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected List buildThreeYearPrice(List<ScrapValueBean> scrapValues, int level) {
        // An empty input gives an empty list, and a null input throws.
        List<ThreeYearPriceBean> prices = new ArrayList<>();
        for (ScrapValueBean value : scrapValues) {
            ScrapValueBean.Prices b2c = value.getB2CPrices();
            // Level 1 takes A and level 3 takes C. Any other level, 2 or out of range, takes B.
            String price = level == 1 ? b2c.getA() : level == 3 ? b2c.getC() : b2c.getB();
            ThreeYearPriceBean bean = new ThreeYearPriceBean();
            bean.setBusiness(price);
            // The business and personal prices always hold the same B2C value.
            bean.setPersonal(price);
            String[] date = value.getMonth().split("-");
            // A month of the form "yyyy-MM-dd" becomes "yy/MM". Fewer than three parts gives
            // "70/01".
            bean.setDate(date.length > 2 ? date[0].substring(2) + "/" + date[1] : "70/01");
            prices.add(bean);
        }
        return prices;
    }
}
