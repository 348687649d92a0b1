/*
 * Base RxJava subscriber for API calls that drives a LoadingView: onStart stops when the app
 * reports no network, or else shows a loading indicator; onNext passes only accepted statuses to
 * onSuccess; onError hides loading and shows a message chosen by exception type.
 */
package secondcar.jzg.jzglib.http;

import android.text.TextUtils;

import retrofit2.adapter.rxjava.HttpException;

import app.core.base.view.LoadingView;

import java.io.IOException;

import rx.Subscriber;

import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.app.ApiConfig;
import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * Description:添加网络请求场景化监听
 */

public abstract class ResponseSubscriber<T extends ResponseJson> extends Subscriber<T> {

	private LoadingView view;
	private boolean showLoading;
	private String loadingText;

	/**
	 * The view is dereferenced in onCompleted and onStart whenever showLoading is true, so it must
	 * be non-null then.
	 */
	public ResponseSubscriber(LoadingView view) {
		this.view = view;
	}

	public ResponseSubscriber(LoadingView view, boolean showLoading) {
		this(view);
		this.showLoading = showLoading;
	}

	public ResponseSubscriber(LoadingView view, boolean showLoading, String loadingText) {
		this(view, showLoading);
		this.loadingText = loadingText;
	}

	public abstract void onSuccess(T data);

	@Override
	public void onCompleted() {
		if (showLoading)
			view.hideLoading();
	}

	@Override
	public void onError(Throwable e) {
		LogUtils.log("TAG", "jjjjjj");
		if (view != null) {
			view.hideLoading();
		}
		String errorMsg = "";
		if (e instanceof ResponseErrorException) {
			errorMsg = e.getMessage();
		} else if (e instanceof IOException) {
			// An empty message makes the check below skip showError, so IO failures stay silent.
			errorMsg = "";
		} else if (e instanceof HttpException) {
			errorMsg = ((HttpException) e).getMessage();
		} else {
			e.printStackTrace();
			LogUtils.log("RequestFailedAction", e.getMessage());
		}

		if (view != null && !TextUtils.isEmpty(errorMsg)) {
			view.showError(errorMsg);
		}
	}

	@Override
	public void onNext(T data) {
		final int returnCode = data.getStatus();
		// Three statuses count as success; any other throws with the server message, so onSuccess
		// is not reached.
		if (returnCode != ApiConfig.REQUEST_SUCCESS && returnCode != 100 && returnCode != ApiConfig.REQUEST_OK) {
			throw new ResponseErrorException(data.getMessage());
		}
		onSuccess(data);
	}

	@Override
	public void onStart() {
		super.onStart();

		if (!BaseApp.networkAvailable) {
			// Unsubscribes, then reports offline through onError so loading is hidden and the
			// message shown; the return skips showing loading.
			unsubscribe();
			ResponseSubscriber.this.onError(new ResponseErrorException("网络不可用，请检查网络后重试!"));
			return;
		}

		if (showLoading) {
			if (!TextUtils.isEmpty(loadingText))
				view.showLoading(loadingText);
			else
				view.showLoading();
		}
	}
}
