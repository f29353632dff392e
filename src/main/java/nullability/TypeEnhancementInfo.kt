package nullability

/**
 * By default there is no default qualifier and no per-parameter entries. Entries may be null.
 */
class TypeEnhancementInfo(
    val defaultType: TypeQualifier? = null,
    val parametersInfo: List<TypeQualifier?> = emptyList()
)
