package app.error4;

/**
 * A failure with an optional message; the no-argument form has a null message.
 */
public class SessionException extends Exception {
    public SessionException() {
    }

    public SessionException(String message) {
        super(message);
    }
}
