package app.codec;

/**
 * An exception thrown to indicate an issue with some transform
 */
public class TransformException extends Exception {
    /** Serializable version identifier */
    private static final long serialVersionUID = 1L;

    /** Constructs a TransformException with no detail message. */
    public TransformException() {
    }

    /** Constructs a TransformException with the specified detail message.
     * @param message The detail message
     */
    public TransformException(String message) {
        // The cause stays null; only the message is recorded.
        super(message);
    }

    /** Constructs a TransformException with the specified detail message and cause.
     * @param message The detail message
     * @param cause The cause
     */
    public TransformException(String message, Throwable cause) {
        // Keeps the underlying failure as the cause, so its stack trace is reported along with
        // this one.
        super(message, cause);
    }

    /** Constructs a TransformException with the specified cause.
     * @param cause The cause
     */
    public TransformException(Throwable cause) {
        // With a non-null cause the message becomes the cause's toString(); with a null cause the
        // message is null too.
        super(cause);
    }
}
