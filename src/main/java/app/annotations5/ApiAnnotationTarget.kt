/*
 * Declares a warning-level opt-in marker that can go on almost any kind of declaration, including
 * type aliases, accessors and local variables.
 */
package app.annotations5

@MustBeDocumented
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.ANNOTATION_CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.TYPEALIAS
)
/**
 * Binary retention keeps the marker in compiled classes, so the opt-in warning also reaches code
 * compiled against them.
 */
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING
)
@SinceKotlin(
    version = "1.9"
)
annotation class ApiAnnotationTarget
