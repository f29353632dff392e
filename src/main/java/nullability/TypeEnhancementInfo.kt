/*
 * Groups an optional default qualifier set with a list whose entries may be null.
 */
package nullability

class TypeEnhancementInfo(
    val defaultType: JavaTypeQualifiers? = null,
    val parametersInfo: List<JavaTypeQualifiers?> = emptyList()
)
