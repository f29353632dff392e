/*
 * Pairs a numeric transaction-type id with its display name.
 */
package app.jalnenor.model

data class TransactionType(
	val id: Int,
	val displayName: String
)
