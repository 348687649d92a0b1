package app.network.http;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Connection;
import okhttp3.FormBody;
import okhttp3.Headers;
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
import secondcar.jzg.jzglib.utils.LogUtils;

/**
 * 自定义OkHttp
 */

public class CustomerHttpClient {
    /**
     * Null until the first getClient call; initClient assigns it, and every later call returns the
     * same object.
     */
    public static OkHttpClient client;

    /**
     * 初始化OkHttpClient 与缓存设置
     */
    private static void initClient() {
        //缓存目录
        File cacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "appCache" + File.separator);
        // Creates the appCache folder under the external storage root if it does not exist yet,
        // before a Cache is pointed at it.
        com.blankj.utilcode.utils.FileUtils.createOrExistsDir(cacheDir);
        // The size limit is 10 * 1024 * 1024 = 10,485,760 bytes, or 10 MiB.
        Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);

        //设计拦截器
        Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The request is sent unchanged first; only the headers of the returned response
                // are altered.
                Response originalResponse = chain.proceed(request);
                String cacheControl = request.cacheControl().toString();
                // CacheControl.toString is empty when the request carried no cache directives, and
                // in that case the default below is used.
                if (TextUtils.isEmpty(cacheControl)) {
                    // max-age is 60 seconds; max-stale is 4 * 7 * 24 * 60 * 60 = 2,419,200
                    // seconds, which is four weeks.
                    cacheControl = "public, max-age=60 ,max-stale=" + 4 * 7 * 24 * 60 * 60;
                }
                Response.Builder builder = originalResponse.newBuilder();
                builder.header("Cache-Control", cacheControl).removeHeader("Pragma");
                return builder.build();
            }
        };
        //创建OKHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR);    //自定义拦截器
        //设置超时时间
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);

        // The field is assigned only after every setting is applied, so getClient returns a fully
        // configured client.
        client = builder.build();
    }

    /**
     * The first call builds the client and every later call reuses it.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            initClient();
        }
        return client;
    }

    //自定义log 拦截器
    public static class LoggingInterceptor implements Interceptor {
        private static final Charset UTF8 = Charset.forName("UTF-8");

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            RequestBody requestBody = request.body();

            Connection connection = chain.connection();
            // chain.connection() is null in an application interceptor, so the log line then falls
            // back to HTTP/1.1.
            Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

            LogUtils.log("CustomerOkHttpClient", "--> " + request.method() + ' ' + request.url() + ' '
                    + protocolName(protocol));

            long startNs = System.nanoTime();
            Response response;
            // The timer brackets only chain.proceed, so tookMs covers the downstream interceptors
            // and the network exchange but not this logging.
            response = chain.proceed(request);
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            String bodySize = contentLength != -1 ? contentLength + "-byte" : null;

            int code = response.code();
            String message = response.message();
            String responseUrl = String.valueOf(response.request().url());
            String responseTime = tookMs + "ms";
            String requestUrl = "";

            LogUtils.log("CustomerOkHttpClient", "<-- " + code + ' ' + message + ' ' + responseUrl + " (" + tookMs + "ms" + ')');

            Headers headers = response.headers();
            String bodyRes = "";
            // Compressed bodies such as gzip are not decoded: only a marker line is logged, and
            // bodyRes stays empty, which also skips the summary below.
            if (hasEncodedBody(headers)) {
                LogUtils.log("CustomerOkHttpClient", "<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // A charset parameter in Content-Type takes precedence; UTF-8 is used when it
                    // is absent.
                    charset = contentType.charset(UTF8);
                }

                // Zero means a known empty body; -1, an unknown length, is still read.
                if (contentLength != 0) {
                    // Reading from a clone leaves the buffered bytes in place, so the caller can
                    // still consume the response body afterwards.
                    bodyRes = buffer.clone().readString(charset);
                    LogUtils.log("CustomerOkHttpClient", bodyRes);
                }
            }

            Map<String, String> map = new HashMap<>();
            // Only form-encoded bodies add parameters; any other body leaves the map empty, and
            // Gson then writes it as {}.
            if (requestBody instanceof FormBody) {
                FormBody body = (FormBody) requestBody;
                int size = body.size();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        // A repeated field name keeps only its last value, because the map is
                        // keyed by name.
                        map.put(body.name(i), body.value(i));
                    }
                }
            }
            // The summary is printed only when a non-empty, unencoded body was read.
            if (!TextUtils.isEmpty(bodyRes)) {
                JSONObject jsonObject = new JSONObject();
                String jsonStr = "";
                String requestV = "";

                try {
                    Gson gson = new Gson();
                    requestV = gson.toJson(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    jsonObject.put("requestUrl", request.url().toString());
                    jsonObject.put("responseTime", responseTime);
                    jsonStr = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //显示当前页信息
                Activity current = ActivityTracker.getInstance().getCurrentActivity();
                // Labels the request log with the simple class name of the activity that
                // ActivityTracker reports as current.
                String currentActivity = current.getClass().getSimpleName();

                LogUtils.print("CustomerOkHttpClient", jsonStr, "requestUrl + responseTime");
                LogUtils.print("CustomerOkHttpClient", requestV, "Request ( currentActivity = " + currentActivity + " )");
                LogUtils.print("CustomerOkHttpClient", bodyRes, "response");
            }

            // The original response is returned rather than a rebuilt one; its body stays readable
            // because of the buffering above.
            return response;
        }

        private boolean hasEncodedBody(Headers headers) {
            String contentEncoding = headers.get("Content-Encoding");
            // A missing header or "identity" means plain bytes; a value such as gzip returns true.
            return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
        }

        private String protocolName(Protocol protocol) {
            // Only HTTP_1_0 maps to "HTTP/1.0"; every other protocol value, HTTP/2 included, is
            // printed as "HTTP/1.1".
            return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
        }
    }
}
