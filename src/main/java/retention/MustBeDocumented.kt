/*
 * A parameterless marker whose Target2 names only ANNOTATION_CLASS; Target2 carries it.
 */
package retention

@Retention2
@Target2(AnnotationTarget.ANNOTATION_CLASS)
annotation class MustBeDocumented
