/*
 * Abstract RxJava Subscriber that drives a LoadingView, taken from getIView, through one request.
 * onStart optionally shows loading and fails at once with a network error when
 * BaseApp.networkAvailable is false. onNext accepts a response only when its status matches OK or
 * one of the extra codes given to the constructor, and otherwise throws ApiException with the
 * server message. onError maps the throwable to a message, then either shows it on the view or
 * hands it to onFailure when onInterceptShowError returns true. Every step returns early when
 * getIView() is null.
 */
package com.garlanix.jzgoto.phone.net;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.garlanix.jzgoto.phone.R;

import retrofit2.adapter.rxjava.HttpException;

import app.core.base.view.LoadingView;
import app.network.http.ApiException;
import app.network.http.BaseResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.utils.LogUtils;

public abstract class ResponseSubscriber<T extends BaseResponse> extends Subscriber<T> {
    /**
     * Always starts with ResponseStatus.OK, followed by any extra codes.
     */
    private ResponseStatus[] mSuccessCodes;
    /**
     * 是否显示加载对话框
     */
    protected boolean showLoading;

    private String loadingText;

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.log("DD", Thread.currentThread().getName());

        // With a null view this returns before the network check, so an offline request is not
        // stopped here.
        if (checkNullIView()) return;
        if (showLoading) {
            if (!TextUtils.isEmpty(loadingText)){
                showLoading(loadingText);
            }else{
                showLoading();
            }

        }
        // Unsubscribes first so the request is dropped, then reports the localized network error
        // through the normal error path.
        if (!BaseApp.networkAvailable) {
            unsubscribe();
            onError(new ApiException(BaseApp.getInstance().getString(R.string.error_network)));
        }
    }

    /**
     * Defaults to no loading dialog and no custom loading text.
     */
    public ResponseSubscriber(ResponseStatus... successCodes) {
        this(false, successCodes);
    }

    public ResponseSubscriber(boolean showLoading, ResponseStatus... successCodes) {
        this(showLoading,null, successCodes);
    }

    public ResponseSubscriber(boolean showLoading,String loadingText, ResponseStatus... successCodes) {
        this.showLoading = showLoading;
        this.loadingText = loadingText;
        initSuccessCodes(successCodes);
    }


    /**
     * For example, passing NOT_FOUND gives [OK, NOT_FOUND], and passing nothing gives [OK]; OK is
     * accepted either way.
     */
    private void initSuccessCodes(ResponseStatus[] successCodes) {
        if (successCodes != null && successCodes.length > 0) {
            mSuccessCodes = new ResponseStatus[successCodes.length + 1];
            mSuccessCodes[0] = ResponseStatus.OK;
            System.arraycopy(successCodes, 0, mSuccessCodes, 1, successCodes.length);
        } else {
            mSuccessCodes = new ResponseStatus[]{ResponseStatus.OK};
        }
    }


    /**
     * Called only when onInterceptShowError returns true, instead of showError.
     */
    public void onFailure(String msg) {

    }

    /**
     * Override to return true to suppress the view's error display and receive the message in
     * onFailure instead.
     */
    public boolean onInterceptShowError(Throwable e) {
        return false;
    }


    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (checkNullIView()) return;
        if (showLoading) dismissLoading();
        String value = null;
        // SocketTimeoutException is an IOException, so it must be tested before IOException to get
        // its own text. Any throwable matching none of these gets "未知错误", because value is still
        // null at the last test. An ApiException whose message is null stays null.
        if (e instanceof ApiException) {
            value = e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            value = "系统等待超时，请重试";
        } else if (e instanceof IOException) {
            value = BaseApp.getInstance().getString(R.string.error_network);
        } else if (e instanceof HttpException) {
            value = ((HttpException) e).getMessage();
        } else if (e instanceof JsonSyntaxException) { //解析异常
            value = "数据校验失败，请稍后再试";
        } else if (e instanceof NullPointerException) { //空指针
            value = "数据加载失败，请稍后再试";
        } else if (TextUtils.isEmpty(value)) {
            value = "未知错误";
        }

        // This exact message is shown as an empty string.
        if ("no&&&Login".equals(value)) {
            value = "";
        }
        
        // Exceptions from showError or from an override are caught and dropped, so onError never
        // throws.
        try {
            if (!onInterceptShowError(e)) {
                showError(value);
            } else {
                onFailure(value);
                return;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onNext(T t) {
        if (checkNullIView()) return;
        int statusCode = t.getStatus();
        boolean success = false;
        for (ResponseStatus successStatus : mSuccessCodes) {
            if (successStatus.getValue() == statusCode) {
                success = true;
                break;
            }
        }

        // Loading is dismissed here only on success; on a non-success status the thrown
        // ApiException leaves dismissal to onError.
        if (success) {
            if (showLoading) dismissLoading();
            try {
                // Exceptions from onSuccess are swallowed, so they never reach onError.
                onSuccess(t);
            } catch (Exception e) {
            }
        } else {
            String msg = t.getMessage();
            throw new ApiException(msg);
        }
    }

    public abstract void onSuccess(T t);

    public abstract LoadingView getIView();

    private boolean checkNullIView() {
        return getIView() == null;
    }

    private void showLoading() {
        if (checkNullIView()) return;
        getIView().show();
    } 
    
    /**
     * Empty text falls back to the plain show() without a label.
     */
    private void showLoading(String loadingText) {
        if (checkNullIView()) return;
        if (TextUtils.isEmpty(loadingText)){
            getIView().show();
        }else{
            getIView().showText(loadingText);
        }
       
    }

    private void dismissLoading() {
        if (checkNullIView()) return;
        getIView().dismiss();
    }

    private void showError(String msg) {
        if (checkNullIView()) return;
        getIView().showError(msg);
    }
}
