package secondcar.jzg.jzglib.app;

/**
 * Status codes of the app's servers, and the one setting that points every host of the app
 * elsewhere: the system property {@code jzg.server} (for example http://127.0.0.1:8080).
 */
public class ApiConfig {

    public static final int REQUEST_SUCCESS = 200;

    public static final int REQUEST_OK = 0;

    /** The URL with its scheme, host and port taken from {@code jzg.server} when that is set. */
    public static String host(String url) {
        String server = System.getProperty("jzg.server");
        // An unset or empty property leaves the URL as it is.
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        return server + url.replaceFirst("^[a-zA-Z]+://[^/]*", "");
    }
}
