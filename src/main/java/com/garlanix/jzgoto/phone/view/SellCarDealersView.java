package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.ApplyReplaceResultModels;
import com.garlanix.jzgoto.phone.model.sell.RequestDealersMsgResultModels;

import app.core.base.view.LoadingView;

/**
 * Screen contract for the dealer replacement: the application's answer, the dealers' details
 * and a verification code (DealerReplacePresenter).
 */
public interface SellCarDealersView extends LoadingView {
    void showApplyReplace(ApplyReplaceResultModels result);

    /**
     * Error, empty (showDealersEmpty) and data (showDealersMsg) are separate calls, so an
     * implementation never has to infer them from a result.
     */
    void showDealersError();

    void showDealersMsg(RequestDealersMsgResultModels result);

    void hideDealers();

    void showAutoCode(GetAutoCodeResultModels result);

    void showDealersEmpty();
}
