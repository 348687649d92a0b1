package com.garlanix.jzgoto.phone.net;

import androidx.recyclerview.widget.o;

import okhttp3.Request;

import retrofit2.Response;

/**
 * Mirrors the shape of a Retrofit call, but callbacks take the type o<T>.
 */
public interface MyCall<T> extends Cloneable {
    void cancel();

    Response<T> execute() ;

    void enqueue(o<T> callback);

    boolean isCanceled();

    boolean isExecuted();

    MyCall<T> clone();

    Request request();
}
