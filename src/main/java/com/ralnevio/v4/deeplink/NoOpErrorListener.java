package com.ralnevio.v4.deeplink;

import com.ralnevio.v4.a.ad;
import com.ralnevio.v4.a.x;

/**
 * Error callback for the deep-link lookup; failures produce no message to the handler.
 */
final class NoOpErrorListener implements x {

	// Errors are ignored
	@Override
	public void a(ad error) {
	}

}
