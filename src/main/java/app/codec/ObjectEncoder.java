package app.codec;

/**
 * The ObjectEncoder interface
 * <p>
 */
public interface ObjectEncoder {
    /**
     * Encodes the specified object
     */
    Object encodeObject(Object input) throws EncodeException;
}
