/*
 * Lists the three retention levels; Retention2 defaults to RUNTIME.
 */
package retention

enum class AnnotationRetention {
    SOURCE,
    BINARY,
    RUNTIME
}
