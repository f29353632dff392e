/*
 * A parameterless marker annotation whose Target2 lists only ANNOTATION_CLASS.
 */
package retention

@Retention2
@Target2(AnnotationTarget.ANNOTATION_CLASS)
annotation class Repeatable2
