/*
 * Backs the submit-sell-car screen with four independent server calls: valuation detail, a
 * verification code, the sell-car submission and one-key release platform data. Each call takes a
 * string parameter map, is scheduled through RxTransformers, and reports success to
 * SubmitSellCarView. Stream errors go to a RequestFailedAction created from the view at call time.
 * Only the valuation and verification-code paths call hideLoading; the other two leave any loading
 * state untouched here.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.sell.OneKeyReleasePlatformResult;
import com.garlanix.jzgoto.phone.model.sell.SubmitSellCarNum;
import com.garlanix.jzgoto.phone.model.valuation.ValuationSellCarResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.view.SubmitSellCarView;

import app.core.base.mvp.ValuationBasePresenter;

import app.core.base.http.RxTransformers;

import java.util.Map;

public class SellCarPresenter extends ValuationBasePresenter<SubmitSellCarView> {
    public SellCarPresenter(SubmitSellCarView view) {
        super(view);
    }


    public void loadValuationDetail(Map<String, String> params) {
        ApiManager.getApiServer().getSellCarValuationDetail(params).compose(RxTransformers.<ValuationSellCarResult>applySchedulers())
                .subscribe(new RequestSuccessAction<ValuationSellCarResult>() {
                    @Override
                    public void onSuccess(ValuationSellCarResult data) {
                        if (getView() == null)
                            return;
                        // Loading is hidden before the valuation is handed over, and only when a
                        // view is still attached.
                        getView().hideLoading();
                        getView().showValuationResult(data);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Requests a verification code for the given parameters and shows the reply through
     * showAutoCode.
     */
    public void requestVerificationCode(Map<String, String> params) {
        ApiManager.getApiServer().getVerificationCode(params).compose(RxTransformers.<GetAutoCodeResultModels>applySchedulers())
                .subscribe(new RequestSuccessAction<GetAutoCodeResultModels>() {
                    @Override
                    public void onSuccess(GetAutoCodeResultModels data) {

                        if (getView() == null)
                            return;
                        getView().hideLoading();
                        getView().showAutoCode(data);

                    }

                    // Overrides the RequestSuccessAction onFailed hook, which receives an error
                    // code. The base behavior runs first, then an attached view is told through
                    // getVerificationCodeFailed. Errors raised on the stream itself still go to
                    // the RequestFailedAction.
                    @Override
                    public void onFailed(int errorCode) {
                        super.onFailed(errorCode);
                        if (getView() == null)
                            return;
                        getView().getVerificationCodeFailed();
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Submits the sell-car form and passes the returned SubmitSellCarNum straight to
     * showSubmitNum, with no loading state cleared, unlike the two calls above.
     */
    public void submitSellCar(Map<String, String> params) {
        ApiManager.getApiServer().toRequestSellCar(params).compose(RxTransformers.<SubmitSellCarNum>applySchedulers())
                .subscribe(new RequestSuccessAction<SubmitSellCarNum>() {
                    @Override
                    public void onSuccess(SubmitSellCarNum data) {
                        if (getView() == null)
                            return;
                        getView().showSubmitNum(data);
                    }
                }, new RequestFailedAction(getView()));
    }

    /**
     * Fetches the one-key release platform data and forwards it unchanged to showReleaseResult.
     */
    public void loadPlatformData(Map<String, String> params) {
        ApiManager.getApiServer().getPlatformData(params).compose(RxTransformers.<OneKeyReleasePlatformResult>applySchedulers())
                .subscribe(new RequestSuccessAction<OneKeyReleasePlatformResult>() {
                    @Override
                    public void onSuccess(OneKeyReleasePlatformResult data) {
                        if (getView() == null)
                            return;
                        getView().showReleaseResult(data);
                    }
                }, new RequestFailedAction(getView()));
    }
}
