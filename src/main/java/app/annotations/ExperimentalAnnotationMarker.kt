/*
 * Opt-in marker for annotation classes only; unapproved use warns by default.
 */
package app.annotations

@RequiresOptIn()
@MustBeDocumented()
@Retention(value = AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@kotlin.SinceKotlin(version = "1.8")
annotation class ExperimentalAnnotationMarker
