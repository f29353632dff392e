/*
 * Holds a retention level, RUNTIME by default; every annotation here applies it bare.
 */
package retention

@Retention2
@Target2(AnnotationTarget.ANNOTATION_CLASS)
annotation class Retention2(
    val value: AnnotationRetention = AnnotationRetention.RUNTIME
)
