/*
 * Marks declarations whose callers must explicitly opt in before using them.
 */
package app.flip

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPEALIAS
)
/**
 * The ERROR level makes any use without opt-in a compile error.
 */
@RequiresOptIn(
    "This is internal API for the balloon libraries. " +
        "Do not depend on this API in your own client code.",
    level = RequiresOptIn.Level.ERROR
)
annotation class InternalBalloonApi
