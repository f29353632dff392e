package app.notification.param

/**
 * Parameters for one page of transactional notifications; a refresh bypasses the cached page.
 */
data class TransactionalNotificationRequest(
    val isRefresh: Boolean = false,
    val pageToken: String? = null,
    val pageSize: Int = 20
)
