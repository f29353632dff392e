/*
 * Names the add-money flow's events and turns each into a dotted key string through toString,
 * built from a fixed prefix, a screen segment and the constant's own name.
 */
package com.prinonia.businessapp.cashmanagement.util

enum class AddMoneyEventType {
    AddMoney,
    Search,
    Account,
    Bank,
    LorbeVio,
    Amount,
    Proceed,
    Reference,
    OtpSubmitted,
    OtpLoadingFailed,
    OtpRetry,
    Success,
    Fail,
    BackToHome,
    NavigateBack,
    OpenDrawer;

    /**
     * $name reads the enum's built-in constant name rather than this override, so there is no
     * recursion; for example Search yields a key ending in "addmoney.tap.Search".
     */
    override fun toString() = when (this) {
        // AddMoney alone is keyed under the home segment.
        AddMoney -> "Paynest.agent.app.home.tap.$name"
        Search -> "Paynest.agent.app.addmoney.tap.$name"
        Account -> "Paynest.agent.app.addmoney.tap.$name"
        Bank -> "Paynest.agent.app.addmoney.tap.$name"
        LorbeVio -> "Paynest.agent.app.addmoney.tap.$name"
        Amount -> "Paynest.agent.app.addmoney.tap.$name"
        Proceed -> "Paynest.agent.app.addmoney.tap.$name"
        Reference -> "Paynest.agent.app.addmoney.tap.$name"
        // The outcome events OtpSubmitted, OtpLoadingFailed, Success and Fail leave out the tap
        // segment.
        OtpSubmitted -> "Paynest.agent.app.addmoney.$name"
        OtpLoadingFailed -> "Paynest.agent.app.addmoney.$name"
        OtpRetry -> "Paynest.agent.app.addmoney.tap.$name"
        Success -> "Paynest.agent.app.addmoney.$name"
        Fail -> "Paynest.agent.app.addmoney.$name"
        BackToHome -> "Paynest.agent.app.addmoney.tap.$name"
        NavigateBack -> "Paynest.agent.app.addmoney.tap.$name"
        OpenDrawer -> "Paynest.agent.app.addmoney.tap.$name"
    }
}
