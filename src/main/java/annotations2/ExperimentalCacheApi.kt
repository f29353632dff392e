/*
 * Declares a documented annotation, kept in compiled output but not visible through reflection,
 * that marks functions, accessors, parameters, fields and locals as androidx dimension values.
 */
package annotations2

import androidx.annotation.Dimension

/**
 * Marks a dimension value given in dp.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE
)
@Dimension(unit = 0)
annotation class ExperimentalCacheApi
