/*
 * Builds one shared OkHttpClient the first time it is asked for, and provides a logging
 * interceptor. getClient creates the client with 60-second connect, read and write timeouts and an
 * interceptor that rewrites each response's Cache-Control header. LoggingInterceptor times each
 * call, logs the status line and keeps one cookie from the createImgCode endpoint in BaseApp. When
 * a readable body exists, it also logs the URL and timing, the form parameters and the body text.
 * It reads a clone of the buffered body, so code further up can still read the response.
 */
package secondcar.jzg.jzglib.http;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.utils.FileUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Connection;
import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import secondcar.jzg.jzglib.app.ActivityTracker;
import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * 自定义网络请求客户端
 */

public class CustomerOkHttpClient
{
	/**
	 * Null until getClient first runs; because it is public, code that reads it directly may see
	 * null.
	 */
	public static OkHttpClient client;

	//超时时间
	private static final int DEFAULT_TIMEOUT = 60;

	/**
	 * Throwing here stops instances from being made, even through reflection; all the other
	 * members are static.
	 */
	private CustomerOkHttpClient()
	{
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	private static void create()
	{
		File httpCacheDirectory = new File(Environment.getDataDirectory().getAbsolutePath() + File.separator + "jzgCache" + File.separator);
		int cacheSize = 10 * 1024 * 1024; // 10 MiB
		FileUtils.createOrExistsDir(httpCacheDirectory);
		Cache cache = new Cache(httpCacheDirectory, cacheSize);


		Interceptor cacheControlCachedInterceptor = new Interceptor()
		{
			@Override
			public Response intercept(Chain chain) throws IOException
			{
				Request request = chain.request();
				// The request goes out first and only the response headers are changed afterwards,
				// so this interceptor never alters what is sent to the server.
				Response originalResponse = chain.proceed(request);

				String inCache = request.cacheControl().toString();
				if (TextUtils.isEmpty(inCache)) {
					// Used only when the request has no cache directive: max-age is 60 seconds and
					// max-stale is 4 × 7 × 24 × 60 × 60 = 2,419,200 seconds.
					inCache = "public, max-age=" + 60 + " ,max-stale=" + 4 * 7 * 24 * 60 * 60;
				}
				return originalResponse.newBuilder().header("Cache-Control", inCache).removeHeader("Pragma").build();
			}
		};

		OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(cacheControlCachedInterceptor).connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
				.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
				.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

		client = builder.build();
	}

	public static OkHttpClient getClient()
	{
		// The first call builds the client, and later calls return that same instance.
		if (client == null) create();
		return client;
	}

	/**
	 * LOG 拦截器
	 */
	public static class LoggingInterceptor implements Interceptor
	{

		private static final String TAG = "CustomerOkHttpClient";

		@Override
		public Response intercept(Chain chain) throws IOException
		{
			Request request = chain.request();
			RequestBody requestBody = request.body();
			Connection connection = chain.connection();
			// In an application interceptor chain.connection() is null, so HTTP/1.1 is used as the
			// label in that case.
			Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
			String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol(protocol);

			long startNs = System.nanoTime();
			Response response = chain.proceed(request);
			// The elapsed time covers everything after this interceptor in the chain, including
			// the network round trip.
			long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

			ResponseBody responseBody = response.body();
			long contentLength = responseBody.contentLength();
			if (contentLength != -1) {
				String bodySize = contentLength + "-byte";
			}
			int code = response.code();
			String message = response.message();
			String responseUrl = String.valueOf(response.request().url());
			String requestInfo = "";
			//请求结束方法
			String requestEndMessage = "<-- " + code + ' ' + message + ' ' + responseUrl + " (" + tookMs + "ms)";
			LogUtils.log(TAG, requestEndMessage);//请求方法和请求地址

			Headers headers = response.headers();
			HttpUrl url = request.url();

			// Only a URL ending in exactly this suffix is checked. The first cookie named
			// IMG_VALIDATE_CODE_PREFIX in the response headers is stored in
			// BaseApp.imgValidateCode, and the loop then stops.
			if (url.toString().endsWith("/createImgCode?v=1.0")) {//获取验证码的cookies
				List<Cookie> cookies = Cookie.parseAll(url, headers);
				if (cookies != null && cookies.size() > 0) {
					for (int i = 0; i < cookies.size(); i++) {
						LogUtils.log("Cookies", "name = " + cookies.get(i).name());
						if (cookies.get(i).name().equals("IMG_VALIDATE_CODE_PREFIX")) {
							BaseApp.imgValidateCode = cookies.get(i).value();
							break;
						}
					}
				}
			}

			String responseBodyString = "";
			// Encoded bodies, as decided from Content-Encoding by bodyEncoded, are not read as
			// text.
			if (!bodyEncoded(response.headers())) {
				BufferedSource source = responseBody.source();
				// Requesting Long.MAX_VALUE bytes loads the whole body into the source's buffer,
				// and reading from a clone leaves that buffer intact for the caller.
				source.request(Long.MAX_VALUE); // Buffer the entire body.
				Buffer buffer = source.buffer();

				Charset charset = Charset.forName("UTF-8");
				MediaType contentType = responseBody.contentType();
				if (contentType != null) {
					// A charset named in Content-Type takes priority; otherwise UTF-8 is used.
					charset = contentType.charset(charset);
				}
				// A declared length of 0 leaves the text empty, which also skips the detailed log
				// below; an unknown length of -1 is still read.
				if (contentLength != 0) {
					responseBodyString = buffer.clone().readString(charset);
				}
			} else {
				LogUtils.log(TAG, "<-- END HTTP (encoded body omitted)");
			}

			Map<String, String> params = new HashMap<>();
			// Only form-encoded request bodies yield parameters, so any other body type logs an
			// empty map.
			if (requestBody instanceof FormBody) {
				FormBody formBody = (FormBody) requestBody;
				int formBodySize = formBody.size();
				if (formBodySize > 0) {
					for (int i = 0; i < formBodySize; i++) {
						params.put(formBody.name(i), formBody.value(i));
					}
				}
			}
			// The detailed log is written only when the body was read as non-empty text.
			if (!TextUtils.isEmpty(responseBodyString)) {
				String responseTime = tookMs + "ms";
				String paramsStr = "";
				try {
					paramsStr = new Gson().toJson(params);
				} catch (Exception e) {
					e.printStackTrace();
					paramsStr = "";
				}

				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("requestUrl", request.url().toString());
					jsonObject.put("responseTime", responseTime);
					requestInfo = jsonObject.toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The class name of the current screen labels the parameter log, which links each
				// logged call to the screen shown when it completed.
				Activity activity = ActivityTracker.getInstance().getCurrentActivity();
				String currentActivity = activity.getClass().getSimpleName();
				LogUtils.print(TAG, requestInfo, "requestUrl + responseTime");
				LogUtils.print(TAG, paramsStr, "Request ( currentActivity = " + currentActivity + " )");
				LogUtils.print(TAG, responseBodyString, "response");
			}
			return response;
		}

		private boolean bodyEncoded(Headers headers) {
			String contentEncoding = headers.get("Content-Encoding");
			// For example, gzip counts as encoded, while a missing header or identity does not.
			return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
		}

		private String protocol(Protocol protocol) {
			// Any protocol other than HTTP/1.0, HTTP/2 included, is shown as HTTP/1.1.
			return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
		}

	}

}
