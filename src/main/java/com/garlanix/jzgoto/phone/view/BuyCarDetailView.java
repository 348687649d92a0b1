package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.buycar.AddConcernResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailResult;
import com.garlanix.jzgoto.phone.model.newbuycarvaluation.NewBuyCarValuationData;

import app.core.base.view.LoadingView;
import app.network.http.BaseResponse;

/**
 * Car detail screen: detail, favourite, valuation and bargain results.
 */
public interface BuyCarDetailView extends LoadingView {

    void showDetail(BuyCarDetailResult result);

    void showConcern(AddConcernResult result);

    /**
     * Detail and favourite failures each get their own method with the raw response, so the screen
     * can tell them apart.
     */
    void showDetailError(BaseResponse response);

    void showValuation(NewBuyCarValuationData result);

    void showConcernError(BaseResponse response);
}
