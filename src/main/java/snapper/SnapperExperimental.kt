package snapper

/**
 * Marks declarations that are **experimental** in the Snapper library. Any usage of a declaration
 * annotated with `@SnapperExperimental` must be accepted explicitly, either with the
 * [OptIn] annotation, or by using the compiler argument
 * `-opt-in=snapper.SnapperExperimental`.
 */
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(message = "Snapper is experimental. The API may be changed in the future.")
public annotation class SnapperExperimental
