package support.net.error;

/**
 * A failure that the server reported, carrying its message.
 */
public class ServerException extends RuntimeException {
    /**
     * Unchecked, so throwers need not declare it.
     */
    public ServerException(String message) {
        super(message);
    }
}
