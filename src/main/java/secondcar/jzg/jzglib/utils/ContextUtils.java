package secondcar.jzg.jzglib.utils;

import android.content.Context;

import secondcar.jzg.jzglib.app.BaseApp;

/**
 * The application context, for code that has no screen at hand.
 */
public class ContextUtils {

    public static Context getContext() {
        // Null until BaseApp.onCreate has run.
        return BaseApp.getInstance();
    }
}
