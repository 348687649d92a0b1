package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.buycar.BuyCarListResult;

import app.core.base.view.LoadingView;

/**
 * Screen that shows one page of the buy-car list.
 */
public interface BuyCarListView extends LoadingView {

    /**
     * Called once per loaded page, with that page's result only.
     */
    void showList(BuyCarListResult result);
}
