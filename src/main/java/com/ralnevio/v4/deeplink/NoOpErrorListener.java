/*
 * Volley error listener that discards every error, so a failed request produces no callback.
 */
package com.ralnevio.v4.deeplink;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NoOpErrorListener implements Response.ErrorListener {

	// Errors are ignored
	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
