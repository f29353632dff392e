package app.codec;

/**
 * The StringTransformer interface for string transformation
 * <p>
 */
public interface StringTransformer extends Transformer {
    /**
     * Transforms the specified string
     */
    String transformString(String input) throws TransformException;
}
