/*
 * Process-wide singleton that sends GET and POST requests through one pooled Apache HttpClient and
 * returns the body as a String or a byte array. request() builds the method through buildRequest,
 * which validates the arguments and sets or clears the default proxy on the shared client. It
 * always asks for gzip, adds a DEVICE-KEY header for GET taken from the url's time parameter, then
 * picks an executor by the requested type. String responses must have status 200 and are gunzipped
 * when marked so; a SocketException rebuilds the client and re-executes once. Failures surface as
 * PBException 2001.
 */
package com.ralnevio.v4.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralnevio.security.SecureUtils;
import com.ralnevio.exception.PBException;
import com.ralnevio.util.GzipUtils;
import com.ralnevio.util.PBLog;

import java.net.SocketException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpRequester {
	private HttpClient client;
	private static HttpRequester instance;
	private Context context;

	/**
	 * Creates the instance on the first call; the context given then is kept, and contexts passed
	 * later are ignored.
	 */
	public static HttpRequester getInstance(Context context) {
		if (instance == null) {
			instance = new HttpRequester(context);
		}

		return instance;
	}

	private HttpRequester(Context context) {
		this.context = context;
		initClient();
	}

	HttpRequestRetryHandler retryHandler = new RetryHandler(this);

	/**
	 * Overload without extra headers; the other overload supplies its own map.
	 */
	public <T> T request(Class<T> resoureType, String url, String method,
			HttpEntity entity) {
		return request(resoureType, url, method, entity, null);
	}

	public <T> T request(Class<T> resoureType, String url, String method,
			HttpEntity entity, Map<String, String> headers) {
		PBLog.i("SdkHttp", "[[request url]]:" + url);
		HttpRequestBase request = buildRequest(url, method, entity);
		// A caller's map is changed in place, gaining Accept-Encoding and, for GET, DEVICE-KEY; a
		// new map is made only when none is given.
		if (headers == null) {
			headers = new HashMap<String, String>();
		}
		headers.put("Accept-Encoding", "gzip");

		if (method.equalsIgnoreCase("GET")) {
			PBLog.i(context == null ? "SdkHttp mContext ==null"
					: "SdkHttp mContext =" + context.toString());
			// keyTime is null when the url has no usable time= parameter, and it is passed on as
			// is.
			String keyTime = extractTimeParam(url);
			headers.put("DEVICE-KEY",
					SecureUtils.generateKeyHex(context, keyTime));
		}

		// buildRequest returns null on invalid arguments or any setup error, so the caller gets
		// null rather than an exception.
		if (request == null) {
			return null;
		}
		applyHeaders(request, headers);
		// Selection compares Class objects by identity; only byte[] and String are supported, and
		// any other type throws.
		if (resoureType == byte[].class) {
			PBLog.i("SdkHttp", "[byte[].class]");
			return (T) executeForBytes(request);
		}
		if (resoureType == String.class) {
			PBLog.i("SdkHttp", "[String.class]");
			return (T) executeForString(request);
		}
		throw new RuntimeException("Unknown resoureType :" + resoureType);
	}

	private String extractTimeParam(String url) {
		if (url == null) {
			return null;
		}
		String params[] = url.split("&");
		for (String param : params) {
			if (param.startsWith("time=")) {
				String time = param.substring(5);
				PBLog.i("dkeytime = " + time);
				return time;
			}
		}

		return null;
	}

	/**
	 * Creates an HttpGet or an HttpPost, with the entity attached only to POST and only when
	 * non-null. It then sets the shared client's default-proxy parameter to the current network's
	 * proxy, or removes it. The proxy is client-wide, so it applies to every request until the
	 * next buildRequest.
	 */
	private HttpRequestBase buildRequest(String url, String method,
			HttpEntity entity) {
		try {
			validateArgs(url, method);
			HttpRequestBase request = null;
			if (method.equalsIgnoreCase("GET")) {
				request = new HttpGet(url);

			} else {
				HttpPost post = new HttpPost(url);
				if (entity != null) {
					post.setEntity(entity);
				}
				request = post;
			}

			HttpHost proxy = ProxyResolver.getDefaultProxy(context);
			if (proxy != null)
				client.getParams().setParameter("http.route.default-proxy",
						proxy);
			else {
				client.getParams().removeParameter(
						"http.route.default-proxy");
			}

			return request;
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("SdkHttp", e.getMessage(), e);
		}
		return null;
	}

	private void initClient() {
		client = createHttpClient();
	}

	/**
	 * Rejects a null or empty url and any method other than GET or POST, ignoring case;
	 * buildRequest catches these exceptions and returns null.
	 */
	private void validateArgs(String url, String method) {
		if (TextUtils.isEmpty(url)) {
			throw new IllegalArgumentException("Request url MUST NOT be null");
		}
		if (!method.equalsIgnoreCase("GET") && !method.equalsIgnoreCase("POST"))
			throw new IllegalArgumentException("Only support GET and POST");
	}

	private void abortRequest(HttpRequestBase request) {
		request.abort();
	}

	/**
	 * setHeader replaces an existing header of the same name, so each map key gives exactly one
	 * header.
	 */
	private void applyHeaders(HttpRequestBase request,
			Map<String, String> headers) {
		if (headers == null) {
			return;
		}

		for (Map.Entry<String, String> mapping : headers.entrySet()) {
			request.setHeader(mapping.getKey(), mapping.getValue());
		}
	}

	/**
	 * Name and value must match exactly, with case, so "content-encoding" or "GZIP" count as not
	 * gzipped.
	 */
	private boolean isGzipEncoded(HttpResponse response) {
		for (Header header : response.getAllHeaders()) {
			String name = header.getName();
			String value = header.getValue();
			if ("Content-Encoding".equals(name) && "gzip".equals(value)) {
				PBLog.d("SdkHttp", "isResponseGzip = true");
				return true;
			}
		}
		PBLog.d("SdkHttp", "isResponseGzip = false");

		return false;
	}

	/**
	 * Builds the pooled client: http on 80, https on 443 with the platform SSL factory and
	 * browser-compatible hostname checks, the parameters from createParams, and a default retry
	 * handler allowing 2 retries, including requests already sent.
	 */
	private DefaultHttpClient createHttpClient() {
		SSLSocketFactory sf = null;
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			trustStore.load(null, null);
			sf = SSLSocketFactory.getSocketFactory();
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		final SchemeRegistry supportedSchemes = new SchemeRegistry();
		supportedSchemes.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		supportedSchemes.register(new Scheme("https", sf, 443));
		final HttpParams httpParams = createParams();
		ThreadSafeClientConnManager cxMgr = new ThreadSafeClientConnManager(
				httpParams, supportedSchemes);
		DefaultHttpClient client = new DefaultHttpClient(cxMgr, httpParams);
		client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(2,
				true));
		return client;

	}

	/**
	 * Reads the body through ByteArrayResponseHandler without checking the status code. Any
	 * exception aborts the request and becomes PBException 2001 with the message, or an empty
	 * string.
	 */
	private byte[] executeForBytes(HttpRequestBase request) {
		try {
			// Stale checking is off in createParams, so expired pooled connections are closed here
			// before each call.
			closeExpiredConnections();
			final ResponseHandler<byte[]> handler = new ByteArrayResponseHandler();

			return client.execute(request, handler);
		} catch (Exception e) {
			abortRequest(request);
			throw new PBException(2001,
					(e.getMessage() == null) ? "" : e.getMessage());
		}
	}

	/**
	 * Executes the request and returns the body decoded as UTF-8, or gunzipped when the response
	 * says gzip.
	 */
	private String executeForString(HttpRequestBase request) {
		try {
			closeExpiredConnections();
			final HttpResponse response = client.execute(request);
			final int code = response.getStatusLine().getStatusCode();
			// Any status but 200 aborts and throws, including redirects, which are not followed.
			// The generic catch below rethrows it as a new PBException 2001 with the same message,
			// such as "http code : 404".
			if (code != 200) {
				PBLog.d("SdkHttp", "http response code = " + code);
				request.abort();
				throw new PBException(2001, "http code : "
						+ code);
			} else {
				PBLog.d("SdkHttp", "[SdkHttp]:: getReturn");

				if (isGzipEncoded(response))
					return GzipUtils.decompressToString(response);
				else {
					return EntityUtils.toString(response.getEntity(), "UTF-8");
				}
			}
		} catch (SocketException e) {
			// Rebuild the client and retry once
			client = createHttpClient();
			// The same request object is re-executed once on the new client; if this attempt also
			// fails, including with a non-200 status, PBException 2001 is thrown with no further
			// attempt.
			try {
				final HttpResponse response = client.execute(request);
				final int code = response.getStatusLine().getStatusCode();
				if (code != 200) {
					PBLog.d("SdkHttp", "http response code = " + code);
					throw new PBException(2001, "http code : "
							+ code);
				} else {
					PBLog.d("SdkHttp", "[SdkHttp]:: getReturn");

					if (isGzipEncoded(response))
						return GzipUtils.decompressToString(response);
					else {
						return EntityUtils
								.toString(response.getEntity(), "UTF-8");
					}
				}
			} catch (Exception e1) {
				PBLog.e("SdkHttp", e1.getMessage());
				abortRequest(request);
				throw new PBException(2001,
						(e1.getMessage() != null) ? e1.getMessage() : "");
			}
		} catch (Exception e) {
			// Covers I/O and parse errors and the non-200 PBException thrown above; the request is
			// aborted so its pooled connection is not reused.
			e.printStackTrace();
			PBLog.e("SdkHttp", e.getMessage());
			abortRequest(request);
			throw new PBException(2001,
					(e.getMessage() != null) ? e.getMessage() : "");
		}
	}

	/**
	 * Sets a 15 s connect timeout and a 30 s read timeout, a 10 KB socket buffer and TCP_NODELAY,
	 * with no Expect: 100-continue and no redirect following. The pool holds 50 connections, 20
	 * per route, and a caller waits up to 30 s for a free one.
	 */
	private HttpParams createParams() {
		final HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);

		HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
		HttpConnectionParams.setSoTimeout(httpParams, 30000);
		HttpConnectionParams.setSocketBufferSize(httpParams, 1024 * 10);
		HttpConnectionParams.setTcpNoDelay(httpParams, true);

		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setUseExpectContinue(httpParams, false);

		HttpClientParams.setRedirecting(httpParams, false);

		ConnManagerParams.setMaxTotalConnections(httpParams, 50);
		ConnManagerParams.setTimeout(httpParams, 30000L);
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
				new ConnPerRouteBean(20));
		return httpParams;
	}

	private void closeExpiredConnections() {
		client.getConnectionManager().closeExpiredConnections();
	}

}
