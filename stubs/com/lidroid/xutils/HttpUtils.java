/* Stand-in for xUtils 2 (com.lidroid.xutils, not served): called members only; requests really go over HTTP (through the app host setting), callbacks on the main thread. */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Map;

import secondcar.jzg.jzglib.app.ApiConfig;

public class HttpUtils {
    private static final String BOUNDARY = "----xutils-standin-boundary";
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Sends the form (multipart when it holds files) on a worker thread. */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        // Returns nothing to cancel with, unlike xUtils, whose send gives back an HttpHandler.
        callBack.onStart();
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(ApiConfig.host(url)).openConnection();
                conn.setRequestMethod(method.name());
                if (method == HttpRequest.HttpMethod.POST && params != null) {
                    conn.setDoOutput(true);
                    byte[] body = params.getFileParams().isEmpty() ? form(params) : multipart(params);
                    conn.setRequestProperty("Content-Type", params.getFileParams().isEmpty()
                            ? "application/x-www-form-urlencoded" : "multipart/form-data; boundary=" + BOUNDARY);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body);
                    }
                    final long total = body.length;
                    // Upload progress comes once, after the whole body is written, not in steps as
                    // xUtils reports it.
                    main.post(() -> callBack.onLoading(total, total, true));
                }
                final int code = conn.getResponseCode();
                InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; in != null && (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                final String text = bytes.toString("UTF-8");
                if (code < 400) {
                    main.post(() -> callBack.onSuccess(new ResponseInfo<>(text, code)));
                } else {
                    main.post(() -> callBack.onFailure(new HttpException(code, text), text));
                }
            } catch (final Exception e) {
                main.post(() -> callBack.onFailure(new HttpException(0, String.valueOf(e)), String.valueOf(e)));
            }
        }).start();
    }

    private static byte[] form(RequestParams params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.getBodyParams().entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString().getBytes("UTF-8");
    }

    private static byte[] multipart(RequestParams params) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : params.getBodyParams().entrySet()) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                    + (e.getValue() == null ? "" : e.getValue()) + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> e : params.getFileParams().entrySet()) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
                    + e.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            out.write(Files.readAllBytes(e.getValue().toPath()));
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }
}
