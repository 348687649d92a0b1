package com.garlanix.jzgoto.phone.services.business.valuation;

import android.content.Context;
import android.os.Handler;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.PhoneAppMessage;
import com.garlanix.jzgoto.phone.global.PhoneJzgApplication;
import com.garlanix.jzgoto.phone.tools.MessageUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Map;

import secondcar.jzg.jzglib.app.ApiConfig;

/**
 * The older "myself" and valuation requests: each posts its form to its endpoint and hands the
 * reply text to the screen's handler under the success code, or the error under the fault code.
 */
public class HttpServiceHelper {

	private static final String MY_CAR_URL = PhoneAppMessage.BASE_URL_COMMON + "/MyCar.ashx";
	private static final String MY_COLLECTION_URL = PhoneAppMessage.BASE_URL_COMMON + "/MyCollection.ashx";
	private static final String FEEDBACK_URL = PhoneAppMessage.BASE_URL_COMMON + "/UserFeedback.ashx";
	private static final String MY_REPLACE_URL = PhoneAppMessage.BASE_URL_COMMON + "/MyReplace.ashx";
	private static final String VALUATION_URL = PhoneAppMessage.BASE_URL_COMMON_VALUATION + "/Valuation.ashx";
	private static final String USER_URL = PhoneAppMessage.BASE_URL_COMMON + "/RegisterAndLogin.ashx";

	public static void requestMycar(Context context, Handler handler, Map<String, String> params, int suc, int fail) {
		post(handler, MY_CAR_URL, params, suc, fail);
	}

	public static void requestMyCollection(Context context, Handler handler, Map<String, String> params, int suc, int fail) {
		post(handler, MY_COLLECTION_URL, params, suc, fail);
	}

	public static void requestMyCollectionDetail(Context context, Handler handler, Map<String, String> params, int suc, int fail) {
		post(handler, MY_COLLECTION_URL, params, suc, fail);
	}

	public static void requestFeedback(Context context, Handler handler, Map<String, String> params, int suc, int fail) {
		post(handler, FEEDBACK_URL, params, suc, fail);
	}

	public static void requestMyReplaceDetail(Context context, Handler handler, Map<String, String> params, int suc, int fail) {
		post(handler, MY_REPLACE_URL, params, suc, fail);
	}

	/** The signed-in user's details (MyUserEditAty); the reply is the user as the server keeps it. */
	public static void requestUser(Context context, Handler handler, Map<String, String> params, int suc, int fail) {
		post(handler, USER_URL, params, suc, fail);
	}

	public static void requestValuation(Context context, Handler handler, Map<String, String> params) {
		post(handler, VALUATION_URL, params, R.id.ValuationSuc, R.id.ValuationFail);
	}

	/** Uploads the user's picture; the reply text goes out as upLoadPicSuc. */
	public static void userImgUpload(Context context, final Handler handler, RequestParams params) {
		new HttpUtils().send(HttpRequest.HttpMethod.POST, ApiConfig.host(USER_URL), params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				MessageUtils.sendMessage(handler, R.id.upLoadPicSuc, responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				MessageUtils.sendMessage(handler, R.id.upLoadPicFail, msg);
			}
		});
	}

	private static void post(final Handler handler, String url, final Map<String, String> params, final int suc, final int fail) {
		PhoneJzgApplication.getRequestQueue().add(new StringRequest(Request.Method.POST, ApiConfig.host(url),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MessageUtils.sendMessage(handler, suc, response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						MessageUtils.sendMessage(handler, fail, error.getMessage());
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return params;
			}
		});
	}
}
