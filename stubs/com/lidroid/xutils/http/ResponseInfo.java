/* Stand-in for xUtils 2 (com.lidroid.xutils, not served): called members only; requests really go over HTTP (through the app host setting), callbacks on the main thread. */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
