package app.codec;

/**
 * The StringEncoder interface
 * <p>
 */
public interface StringEncoder extends ObjectEncoder {
    /**
     * Encode the specified string
     */
    String encodeString(String input) throws EncodeException;
}
