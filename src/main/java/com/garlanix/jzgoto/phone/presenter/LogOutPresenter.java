/*
 * Sends a logout request and reports the outcome to LogOutView. The LogOutModels reply goes to
 * showLogOutResult, and a failure shows its message. Unlike most subscribers in these presenters,
 * this RequestSubscriber is created with an extra true argument.
 */
package com.garlanix.jzgoto.phone.presenter;

import com.garlanix.jzgoto.phone.model.settings.LogOutModels;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.view.LogOutView;

import java.util.Map;

import app.network.http.RequestSubscriber;
import app.core.base.http.RxTransformers;
import app.core.base.mvp.ValuationBasePresenter;

public class LogOutPresenter extends ValuationBasePresenter<LogOutView> {

    public LogOutPresenter(LogOutView view) {
        super(view);
    }

    /**
     * The param map is passed to logOut unchanged, and the success callback skips the view when it
     * is detached.
     */
    public void logOut2(Map<String, String> param) {
        ApiManager.getApiServer()
                .logOut(param)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new RequestSubscriber<LogOutModels>(getView(),true) {
                    @Override
                    public void onSuccess(LogOutModels logOutModels) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLogOutResult(logOutModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is shown while a view is attached. When it equals this exact server
                        // text, showLogOut is also called with 202, so the text must match the
                        // server word for word.
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessage(e.getMessage());
                        if("当前用户不存在".equals(e.getMessage())){
                            // The value 202 is passed as it is, and what it means is left to the
                            // view's showLogOut.
                            getView().showLogOut(202);

                        }
                    }
                });
    }
}
