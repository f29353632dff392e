/*
 * String keys for receipt fields such as session, request, update time and formatted amounts, plus
 * a version.
 */
package microfinance.shared

object ReceiptKeys {
    const val version = 0
    const val sessionIdKey = "sessionId"
    const val updateTimeKey = "updateTime"
    const val requestIdKey = "requestId"
    const val formattedTotalKey = "formattedTotal"
    const val formattedChargeKey = "formattedCharge"
}
