/*
 * Retry handler that declines every retry, whatever the exception or attempt count; it keeps a
 * reference to the HttpRequester that created it.
 */
package com.ralnevio.v4.http;

import java.io.IOException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

class RetryHandler implements HttpRequestRetryHandler {
	final HttpRequester requester;

	RetryHandler(HttpRequester requester) {
		this.requester = requester;
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount,
			HttpContext context) {
		return false;
	}
}
