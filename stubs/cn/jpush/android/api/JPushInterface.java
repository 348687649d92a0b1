package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush push SDK (not served by the registry): no push service is reached here;
 * pushes arrive as the broadcasts that the app's receivers handle.
 */
public class JPushInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Does nothing here; JPush's init starts its push service.
     */
    public static void init(Context context) {
    }
}
