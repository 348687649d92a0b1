package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.sell.BuyInsuranceResult;
import com.garlanix.jzgoto.phone.model.sell.OneKeyReleasePlatformResult;
import com.garlanix.jzgoto.phone.model.valuation.ScrapValueBean;

import java.util.List;

import app.core.base.view.LoadingView;

/**
 * A screen of {@link com.garlanix.jzgoto.phone.presenter.loan.InsurancePresenter}: the insurance
 * request's answer, the residual values and the one-key release's answer.
 */
public interface BuyInsuranceView extends LoadingView {

    void showInsurance(BuyInsuranceResult result);

    void hideInsurance();

    /**
     * Residual values arrive as a bare list, not as a result wrapper like the other answers.
     */
    void showScrapValues(List<ScrapValueBean> scrapValues);

    /**
     * Messages go through the view, so the screen chooses how they show.
     */
    void showToast(String message);

    void showReleaseResult(OneKeyReleasePlatformResult result);
}
