package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.SingleCarCostBean;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;

import java.util.List;

import app.core.base.view.LoadingView;

/**
 * Screen contract for the cost of keeping a car: its residual values, running costs and source
 * detail.
 */
public interface ScrapValueView extends LoadingView {
    /**
     * onRequestStart and onRequestFinish bracket a request, apart from LoadingView's own calls.
     */
    void onRequestStart();

    void onRequestFinish();

    void showDetail(BuyCarDetailResult detailResult);

    void showCost(SingleCarCostBean bean);

    void showScrapValues(List<ScrapValueBean> scrapValues);

    void onWarning(String warning);

    void onError(String error);

    /** A failed residual-value request shows its message as an error. */
    default void showError(String message) {
        // Routes showError to onError, so a screen implements only onError.
        onError(message);
    }
}
