package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.sell.RequestHistoryDealResult;

import app.core.base.view.LoadingView;

/**
 * Screen contract for a model's history of deals.
 */
public interface DealHistoryView extends LoadingView {
    /**
     * The history of one model arrives in one call.
     */
    void showHistory(RequestHistoryDealResult result);
}
