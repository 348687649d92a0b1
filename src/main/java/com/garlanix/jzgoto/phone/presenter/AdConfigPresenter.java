/*
 * Fetches ad switch settings, user info, ad configuration and app update data from the API server,
 * and passes each result to the attached AdConfigView. Each method builds one Rx request with
 * ApiManager.getApiServer(), applies RxTransformers.applySchedulers() and subscribes. Every
 * success callback first checks getView() for null, so a response that arrives after the view has
 * gone is dropped. Failures go to the RequestSubscriber or RequestFailedAction handlers, which are
 * given the view.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.ADConfigBean;
import com.garlanix.jzgoto.phone.model.ADConfigSwitchBean;
import com.garlanix.jzgoto.phone.model.settings.UserInfoResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.net.RequestFailedAction;
import com.garlanix.jzgoto.phone.net.RequestSuccessAction;
import com.garlanix.jzgoto.phone.updateapp.UpdateApp;
import com.garlanix.jzgoto.phone.view.AdConfigView;

import java.util.Map;

import app.network.http.DataResponse;
import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

public class AdConfigPresenter extends ValuationBasePresenter<AdConfigView> {

    public AdConfigPresenter(AdConfigView view) {
        super(view);
    }

    /**
     * The param map is passed to getADSwitch unchanged, and the whole ADConfigSwitchBean reaches
     * showAdSwitch with no status check.
     */
    public void loadAdSwitch(Map<String, String> param) {

        ApiManager.getApiServer()
                .getADSwitch(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<ADConfigSwitchBean>(getView()) {
                    @Override
                    public void onSuccess(ADConfigSwitchBean adConfigSwitchBean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showAdSwitch(adConfigSwitchBean);
                    }

                    // This override only delegates to super, so error handling here is whatever
                    // RequestSubscriber does by default.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * There is no onError override here, so a failed user info request gets only the default
     * RequestSubscriber handling.
     */
    public void loadUserInfo(Map<String, Object> param) {
        ApiManager.getApiServer()
                .getUserInfo(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<DataResponse<UserInfoResultModels>>(getView()) {
                    @Override
                    public void onSuccess(DataResponse<UserInfoResultModels> userInfoResultModelsDataResponse) {
                        if (getView() == null) {
                            return;
                        }
                        // Only a status of 200 forwards the data. Any other status leaves the view
                        // unchanged, with no callback at all.
                        if (userInfoResultModelsDataResponse.getStatus() == 200) {
                            getView().showUserInfo(userInfoResultModelsDataResponse.getData());
                        }
                    }
                });
    }

    /**
     * The same ADConfigBean goes to one of two view methods, chosen by flag. A flag of 1 calls
     * showAdConfig, and any other value, for example 0 or 2, calls showAdConfigPopup.
     */
    public void loadAdConfig(Map<String, String> param, int flag) {

        ApiManager.getApiServer()
                .getADConfig(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<ADConfigBean>(getView()) {
                    @Override
                    public void onSuccess(ADConfigBean adConfigBean) {
                        if (getView() == null) {
                            return;
                        }
                        if (flag == 1) {
                            getView().showAdConfig(adConfigBean);
                        } else {
                            getView().showAdConfigPopup(adConfigBean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * This uses the two-callback form: a success handler plus a RequestFailedAction built with the
     * view captured at the moment of the call.
     */
    public void checkAppUpdate(Map<String, String> param) {
        ApiManager.getApiServer()
                .updateApp(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSuccessAction<UpdateApp>() {
                    @Override
                    public void onSuccess(UpdateApp data) {
                        if (getView() == null) {
                            return;
                        }
                        // hideLoading runs before showUpdate, so a loading indicator is cleared
                        // even though this method never showed one itself.
                        getView().hideLoading();
                        getView().showUpdate(data);
                    }
                }, new RequestFailedAction(getView()));
    }
}
