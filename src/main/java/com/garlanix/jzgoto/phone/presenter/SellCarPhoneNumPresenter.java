/*
 * Commits a seller's phone number and fetches sell-car guidance for a SellCarGuidanceView. Both
 * methods pair a RequestSuccessAction for results with a RequestFailedAction built from the view,
 * so failure handling lives in that shared action rather than here. Success callbacks re-check
 * getView() because a response can land after the view is gone.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.SellCarPhoneNumCommitModel;
import com.garlanix.jzgoto.phone.model.sell.SellCarGuidanceModel;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.view.SellCarGuidanceView;

import app.core.base.mvp.ValuationBasePresenter;

import app.network.http.DataResponse;
import app.core.base.http.RxTransformers;

import java.util.Map;

public class SellCarPhoneNumPresenter extends ValuationBasePresenter<SellCarGuidanceView> {
    public SellCarPhoneNumPresenter(SellCarGuidanceView view) {
        super(view);
    }

    public void commitPhoneNum(Map<String, Object> params) {

        // The commit reply goes to showPhoneCommit as received, and the failure action is given
        // the view as it is at the moment the call is made.
        ApiManager.getApiServer().commitSellCarPhoneNum(params).compose(RxTransformers.<SellCarPhoneNumCommitModel>applySchedulers())
                .subscribe(new RequestSuccessAction<SellCarPhoneNumCommitModel>() {
                    @Override
                    public void onSuccess(SellCarPhoneNumCommitModel data) {
                        if (getView() == null)
                            return;
                        getView().showPhoneCommit(data);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Unlike the commit call, this result stays wrapped in DataResponse, so the view receives the
     * envelope and must unwrap SellCarGuidanceModel itself.
     */
    public void loadGuidanceInfo(Map<String, Object> params) {
        ApiManager.getApiServer().getSellCarGuidanceInfo(params).compose(RxTransformers.<DataResponse<SellCarGuidanceModel>>applySchedulers())
                .subscribe(new RequestSuccessAction<DataResponse<SellCarGuidanceModel>>() {
                    @Override
                    public void onSuccess(DataResponse<SellCarGuidanceModel> data) {
                        if (getView() == null)
                            return;
                        getView().showGuidance(data);
                    }
                }, new RequestFailedAction(getView()));
    }
}
