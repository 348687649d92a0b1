/*
 * Returns the system default proxy only when the active network is not Wi-Fi and a proxy host is
 * set. It returns null for a null context, no active network, Wi-Fi, or no configured proxy host.
 */
package com.ralnevio.v4.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import org.apache.http.HttpHost;

public final class ProxyResolver {

	public static HttpHost getDefaultProxy(Context context) {
		if (context == null)
			return null;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.getType() != ConnectivityManager.TYPE_WIFI)
		{
			int port = 0;
			String proxyHost = Proxy.getDefaultHost();
			port = Proxy.getDefaultPort();
			if (proxyHost != null) {
				return new HttpHost(proxyHost, port);
			}
		}
		return null;
	}
}
