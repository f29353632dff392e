/*
 * Takes allowed targets as varargs; each annotation here passes only ANNOTATION_CLASS.
 */
package retention

@Retention2
@Target2(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
annotation class Target2(vararg val allowedTargets: AnnotationTarget)
