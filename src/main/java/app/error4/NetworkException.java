package app.error4;

/**
 * A failure with an optional message; the empty constructor leaves getMessage null.
 */
public class NetworkException extends Exception {
    public NetworkException() {
    }

    public NetworkException(String message) {
        super(message);
    }
}
