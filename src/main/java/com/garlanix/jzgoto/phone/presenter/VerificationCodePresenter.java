/*
 * Requests a verification code and submits a sell-car dialog form. Each pairs a
 * RequestSuccessAction for results with a RequestFailedAction built from the view for thrown
 * errors.
 */
package com.garlanix.jzgoto.phone.presenter;

import app.core.base.http.RxTransformers;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarNum;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.view.VerificationCodeView;

import java.util.Map;

import app.core.base.mvp.ValuationBasePresenter;

public class VerificationCodePresenter extends ValuationBasePresenter<VerificationCodeView> {
    public VerificationCodePresenter(VerificationCodeView iView) {
        super(iView);
    }

    public void requestVerificationCode(Map<String, String> param) {
        ApiManager.getApiServer().getVerificationCode(param)
                .compose(RxTransformers.<GetAutoCodeResultModels>applySchedulers())
                .subscribe(new RequestSuccessAction<GetAutoCodeResultModels>() {
                    @Override
                    public void onSuccess(GetAutoCodeResultModels result) {
                        if (getView() == null) {
                            return;
                        }
                        // Loading is hidden before the code result is shown, and the result is
                        // passed on as it is.
                        getView().hideLoading();
                        getView().showAutoCode(result);
                    }

                    @Override
                    public void onFailed(int code) {
                        // The base onFailed runs first, then the view is told that the code
                        // request failed, if a view is still attached.
                        super.onFailed(code);
                        if (getView() == null) {
                            return;
                        }
                        getView().getVerificationCodeFailed();
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * There is no onFailed override, so failure codes get only RequestSuccessAction's default
     * handling, and showSubmitNum is the only view call.
     */
    public void requestSellCarDialog(Map<String, String> param) {
        ApiManager.getApiServer().toRequestSellCarDialog(param)
                .compose(RxTransformers.<SubmitSellCarNum>applySchedulers())
                .subscribe(new RequestSuccessAction<SubmitSellCarNum>() {
                    @Override
                    public void onSuccess(SubmitSellCarNum result) {
                        if (getView() == null) {
                            return;
                        }
                        // Unlike the showAutoCode path, hideLoading is not called before this.
                        getView().showSubmitNum(result);
                    }
                }, new RequestFailedAction(getView()));
    }
}
