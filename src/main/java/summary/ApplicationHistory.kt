package summary

/**
 * One registration application as the history lists it: status code, service name, customer
 * number, id type, application id, the commission amount (when one applies) or the text shown
 * instead, and the request time.
 */
data class ApplicationHistory(
    val status: String,
    val title: String,
    val number: String,
    val idType: String,
    val applicationId: String,
    val amount: String?,
    val commission: String,
    val time: Long,
)
