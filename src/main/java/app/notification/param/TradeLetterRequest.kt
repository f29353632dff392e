package app.notification.param

/**
 * Parameters for one page of trade letters.
 */
data class TradeLetterRequest(
    val pageToken: String? = null,
    val isRefresh: Boolean = false,
    val pageSize: Int = 20
)
