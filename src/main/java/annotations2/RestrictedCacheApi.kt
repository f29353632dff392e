/*
 * Declares the matching binary-retained annotation for the same six kinds of target, differing
 * only in the unit passed to the androidx Dimension meta-annotation.
 */
package annotations2

import androidx.annotation.Dimension

/**
 * Marks a dimension value given in sp.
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
@Dimension(unit = 2)
annotation class RestrictedCacheApi
