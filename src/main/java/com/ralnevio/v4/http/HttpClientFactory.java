/*
 * Builds an Apache DefaultHttpClient with HTTP/1.1, an ISO-8859-1 content charset, Expect:
 * 100-continue and timeouts from EngineConfig. It uses a thread-safe connection manager whose
 * scheme ports follow the given URI. The built client is also stored in a static field. Any
 * exception during setup yields a plain DefaultHttpClient instead.
 */
package com.ralnevio.v4.http;

import android.net.Uri;

import com.ralnevio.engine.EngineConfig;

import java.security.KeyStore;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpClientFactory {
	private static HttpClient sharedClient;

	public static HttpClient createClient(Uri uri) {
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			trustStore.load(null, null);
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			BasicHttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "ISO-8859-1");
			HttpProtocolParams.setUseExpectContinue(params, true);

			HttpConnectionParams.setConnectionTimeout(params,
					EngineConfig.connectTimeout);
			HttpConnectionParams.setSoTimeout(params, EngineConfig.soTimeout);

			SchemeRegistry registry = new SchemeRegistry();
			int port = uri.getPort();
			// getPort returns -1 when the URI names no port, so both schemes get the standard
			// ports 443 and 80.
			if (port == -1) {
				registry.register(new Scheme("https", sf, 443));
				registry.register(new Scheme("http", PlainSocketFactory
						.getSocketFactory(), 80));
			} else if (uri.toString().startsWith("https")) {
				registry.register(new Scheme("https", sf, port));
				registry.register(new Scheme("http", PlainSocketFactory
						.getSocketFactory(), 80));
			} else {
				registry.register(new Scheme("https", sf, 443));
				registry.register(new Scheme("http", PlainSocketFactory
						.getSocketFactory(), port));
			}

			ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
					params, registry);
			return sharedClient = new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			e.printStackTrace();
			// The fallback client has library defaults, without the timeouts or ports set above.
			return new DefaultHttpClient();
		}
	}
}
