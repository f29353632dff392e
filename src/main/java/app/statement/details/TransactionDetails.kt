/*
 * Pairs a transaction details title with its list of InfoData entries.
 */
package app.statement.details

import app.info.InfoData

data class TransactionDetails(
    val title: String,
    val infoList: List<InfoData>
)
