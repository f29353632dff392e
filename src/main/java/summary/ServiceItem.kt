package summary

/**
 * A service offered on the registration home page, with the id types it accepts in display order.
 */
data class ServiceItem(
    val id: String,
    val title: String,
    val logoUrl: String,
    val displayOrder: Int,
    val idTypes: List<IdTypeItem>
)
