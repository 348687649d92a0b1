/*
 * Base RxJava subscriber for API calls that ties a request's life cycle to a LoadingView. onStart
 * shows the loading indicator when asked to, and onNext rejects any status outside the accepted
 * success codes by throwing ApiException. onError turns known failure types into a message for the
 * user. Subclasses implement onSuccess, which runs only for accepted responses.
 */
package app.network.http;

import android.text.TextUtils;

import java.io.IOException;

import rx.Subscriber;

import app.core.base.view.LoadingView;
import app.request.error.RequestException;

import secondcar.jzg.jzglib.app.ApiConfig;
import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.utils.LogUtils;

public abstract class RequestSubscriber<T extends BaseResponse> extends Subscriber<T> {

    private LoadingView view;

    /**
     * Stays false with the one-argument constructor, in which case neither onStart nor onCompleted
     * touches the loading indicator.
     */
    private boolean showLoading;

    private String tag;

    public RequestSubscriber(LoadingView view) {
        this.view = view;
    }

    public RequestSubscriber(LoadingView view, boolean showLoading) {
        this(view);
        this.showLoading = showLoading;
    }

    @Override
    public void onCompleted() {
        if (showLoading) {
            view.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.log("TAG", "jjjjjj");

        if (view != null) {
            // Loading is hidden on every error whenever a view exists, even if showLoading is
            // false.
            view.hideLoading();
        }
        String error = "";
        if (e instanceof ApiException) {
            error = e.getMessage();
        } else if (e instanceof IOException) {
            error = "网络不给力，请检查网络连接";
        } else if (e instanceof RequestException) {
            error = e.getMessage();
        } else {
            // Unrecognised errors are only logged; error stays empty, so nothing is shown to the
            // user.
            e.printStackTrace();
            LogUtils.log("RequestFailedAction", e.getMessage());
        }

        if (!TextUtils.isEmpty(error) && view != null) {
            view.showError(error);
        }
    }

    @Override
    public void onNext(T t) {
        int status = t.getStatus();

        // Three statuses count as success: the two ApiConfig constants and 100.
        if (status != ApiConfig.REQUEST_SUCCESS && status != 100 && status != ApiConfig.REQUEST_OK) {
            // When subscribed through Observable.subscribe, RxJava routes this exception to
            // onError, which displays its message.
            throw new ApiException(t.getMessage());
        }
        onSuccess(t);
    }

    public abstract void onSuccess(T response);

    @Override
    public void onStart() {
        super.onStart();

        // BaseApp.networkAvailable is a shared static flag that is read here before the request
        // starts.
        if (!BaseApp.networkAvailable) {
            onError(new Throwable("网络不可用，请检查网络后重试!"));
        }

        if (showLoading) {
            if (!TextUtils.isEmpty(tag)) {
                view.showLoading(tag);
            } else {
                view.showLoading();
            }
        }
    }
}
