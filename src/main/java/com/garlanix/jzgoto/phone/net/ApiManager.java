/*
 * Builds one shared Retrofit service whose OkHttp client can send each request to a different
 * backend host. The choice is made per request by a "base_host" header. getApiServer creates the
 * service once through initApiServer, using a default base URL. BaseUrlInterceptor reads the
 * header value and resolves it with getHostUrl, which fills a static name-to-URL map on first use
 * and passes the chosen URL through ApiConfig.host. An endpoint opts in by declaring one of the
 * HEADER_* strings; for example, HEADER_ZYB is "base_host:host_zyb".
 */
package com.garlanix.jzgoto.phone.net;

import app.network.http.CustomerHttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import secondcar.jzg.jzglib.app.ApiConfig;
import secondcar.jzg.jzglib.utils.LogUtils;

public class ApiManager {

    private static final long TIMEOUT = 30000;
    public static final String HOST_NEW = "host_new";
    /**
     * Header line in name:value form; the interceptor reads the value part, here host_new, and
     * uses it as the key into hostsMap.
     */
    public static final String HEADER_NEW = "base_host:" + HOST_NEW;
    public static final String HOST_ZYB = "host_zyb";
    public static final String HEADER_ZYB = "base_host:" + HOST_ZYB;
    public static final String HOST_KSGZ = "host_ksgz";
    public static final String HEADER_KSGZ = "base_host:" + HOST_KSGZ;
    private static ApiServer apiServer;
    /**
     * Filled on the first getHostUrl call, not at class load.
     */
    private static Map<String, String> hostsMap = new HashMap<>();

    private static String getHostUrl(String hostName) {
        // The map is empty only before the first lookup, so the three known hosts are put in
        // exactly once.
        if (hostsMap.size() <= 0) {
            hostsMap.put(HOST_NEW, "http://carapi.example");
            hostsMap.put(HOST_ZYB, "https://cheshangapi.example");
            hostsMap.put(HOST_KSGZ, "http://guzhi.example");
        }

        String result = hostsMap.get(hostName);
        // Any name not in the map, for example "abc", falls back to the default host rather than
        // failing.
        if (result == null) {
            result = "http://ptvapi.example";
        }

        return ApiConfig.host(result);
    }

    /**
     * 根据请求头 base_host 替换请求地址的 scheme、端口和主机
     */
    static class BaseUrlInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request oldRequest = chain.request();
            Request.Builder builder = oldRequest.newBuilder();

            List<String> list = oldRequest.headers("base_host");
            // Requests without the header pass through untouched and keep the Retrofit base URL.
            if (list == null || list.size() <= 0) {
                return chain.proceed(oldRequest);
            } else {
                // The marker header is removed so it never reaches the server.
                builder.removeHeader("base_host");
                HttpUrl serverUrl = HttpUrl.parse(getHostUrl(list.get(0)));

                // Path, query and fragment come from the original URL; only scheme, port and host
                // are swapped. When the chosen URL has no explicit port, HttpUrl reports the
                // scheme default (80 for http, 443 for https).
                HttpUrl.Builder urlBuilder = oldRequest.url().newBuilder();
                urlBuilder.scheme(serverUrl.scheme());
                urlBuilder.port(serverUrl.port());
                urlBuilder.host(serverUrl.host());

                builder.url(urlBuilder.build());
                return chain.proceed(builder.build());
            }
        }


    }


    public static ApiServer getApiServer() {
        // Created lazily on first use; requests without a base_host header go to this default base
        // URL.
        if (apiServer == null) {
            apiServer = initApiServer(apiServer, ApiConfig.host("http://ptvapi.example"));
        }
        return apiServer;
    }



    /**
     * Builds a fresh client on every call, but creates a Retrofit service only when server is
     * null; otherwise the given server is returned as it is. If building fails, the error is
     * logged and null is returned.
     */
    public static ApiServer initApiServer(ApiServer server, String baseUrl) {

        OkHttpClient.Builder builder = CustomerHttpClient.getClient().newBuilder();

        // Runs after any interceptors the base client already has and before the logging
        // interceptor, so the logged request already shows the rewritten host.
        builder.addInterceptor(new BaseUrlInterceptor());
        builder.addInterceptor(new CustomerHttpClient.LoggingInterceptor());
        OkHttpClient client = builder.build();

        if (server == null) {
            try {
                Retrofit.Builder b = new Retrofit.Builder();
                b.baseUrl(baseUrl);
                b.client(client);
                b.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
                b.addConverterFactory(GsonConverterFactory.create());
                Retrofit retrofit = b.build();
                server = retrofit.create(ApiServer.class);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.log("AM", e.getMessage());
            }
        }
        return server;
    }






}
