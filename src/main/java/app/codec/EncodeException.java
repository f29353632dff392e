package app.codec;

/**
 * An exception thrown to indicate an issue with some encoding
 */
public class EncodeException extends Exception {
    /** Serializable version identifier */
    private static final long serialVersionUID = 1L;

    /** Constructs a EncodeException with no detail message. */
    public EncodeException() {
    }

    /** Constructs a EncodeException with the specified detail message.
     * @param message The detail message
     */
    public EncodeException(String message) {
        // The cause stays null; only the message is recorded.
        super(message);
    }

    /** Constructs a EncodeException with the specified detail message and cause.
     * @param message The detail message
     * @param cause The cause
     */
    public EncodeException(String message, Throwable cause) {
        // Keeps the underlying failure as the cause, so its stack trace is reported along with
        // this one.
        super(message, cause);
    }

    /** Constructs a EncodeException with the specified cause.
     * @param cause The cause
     */
    public EncodeException(Throwable cause) {
        // With a non-null cause the message becomes the cause's toString(); with a null cause the
        // message is null.
        super(cause);
    }
}
