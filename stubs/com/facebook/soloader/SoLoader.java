package com.facebook.soloader;

import android.content.Context;

/**
 * Stand-in for Facebook's SoLoader, which Fresco starts: native libraries can't be loaded on the
 * JVM that hosts the app here, so none is loaded and Fresco works with the platform's decoders.
 */
public class SoLoader {

    public static void init(Context context, int flags) {
    }

    public static boolean loadLibrary(String name) {
        return false;
    }
}
