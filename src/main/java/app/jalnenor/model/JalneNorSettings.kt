/*
 * Holds the option lists for transaction types and photo ID types.
 */
package app.jalnenor.model

data class JalneNorSettings(
    val transactionTypes: List<TransactionType>,
    val photoIdTypes: List<PhotoIdType>
)
