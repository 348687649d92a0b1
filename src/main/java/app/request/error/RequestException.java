package app.request.error;

/**
 * A request that failed with a message for the user.
 */
public class RequestException extends RuntimeException {

    /**
     * The message is the text meant for the user.
     */
    public RequestException(String message) {
        super(message);
    }
}
