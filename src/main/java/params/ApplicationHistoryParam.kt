package params

/** A page of the registration applications: its size, the search text and the page token. */
data class ApplicationHistoryParam(
    val pageSize: Int,
    val searchKey: String = "",
    val pageToken: String = "",
)
