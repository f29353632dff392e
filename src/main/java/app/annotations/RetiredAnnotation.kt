/*
 * Opt-in marker for annotation classes; using one without opting in fails compilation.
 */
package app.annotations

@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@MustBeDocumented()
@Retention(value = AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@kotlin.SinceKotlin(version = "1.3")
annotation class RetiredAnnotation
