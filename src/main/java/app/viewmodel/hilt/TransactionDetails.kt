/*
 * Pairs a title with a list of InfoData entries for one transaction.
 */
package app.viewmodel.hilt

import app.info.InfoData

data class TransactionDetails(
    val title: String,
    val infoList: List<InfoData>
)
