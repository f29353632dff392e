package app.pinentry3

/**
 * PIN input limits.
 */
internal object PinLimits {
    /**
     * Compile-time constant, so any code that uses it embeds the value directly.
     */
    const val MAX_LENGTH = 256
}
