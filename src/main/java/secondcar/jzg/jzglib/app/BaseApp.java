package secondcar.jzg.jzglib.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Base application: keeps the running instance, whether the network is up, and the image
 * validation code cookie that the login screens send back.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    /** Read by the request subscribers and screens before they send a request. */
    public static boolean networkAvailable = true;

    /** The IMG_VALIDATE_CODE_PREFIX cookie of the last image code request. */
    public static String imgValidateCode;

    /** Folder of the app's own image files. */
    public String imageDir;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance works from here on; it returns null before onCreate.
        instance = this;
        imageDir = new java.io.File(getCacheDir(), "images").getPath();
        // The result of mkdirs is ignored, so an existing folder is fine.
        new java.io.File(imageDir).mkdirs();
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Read only once at start, and true until then. A missing manager or no active network
        // counts as offline.
        networkAvailable = info != null && info.isConnected();
    }
}
