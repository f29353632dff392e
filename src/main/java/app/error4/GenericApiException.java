package app.error4;

/**
 * A failure with an optional message; with no argument, getMessage returns null.
 */
public class GenericApiException extends Exception {
    public GenericApiException() {
    }

    public GenericApiException(String message) {
        super(message);
    }
}
