package com.garlanix.jzgoto.phone.utils;

/** Options of the request builder ({@code RequestParams.buildWith}). */
public class ApiConstants {

    /** Leave out the fields whose value is empty. */
    public static final int BUILD_OPTION = 1;
}
