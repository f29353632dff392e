/*
 * Tap event names whose toString value serves as the analytics event key.
 */
package com.prinonia.businessapp.accountregistration.utils

enum class AccountRegistrationEventType {
    AccountRegistration,
    NavigateBack,
    BackPress,
    OpenDrawer,
    SelectService,
    NextSummary,
    PreviousSummary,
    LoadMore,
    PaginationRetry,
    Search,
    SelectDate,
    ViewFullReport,
    Retry,
    SelectId,
    PullToRefresh;

    override fun toString(): String {
        return when (this) {
            // AccountRegistration gets the home tap prefix; every other constant, e.g. Search,
            // gets the accountRegistration tap prefix plus its name.
            AccountRegistration -> "bKash.agent.app.home.tap.${name}"
            else -> "bKash.agent.app.accountRegistration.tap.${name}"
        }
    }
}
