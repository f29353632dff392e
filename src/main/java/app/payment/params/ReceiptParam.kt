package app.payment.params

/**
 * Represents the parameters used to fetch receipts.
 *
 * @property pageToken The token of the page to fetch.
 * @property searchKey A search key to filter the receipts.
 * @property pageSize The number of receipts per page. Default is 10.
 */
data class ReceiptParam(
    val pageToken: String = "",
    val searchKey: String = "",
    val pageSize: Int = 10
)
