/*
 * Immutable record of one reported transaction: its amount, allegation type and reason.
 */
package app.jalnenor.model

data class TransactionReporting(
	val id: String,
	val date: String,
	val amount: Double,
	val allegationType: AllegationType,
	val reason: String
)
