/*
 * Loads loan term options for a car style and submits a loan application, showing the results on
 * LoanTimeView. loadStyleTime checks for a view and for network access, shows a loading message
 * and then sends its request. Both success callbacks hide loading and then show their data.
 * Failures go to a RequestFailedAction built with the view at the time of the call.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.sell.ApplyLoanResultModels;
import com.garlanix.jzgoto.phone.model.sell.LoanTimeResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.view.LoanTimeView;

import java.util.Map;

import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

import secondcar.jzg.jzglib.app.BaseApp;

public class LoanPresenter extends ValuationBasePresenter<LoanTimeView> {

    public LoanPresenter(LoanTimeView view) {
        super(view);
    }

    /**
     * No request is sent when no view is attached or when BaseApp.networkAvailable is false. In
     * the second case the view gets a fixed message and no loading indicator.
     */
    public void loadStyleTime(Map<String, String> param) {
        if (getView() == null) {
            return;
        }
        if (!BaseApp.networkAvailable) {
            getView().showMessage("网络不可用");
            return;
        }
        // Loading starts only after both checks pass, and the success callback's hideLoading
        // closes it.
        getView().showLoading("加载中...");
        ApiManager.getApiServer()
                .getStyleTime(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<LoanTimeResultModels>() {
                    @Override
                    public void onSuccess(LoanTimeResultModels data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        getView().showLoanTime(data);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * This method makes no view or network check and shows no loading of its own. Its success
     * callback still calls hideLoading, so any indicator shown by the caller is cleared before
     * showLoanResult.
     */
    public void applyLoan(Map<String, String> param) {
        ApiManager.getApiServer()
                .getApplyLoan(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<ApplyLoanResultModels>() {
                    @Override
                    public void onSuccess(ApplyLoanResultModels data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                        getView().showLoanResult(data);
                    }
                }, new RequestFailedAction(getView()));
    }
}
