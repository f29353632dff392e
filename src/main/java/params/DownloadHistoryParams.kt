package params

/** One page of the statement download history; a null pageToken asks for the first page. */
data class DownloadHistoryParams(
    val pageToken: String?,
    val pageSize: Int = 20
)
