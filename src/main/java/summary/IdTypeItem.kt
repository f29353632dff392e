package summary

/**
 * An identity document type that a service accepts.
 */
data class IdTypeItem(
    val id: String,
    val title: String,
    val body: String,
    val logoUrl: String,
    val displayOrder: Int
)
