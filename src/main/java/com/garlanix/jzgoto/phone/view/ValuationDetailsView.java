package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.ValuationDetailsBean;

import app.core.base.view.LoadingView;

/**
 * Screen contract for the valuation tab's details (banners, tools, news).
 */
public interface ValuationDetailsView extends LoadingView {
    /**
     * The only call: banners, tools and news arrive together in one bean.
     */
    void showDetails(ValuationDetailsBean details);
}
