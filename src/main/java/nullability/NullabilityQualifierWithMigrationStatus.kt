/*
 * Pairs a non-null nullability qualifier with a flag that defaults to false; instances compare by
 * value.
 */
package nullability

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean = false
)
