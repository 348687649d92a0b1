/*
 * Drives login, user info loading, verification code requests and the valuation history upload for
 * LoginView. login also counts its own calls in the instance field loginCount and publishes the
 * count from before the increment to the static BuyCarFilterOptions.currentIndex, where other code
 * can read it. Every request goes through ApiManager with RxTransformers.applySchedulers() and a
 * RequestSubscriber bound to the view. Every failure path calls super.onError and then, if a view
 * is attached, showLoginError, so the view gets the same error signal whichever request failed.
 */
package com.garlanix.jzgoto.phone.presenter;

import android.util.Log;

import com.garlanix.jzgoto.phone.global.BuyCarFilterOptions;
import com.garlanix.jzgoto.phone.model.login.GetAutoCodeResultModels;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.model.sell.RequestSysValHistoryResult;
import com.garlanix.jzgoto.phone.model.settings.UserInfoResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.view.LoginView;

import java.util.Map;

import app.network.http.DataResponse;
import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

public class LoginPresenter extends ValuationBasePresenter<LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * loginCount belongs to this presenter instance, so a new presenter starts again at 0. Its
     * first call stores 0, its second call stores 1, and so on.
     */
    public void login(Map<String, Object> param) {
        // Stores the number of login requests sent before this one
        BuyCarFilterOptions.currentIndex = loginCount++;
        // The index is logged under the tag "LoginTine" before the request goes out.
        Log.d("LoginTine", "" + BuyCarFilterOptions.currentIndex);
        ApiManager.getApiServer()
                .toLogin(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<LoginResultModels>(getView()) {
                    @Override
                    public void onSuccess(LoginResultModels loginResultModels) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoginResult(loginResultModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The log line comes after the base handling but before the null check, so
                        // the exception is logged even when no view is attached.
                        Log.e("www", "e" + e.toString());
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoginError();
                    }
                });

    }

    /**
     * Only a status of 200 forwards getData() to showUserInfo, and any other status produces no
     * view call. A transport failure calls showLoginError.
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
                        if (userInfoResultModelsDataResponse.getStatus() == 200) {
                            getView().showUserInfo(userInfoResultModelsDataResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoginError();
                    }
                });
    }


    /**
     * The verification code reply goes to showAutoCode. A failure here is reported through the
     * same showLoginError used by login.
     */
    public void loadAutoCode(Map<String, Object> param) {
        ApiManager.getApiServer()
                .getAutoCode(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<GetAutoCodeResultModels>(getView()) {
                    @Override
                    public void onSuccess(GetAutoCodeResultModels getAutoCodeResultModels) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showAutoCode(getAutoCodeResultModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoginError();
                    }
                });
    }

    /**
     * Uploads the valuation history through toUpLoadValHistory and passes the
     * RequestSysValHistoryResult to showSysValHistory. A failure is again reported as
     * showLoginError.
     */
    public void uploadValHistory(Map<String, Object> param) {
        ApiManager.getApiServer()
                .toUpLoadValHistory(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<RequestSysValHistoryResult>(getView()) {
                    @Override
                    public void onSuccess(RequestSysValHistoryResult requestSysValHistoryResult) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showSysValHistory(requestSysValHistoryResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().showLoginError();
                    }
                });
    }

    /**
     * The field is declared after the methods, but its initializer still runs at construction, so
     * the first call to login sees 0.
     */
    private int loginCount = 0;
}
