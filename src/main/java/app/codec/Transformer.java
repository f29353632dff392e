package app.codec;

/**
 * The Transformer interface
 * <p>
 */
public interface Transformer {
    /**
     * Transforms the specified object
     */
    Object transform(Object input) throws TransformException;
}
