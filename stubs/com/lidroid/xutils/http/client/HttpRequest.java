/* Stand-in for xUtils 2 (com.lidroid.xutils, not served): called members only; requests really go over HTTP (through the app host setting), callbacks on the main thread. */
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        GET, POST
    }
}
