/*
 * Requests a verification code and submits replacement data for AutoCodeView. Both success paths
 * write DialogUtils.getLoadingState() into the static BuyCarFilterOptions.filterEnabled, which
 * other code shares. The code request always makes this write, while the submission makes it only
 * when BaseApp.networkAvailable is true. loadVerificationCode uses plain Action1 callbacks, and
 * submitReplaceData uses a RequestSubscriber with an overridden onError.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.global.BuyCarFilterOptions;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.view.AutoCodeView;

import java.util.Map;

import app.network.http.BaseResponse;
import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;
import rx.functions.Action1;

import secondcar.jzg.jzglib.app.BaseApp;

public class ReplacePresenter extends ValuationBasePresenter<AutoCodeView> {

    public ReplacePresenter(AutoCodeView view) {
        super(view);
    }

    /**
     * A failed code request only calls hideLoading on an attached view, with no message.
     */
    public void loadVerificationCode(Map<String, String> param) {
        ApiManager.getApiServer()
                .getVerificationCode(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Action1<GetAutoCodeResultModels>() {
                    @Override
                    public void call(GetAutoCodeResultModels getAutoCodeResultModels) {
                        // The flag is written before the null check, so it is updated even if the
                        // view has gone.
                        BuyCarFilterOptions.filterEnabled = DialogUtils.getLoadingState();
                        if (getView() == null) {
                            return;
                        }
                        getView().showAutoCode(getAutoCodeResultModels);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideLoading();
                    }
                });
    }

    public void submitReplaceData(Map<String, Object> param) {
        ApiManager.getApiServer()
                .submitReplaceData(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<BaseResponse>(getView()) {
                    // When the network flag is false at callback time, filterEnabled keeps its
                    // previous value.
                    @Override
                    public void onSuccess(BaseResponse baseModle) {
                        if (BaseApp.networkAvailable) {
                            BuyCarFilterOptions.filterEnabled = DialogUtils.getLoadingState();
                        }
                        if (getView() == null) {
                            return;
                        }
                        // The successful BaseResponse is passed to showLoadError.
                        getView().showLoadError(baseModle);
                    }

                    // Does not call super.onError, so only the view's showLoading reports the failure.
                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoading();
                    }
                });
    }
}
