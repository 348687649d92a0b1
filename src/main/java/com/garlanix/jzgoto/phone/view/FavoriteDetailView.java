package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;

/**
 * Screen contract for the detail of a car from a subscription.
 */
public interface FavoriteDetailView extends app.core.base.view.LoadingView {
    /**
     * Receives the same BuyCarDetailResult type as the buy-car detail screen.
     */
    void showDetail(BuyCarDetailResult result);
}
