package app.error4;

/**
 * A failure with an optional message; without one, getMessage returns null.
 */
public class ServerErrorException extends Exception {
    public ServerErrorException() {
    }

    public ServerErrorException(String message) {
        super(message);
    }
}
