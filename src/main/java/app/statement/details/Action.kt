/*
 * Models a transaction's available actions as immutable values: an optional report, identified by
 * transaction id, amount and time, and required share content.
 */
package app.statement.details

import app.info.InfoData
import java.util.Date

data class Action(
    val report: Report? = null,
    val share: Share
) {
    data class Report(
        val trxId: String,
        val amount: Double,
        val time: Date
    )

    data class Share(
        val title: String,
        val infoThumbTitle: String,
        val infoThumbSubTitle: String,
        val logo: String,
        val infoList: List<InfoData>
    )
}
