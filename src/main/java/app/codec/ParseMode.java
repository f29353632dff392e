package app.codec;

/**
 * The parse modes
 * <p>
 */
public enum ParseMode {
    /**
     * Strict parsing
     */
    STRICT,

    /**
     * Lenient parsing
     */
    LENIENT
}
