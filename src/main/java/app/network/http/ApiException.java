/*
 * Unchecked exception carrying a server-side error message that RequestSubscriber shows to the
 * user.
 */
package app.network.http;

/**
 * 网络Exception
 */
public class ApiException extends RuntimeException {
    public ApiException(String msg) {
        super(msg);
    }
}
