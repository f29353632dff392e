/*
 * Declares a warning-level opt-in marker that is limited to classes and functions.
 */
package app.annotations5

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING
)
@SinceKotlin(
    version = "2.0"
)
annotation class ExperimentalApi
