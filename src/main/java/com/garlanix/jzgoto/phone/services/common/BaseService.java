package com.garlanix.jzgoto.phone.services.common;

import android.content.Context;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garlanix.jzgoto.phone.global.PhoneJzgApplication;
import com.garlanix.jzgoto.phone.model.BaseResultModels;
import com.garlanix.jzgoto.phone.models.common.BaseParamsModels;

import java.util.Map;

import secondcar.jzg.jzglib.app.ApiConfig;

/**
 * Sends a params model to its URL as a form POST through Volley, parses the reply into the given
 * result model and hands it to the listener under the caller's handler code.
 */
public class BaseService {

	protected Context mContext;
	protected OnRequestFinishListener mOnRequestFinishListener;

	public BaseService(Context context, OnRequestFinishListener onRequestFinishListener) {
		mContext = context;
		mOnRequestFinishListener = onRequestFinishListener;
	}

	protected void toRequest(final BaseParamsModels paramsModels,
			final Class<? extends BaseResultModels> resultModel, final int handlerCode) {
		StringRequest request = new StringRequest(Request.Method.POST, ApiConfig.host(paramsModels.getUrl()),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Message msg = Message.obtain();
						msg.what = handlerCode;
						try {
							// resultModel needs a no-argument constructor that newInstance can
							// reach; a failed construction, or setResult throwing on a malformed
							// reply, ends as a fault with the exception's message.
							BaseResultModels result = resultModel.newInstance();
							result.setResult(response);
							msg.obj = result;
						} catch (Exception e) {
							msg.obj = e.getMessage();
							mOnRequestFinishListener.onRequestFault(msg);
							// Returning here keeps a fault from being followed by a success for
							// the same reply.
							return;
						}
						mOnRequestFinishListener.onRequestSuccess(msg);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Message msg = Message.obtain();
						msg.what = handlerCode;
						// This may be null when Volley gives no message, as on a timeout.
						msg.obj = error.getMessage();
						mOnRequestFinishListener.onRequestFault(msg);
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// This is read when Volley builds the body, so the model's fields count as they
				// are then, not when toRequest was called.
				return paramsModels.getParams();
			}
		};
		PhoneJzgApplication.getRequestQueue().add(request);
	}
}
