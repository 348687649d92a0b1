/*
 * Runs a car style search and reports the result. A status of 200 goes to showSearch, while any
 * other status and any thrown error become a short message on screen. The error path also clears
 * the view's loading state and the DialogUtils loading dialog. It then picks a message based on
 * the throwable's type and shows it as a Toast on the activity that ActivityTracker reports as
 * current.
 */
package com.garlanix.jzgoto.phone.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSearchResult;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.view.ChooseStyleSearchView;

import java.net.SocketTimeoutException;
import java.util.Map;

import rx.functions.Action1;

import app.network.http.ApiException;
import app.core.base.http.RxTransformers;
import support.net.error.ServerException;
import app.core.base.mvp.ValuationBasePresenter;
import secondcar.jzg.jzglib.app.ActivityTracker;

public class StyleSearchPresenter extends ValuationBasePresenter<ChooseStyleSearchView> {
    public StyleSearchPresenter(ChooseStyleSearchView iView) {
        super(iView);
    }

    /**
     * Unlike the subscriber-based presenters, this uses plain Action1 callbacks, so error handling
     * for this request is written out here.
     */
    public void searchCars(Map<String, Object> param) {
        ApiManager.getApiServer().getSearchList(param)
                .compose(RxTransformers.<ChooseStyleSearchResult>applySchedulers())
                .subscribe(new Action1<ChooseStyleSearchResult>() {
                    @Override
                    public void call(ChooseStyleSearchResult model) {
                        if (getView() == null) {
                            return;
                        }

                        if (model.getStatus() == 200) {
                            getView().showSearch(model);
                        } else {
                            // A non-200 reply is shown as status and message, so status 500 with
                            // msg "busy" shows the toast "500: busy", and showSearch is not
                            // called.
                            ToastUtils.show(model.getStatus() + ": " + model.getMsg());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (getView() == null) {
                            return;
                        }
                        // Both loading indicators are cleared before the message is built, so they
                        // close on every failure that reaches here with a view attached.
                        getView().hideLoading();
                        DialogUtils.dismissLoading();
                        String errorMsg = "";
                        // ApiException and ServerException carry their own message, while a
                        // timeout and every other throwable get fixed text instead.
                        if (throwable instanceof ApiException) {
                            ApiException error = (ApiException) throwable;
                            errorMsg = error.getMessage();
                            Log.d("Testerror", "Testerror1" + errorMsg);
                        } else if (throwable instanceof ServerException) {
                            ServerException error = (ServerException) throwable;
                            errorMsg = error.getMessage();
                            Log.d("Testerror", "Testerror2" + errorMsg);
                        } else if (throwable instanceof SocketTimeoutException) {
                            throwable.printStackTrace();
                            errorMsg = "系统等待超时，请重试";
                        } else {
                            throwable.printStackTrace();
                            errorMsg = "网络不给力，请检查网络连接";
                        }

                        // Covers an ApiException or ServerException whose message is null or
                        // empty, so the Toast never shows blank text.
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = "数据加载失败，请稍后再试";
                        }
                        // The Toast uses the tracked current activity as its context, not the
                        // view.
                        Toast.makeText(ActivityTracker.getInstance().getCurrentActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
