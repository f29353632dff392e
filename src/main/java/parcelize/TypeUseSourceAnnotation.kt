/*
 * Type-use marker that exists only in source and is dropped during compilation.
 */
package parcelize

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeUseSourceAnnotation
