/*
 * Request options for transaction history; forceRefresh defaults to false when omitted.
 */
package app.transactions

data class TransactionHistoryParams(
    val forceRefresh: Boolean = false
)
