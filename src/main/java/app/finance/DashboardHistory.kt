/*
 * Holds one page of dashboard request history: a read-only list of Request records together with a
 * page token. Request mirrors the raw fields one to one. Request2 is a separate flat record, and
 * nothing in this file converts between the two.
 */
package app.finance

import app.finance.DashboardHistory.Request
import collections.ReadOnlyList

/**
 * Every peek and read property below returns its backing field through run, so it always equals
 * the constructor value.
 */
data class DashboardHistory(val requests: ReadOnlyList<Request>, val pageToken: String) {
    val peekPageToken get() = run { pageToken }
    val peekRequests get() = run { requests }
    /**
     * All fields are plain strings. The status code and status name are stored side by side, with
     * no check that they match.
     */
    data class Request(val commission: String, val commissionReceivedTime: String, val customerWallet: String, val requestId: String, val requestTime: String, val statusCode: String, val statusName: String) {
        val readCommission get() = run { commission }
        val readCommissionReceivedTime get() = run { commissionReceivedTime }
        val readCustomerWallet get() = run { customerWallet }
        val readRequestId get() = run { requestId }
        val readRequestTime get() = run { requestTime }
        val readStatusCode get() = run { statusCode }
        val readStatusName get() = run { statusName }
    }

    /**
     * One savings request as the dashboard lists it: times already formatted for display, and the
     * filter tag that its status falls under.
     */
    data class Request2(val commission: String, val collectionTime: String, val customerMsisdn: String, val requestId: String, val requestTime: String, val status: String, val tagFilter: String)
}
