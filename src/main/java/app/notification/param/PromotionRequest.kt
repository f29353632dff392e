package app.notification.param

/**
 * Parameters for the promotional notification list; a refresh bypasses the cached list.
 */
data class PromotionRequest(
    val isRefresh: Boolean = false
)
