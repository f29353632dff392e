/*
 * Class or property marker that may repeat on one element; it is discarded after compilation.
 */
package parcelize

@Repeatable
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class RepeatableAnnotation()
