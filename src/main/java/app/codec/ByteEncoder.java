package app.codec;

/**
 * The ByteEncoder interface
 * <p>
 */
public interface ByteEncoder extends ObjectEncoder {
    /**
     * Encode the specified byte[]
     */
    byte[] encode(byte[] input) throws EncodeException;
}
