/*
 * Internal enum naming the link-account flow's events, each rendered by toString as a dotted key
 * under the linkaccount segment and ending in the constant's name.
 */
package com.prinonia.businessapp.cashmanagement.util

internal enum class LinkAccountEventType {
    Proceed,
    AccountNumber,
    TnC,
    AccountTitle,
    Reference,
    OtpSubmitted,
    OtpLoadingFailed,
    OtpRetry,
    BackToHome;

    override fun toString() = when (this) {
        Proceed -> "Paynest.agent.app.linkaccount.tap.$name"
        AccountNumber -> "Paynest.agent.app.linkaccount.tap.$name"
        TnC -> "Paynest.agent.app.linkaccount.tap.$name"
        AccountTitle -> "Paynest.agent.app.linkaccount.tap.$name"
        Reference -> "Paynest.agent.app.linkaccount.tap.$name"
        // OtpSubmitted and OtpLoadingFailed drop the tap segment; every other constant keeps it.
        OtpSubmitted -> "Paynest.agent.app.linkaccount.$name"
        OtpLoadingFailed -> "Paynest.agent.app.linkaccount.$name"
        OtpRetry -> "Paynest.agent.app.linkaccount.tap.$name"
        BackToHome -> "Paynest.agent.app.linkaccount.tap.$name"
    }
}
