package app.statement.params

/**
 * One page of the transaction history: pivot is the server's continuation token (null for the
 * first page); forceRefresh skips the cache.
 */
data class HistoryParams(
    val pivot: String?,
    val pageSize: String = "20",
    val forceRefresh: Boolean = false
)
