package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.SellCarPhoneNumCommitModel;
import com.garlanix.jzgoto.phone.model.sell.SellCarGuidanceModel;

import app.core.base.view.LoadingView;
import app.network.http.DataResponse;

/**
 * 卖车页: the guidance (count, latest sales, adverts) and the result of submitting a phone number.
 */
public interface SellCarGuidanceView extends LoadingView {
    /**
     * Takes the whole DataResponse wrapper, unlike showPhoneCommit, which gets the bare model.
     */
    void showGuidance(DataResponse<SellCarGuidanceModel> response);

    void showPhoneCommit(SellCarPhoneNumCommitModel model);

    void showToast(String msg);
}
