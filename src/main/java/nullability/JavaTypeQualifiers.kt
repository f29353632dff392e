/*
 * Holds optional nullability and mutability qualifiers plus two boolean flags in one immutable
 * value.
 */
package nullability

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

class JavaTypeQualifiers(
    val nullabilityQualifier: NullabilityQualifier?,
    val mappedType: MutabilityQualifier?,
    val definitelyNotNull: Boolean,
    val notNullTypeParameter: Boolean = false
) {

    companion object {
        /**
         * Shared instance with both qualifiers null and both flags false.
         */
        val DEFAULT = JavaTypeQualifiers(null, null, false, false)
    }
}
