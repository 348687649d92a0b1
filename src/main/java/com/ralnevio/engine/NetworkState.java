package com.ralnevio.engine;

/**
 * Network types and states the SDK's network monitor passes around.
 */
public interface NetworkState {
	int NONE = 0;
	int MOBILE = 1;
	int WIFI = 2;

	/**
	 * The states reuse the type values: DISCONNECTED equals NONE and CONNECTED equals MOBILE, so
	 * never mix the two sets.
	 */
	int DISCONNECTED = 0;
	int CONNECTED = 1;
}
