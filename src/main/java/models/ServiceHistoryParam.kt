package models

/** One page of the service-history search: page size, search key and the page token to continue from. */
data class ServiceHistoryParam(
    val pageSize: Int = 20,
    val searchKey: String = "",
    val pageToken: String = "",
)
