package secondcar.jzg.jzglib.utils;

import android.util.Log;

/**
 * Debug log of the app and its HTTP clients.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        // A null msg is logged as the text "null" rather than passed to Log.d.
        Log.d(tag, String.valueOf(msg));
    }

    /** Logs a block of text, such as a JSON body, under a title. */
    public static void print(String tag, String msg, String title) {
        // A null title or msg also prints as "null".
        Log.d(tag, title + "\n" + msg);
    }
}
