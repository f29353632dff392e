/*
 * Holds a single compile-time constant, BUFFER_SIZE, set to 256.
 */
package app.addmoney.reference

object SizeLimits {
    const val BUFFER_SIZE = 256
}
