package com.garlanix.jzgoto.phone.net;

import retrofit2.Callback;

import okhttp3.Request;

import retrofit2.Response;

/**
 * Mirrors the shape of a Retrofit call, with Retrofit callbacks.
 */
public interface MyCall<T> extends Cloneable {
    void cancel();

    Response<T> execute() ;

    void enqueue(Callback<T> callback);

    boolean isCanceled();

    boolean isExecuted();

    MyCall<T> clone();

    Request request();
}
