/*
 * Declares a warning-level opt-in marker using the default targets and marked SinceKotlin 1.4.
 */
package app.annotations5

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING
)
@SinceKotlin(
    version = "1.4"
)
annotation class StableApi14
