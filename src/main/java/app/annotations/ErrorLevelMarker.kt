/*
 * Declares an opt-in marker whose unapproved use is a compile error. It may tag classes, members,
 * accessors, parameters, local variables and type aliases, and it is kept in binaries.
 */
package app.annotations

@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@MustBeDocumented()
@Retention(value = AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.TYPEALIAS])
@kotlin.SinceKotlin(version = "1.9")
annotation class ErrorLevelMarker
