/*
 * Builds trade letter tap event names by appending the constant name to a fixed tradeletter tap
 * prefix.
 */
package com.prinonia.businessapp.inbox.ui.utils

enum class TradeLetterEventType {
    PullToRefresh,
    Retry,
    NavigateToDetails,
    Download,
    NavigateBack,
    Acknowledged,
    Unacknowledged,
    TermsAndConditions;

    override fun toString() =
        "bKash.agent.app.tradeletter.tap.$name"
}
