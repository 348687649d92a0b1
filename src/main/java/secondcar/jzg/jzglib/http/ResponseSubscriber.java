package secondcar.jzg.jzglib.http;

import android.text.TextUtils;

import i.o.a.b_2;

import j.a.a.i.c_2;

import java.io.IOException;

import rx.Subscriber;

import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.app.StatusCodes;
import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * Description:添加网络请求场景化监听
 */

public abstract class ResponseSubscriber<T extends ResponseJson> extends Subscriber<T> {

	private c_2 view;
	private boolean showLoading;
	private String loadingText;

	public ResponseSubscriber(c_2 view) {
		this.view = view;
	}

	public ResponseSubscriber(c_2 view, boolean showLoading) {
		this(view);
		this.showLoading = showLoading;
	}

	public ResponseSubscriber(c_2 view, boolean showLoading, String loadingText) {
		this(view, showLoading);
		this.loadingText = loadingText;
	}

	public abstract void onSuccess(T data);

	@Override
	public void onCompleted() {
		if (showLoading)
			view.C1();
	}

	@Override
	public void onError(Throwable e) {
		LogUtils.log("TAG", "jjjjjj");
		if (view != null) {
			view.C1();
		}
		String errorMsg = "";
		if (e instanceof ResponseErrorException) {
			errorMsg = e.getMessage();
		} else if (e instanceof IOException) {
			errorMsg = "";
		} else if (e instanceof b_2) {
			errorMsg = ((b_2) e).getMessage();
		} else {
			e.printStackTrace();
			LogUtils.log("RequestFailedAction", e.getMessage());
		}

		if (!TextUtils.isEmpty(errorMsg)) {
			view.T(errorMsg);
		}
	}

	@Override
	public void onNext(T data) {
		final int returnCode = data.getStatus();
		if (returnCode != StatusCodes.SUCCESS && returnCode != 100 && returnCode != StatusCodes.SUCCESS_ALT) {
			throw new ResponseErrorException(data.getMessage());
		}
		onSuccess(data);
	}

	@Override
	public void onStart() {
		super.onStart();

		if (!BaseApp.networkAvailable) {
			ResponseSubscriber.this.onError(new Throwable("网络不可用，请检查网络后重试!"));
		}

		if (showLoading) {
			if (!TextUtils.isEmpty(loadingText))
				view.U0(loadingText);
			else
				view.k1();
		}
	}
}
