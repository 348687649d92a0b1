package com.garlanix.jzgoto.phone.components.self.valuation;

import android.os.Handler;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.garlanix.jzgoto.phone.tools.MD5Utils;
import com.garlanix.jzgoto.phone.tools.MessageUtils;

import java.util.HashMap;
import java.util.Map;

import secondcar.jzg.jzglib.app.ApiConfig;

/**
 * The older car choice's requests: the registration months a car style was sold in. The reply
 * text goes to the handler under the success code, the error under the fault code.
 */
public class HttpService {

	private static final String STYLE_URL = "http://api.carinfo.example/APP/GetMakeAndModelAndStyle.ashx";

	/** Asks for the style's first and last registration month (MinYEAR, MaxYEAR). */
	public static void getMakeAndModelAndStyle(final Handler handler, RequestQueue queue, final int suc,
			final int fail, String styleId) {
		final Map<String, String> params = new HashMap<String, String>();
		// sign holds the same pairs as params, without "sign" itself. Any new parameter must go
		// into both maps, or the signature will not cover it.
		Map<String, Object> sign = new HashMap<String, Object>();
		params.put("op", "GetMakeYear");
		sign.put("op", "GetMakeYear");
		params.put("StyleId", styleId);
		sign.put("StyleId", styleId);
		params.put("sign", MD5Utils.getMD5Sign(sign));
		queue.add(new StringRequest(Request.Method.POST, ApiConfig.host(STYLE_URL), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Volley delivers both listeners on the main thread.
				MessageUtils.sendMessage(handler, suc, response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// VolleyError.getMessage() can be null, so the fault message may carry no text.
				MessageUtils.sendMessage(handler, fail, error.getMessage());
			}
		}) {
			// For a POST, Volley sends these as the form body.
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		});
	}
}
