package app.error4;

/**
 * A failure with an optional message; when none is given, getMessage is null.
 */
public class UserNotFoundException extends Exception {
    public UserNotFoundException() {
    }

    public UserNotFoundException(String message) {
        super(message);
    }
}
