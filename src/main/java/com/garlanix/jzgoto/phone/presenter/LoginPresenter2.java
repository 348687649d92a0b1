/*
 * Drives a splash-and-login screen: each method sends its parameter map to the API server, runs
 * the call through the shared RxTransformers schedulers, and hands the parsed result to the
 * attached SplashLoginView. The view may be detached before a response arrives, so each callback
 * that touches the view first checks getView() for null. The two requests are independent and
 * nothing is stored between calls.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.RequestSplashImageResult;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.view.SplashLoginView;

import app.core.base.mvp.ValuationBasePresenter;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;

import java.util.Map;

public class LoginPresenter2 extends ValuationBasePresenter<SplashLoginView> {
    public LoginPresenter2(SplashLoginView view) {
        super(view);
    }

    /**
     * 闪屏页
     */
    public void loadSplashImage(Map<String, Object> params) {
        // A failed splash request produces no view update, because this onError override is empty
        // and does not delegate to RequestSubscriber.
        ApiManager.getApiServer().getSplashImg(params).compose(RxTransformers.<RequestSplashImageResult>applySchedulers())
                .subscribe(new RequestSubscriber<RequestSplashImageResult>(getView()) {

                    @Override
                    public void onSuccess(RequestSplashImageResult data) {
                        if (getView() == null)
                            return;
                        getView().showSplash(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 登录
     */
    public void login(Map<String, Object> params) {
        // A successful login passes the model to showLogin, and an error calls hideLogin instead,
        // so an attached view hears back either way.
        ApiManager.getApiServer().toLogin(params).compose(RxTransformers.<LoginResultModels>applySchedulers())
                .subscribe(new RequestSubscriber<LoginResultModels>(getView()) {
                    @Override
                    public void onSuccess(LoginResultModels data) {
                        if (getView() == null)
                            return;
                        getView().showLogin(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null)
                            return;
                        getView().hideLogin();
                    }
                });
    }
}
