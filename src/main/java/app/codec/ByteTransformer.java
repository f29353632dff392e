package app.codec;

/**
 * The ByteTransformer interface for byte transformation
 * <p>
 */
public interface ByteTransformer extends Transformer {
    /**
     * Transforms the specified byte array
     */
    byte[] decodeBytes(byte[] input) throws TransformException;
}
