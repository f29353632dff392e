/*
 * Property marker that exists only in source and is dropped at compile time.
 */
package parcelize

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyAnnotation
