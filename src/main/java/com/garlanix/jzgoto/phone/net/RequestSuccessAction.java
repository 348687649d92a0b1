/*
 * RxJava next callback that checks a BaseResponse status. ApiConfig.REQUEST_SUCCESS, 100 and 102
 * all go to onSuccess. A status of -200 goes to onFailed without a toast. Any other status shows
 * the server message as a toast and throws ApiException with that message.
 */
package com.garlanix.jzgoto.phone.net;

import com.garlanix.jzgoto.phone.utils.ToastUtils;

import app.network.http.ApiException;
import app.network.http.BaseResponse;

import rx.functions.Action1;

import secondcar.jzg.jzglib.app.ApiConfig;

public abstract class RequestSuccessAction<T extends BaseResponse> implements Action1<T> {

    private static final String TAG = "RequestSuccessAction";

    public abstract void onSuccess(T response);

    /**
     * No-op by default; called only for status -200.
     */
    public void onFailed(int code) {

    }

    @Override
    public void call(T t) {
        int statusCode = t.getStatus();
        if (statusCode == ApiConfig.REQUEST_SUCCESS) {
            onSuccess(t);
        } else if (statusCode == 100) {
            onSuccess(t);
        } else if (statusCode == 102) {
            onSuccess(t);
        } else {
            if (statusCode == -200) {
                onFailed(-200);
                return;
            }
            ToastUtils.show(t.getMessage());
            throw new ApiException(t.getMessage());
        }
    }

}
