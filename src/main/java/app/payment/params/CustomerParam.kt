package app.payment.params

/**
 * CustomerParam holds a request map together with a code.
 *
 * @param requestMap Key-value pairs associated with the request.
 * @param code A code associated with the request.
 */
data class CustomerParam(
    val requestMap: Map<String, String>,
    val code: String
)
