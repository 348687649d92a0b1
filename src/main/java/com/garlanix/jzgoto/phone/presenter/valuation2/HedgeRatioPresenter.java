/*
 * Loads the hedge-ratio ranking for a HedgeRatioView and handles both outcomes itself, without
 * RequestFailedAction. A reply with status 200 is shown, and other statuses toast the status and
 * the server message. A thrown error hides loading and the rank and dismisses the shared loading
 * dialog. It then picks a user message by error type and toasts it on the activity reported by
 * ActivityTracker.
 */
package com.garlanix.jzgoto.phone.presenter.valuation2;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.network.http.ApiException;
import app.core.base.http.RxTransformers;

import com.garlanix.jzgoto.phone.model.HedgeRatioRank;
import com.garlanix.jzgoto.phone.net.ApiManager;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ToastUtils;
import com.garlanix.jzgoto.phone.view.HedgeRatioView;

import retrofit2.adapter.rxjava.HttpException;

import app.core.base.mvp.ValuationBasePresenter;

import java.net.SocketTimeoutException;
import java.util.Map;

import rx.functions.Action1;

import secondcar.jzg.jzglib.app.ActivityTracker;

public class HedgeRatioPresenter extends ValuationBasePresenter<HedgeRatioView> {

    public HedgeRatioPresenter(HedgeRatioView view) {
        super(view);
    }

    public void loadHedgeRatioRank(Map<String, Object> params) {
        ApiManager.getApiServer().hedgeRatioBank(params)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new Action1<HedgeRatioRank>() {
                    @Override
                    public void call(HedgeRatioRank hedgeRatioRank) {
                        if (getView() == null) {
                            return;
                        }
                        // Success here is 200, not the 100 used by several other presenters.
                        // Example: status 500 with msg "x" toasts "500: x".
                        if (hedgeRatioRank.getStatus() == 200) {
                            getView().showRank(hedgeRatioRank);
                        } else {
                            ToastUtils.show(hedgeRatioRank.getStatus() + ": " + hedgeRatioRank.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // Without a view the error is dropped entirely, including the
                        // loading-dialog dismissal below.
                        if (getView() == null)
                            return;

                        getView().hideLoading();
                        DialogUtils.dismissLoading();

                        getView().hideRank();
                        String message = "";
                        // ApiException and HttpException keep their own message. Timeouts and all
                        // other errors get a fixed message and print their stack trace.
                        if (throwable instanceof ApiException) {
                            message = throwable.getMessage();
                            Log.d("Testerror", "Testerror1" + message);
                        } else if (throwable instanceof HttpException) {
                            message = ((HttpException) throwable).getMessage();
                            Log.d("Testerror", "Testerror2" + message);
                        } else if (throwable instanceof SocketTimeoutException) {
                            throwable.printStackTrace();
                            message = "系统等待超时，请重试";
                        } else {
                            throwable.printStackTrace();
                            message = "网络不给力，请检查网络连接";
                        }
                        // If the chosen message is empty, for example an ApiException with a null
                        // or empty message, a fixed fallback text is used.
                        if (TextUtils.isEmpty(message)) {
                            message = "数据加载失败，请稍后再试";
                        }
                        Toast.makeText(ActivityTracker.getInstance().getCurrentActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
