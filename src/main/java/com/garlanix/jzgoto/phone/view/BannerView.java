package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.RequestInformationBannerListResult;

import app.core.base.view.LoadingView;

/**
 * Screen contract for the banner pictures above the news lists.
 */
public interface BannerView extends LoadingView {

    /**
     * Gets the whole banner result. The screen reads the pictures from it.
     */
    void showBanners(RequestInformationBannerListResult result);
}
