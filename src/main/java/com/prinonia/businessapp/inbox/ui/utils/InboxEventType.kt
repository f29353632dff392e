/*
 * Builds tap event names from a fixed prefix, an object segment (home for Inbox, inbox otherwise)
 * and the constant name.
 */
package com.prinonia.businessapp.inbox.ui.utils

enum class InboxEventType {
    Inbox,
    OpenDrawer,
    Retry,
    PullToRefresh,
    PromotionDetails,
    CloseTransactionDetails;

    override fun toString(): String {
        val objectType: String = if (this == Inbox) "home" else "inbox"
        return "bKash.agent.app.$objectType.tap.$name"
    }
}
