/*
 * Private constants for step, debounce and retry limits, plus a pattern matching up to fifty
 * characters.
 */
package app.ui.composables

private object TextLimitPolicy {
    const val MIN_STEP = 1
    const val MAX_STEP = 1
    const val DEBOUNCE_MS = 300L
    const val MAX_RETRIES = 3

    val PATTERN = Regex(".{0,50}")
}
