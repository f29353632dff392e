/*
 * Analytics tap-event names for the remittance flow, where toString turns each constant into a
 * dotted key whose last segment is the constant's own name.
 */
package com.prinonia.businessapp.remittance.utils

enum class RemittanceEventType {
    Remittance,
    Search,
    Partner,
    CountryWisePartner,
    Match,
    DidNotMatch,
    Wallet,
    NID,
    Done,
    Proceed,
    Retry,
    Secret,
    Amount,
    TnC,
    SelneNix,
    BackToHome,
    LearnMore,
    SelectCountry,
    NavigateBack,
    OpenDrawer;

    /**
     * Only Remittance gets the home-screen tap prefix, and every other constant shares the
     * remittance tap prefix. Search, for example, yields a key ending in .tap.Search, so renaming
     * a constant changes the logged key.
     */
    override fun toString(): String {
        // The when lists every constant with no else branch, so a new constant without a case here
        // fails to compile.
        return when(this) {
            Remittance -> "bKash.agent.app.home.tap.$name"
            Search -> "bKash.agent.app.remittance.tap.$name"
            Partner -> "bKash.agent.app.remittance.tap.$name"
            CountryWisePartner -> "bKash.agent.app.remittance.tap.$name"
            Match -> "bKash.agent.app.remittance.tap.$name"
            DidNotMatch -> "bKash.agent.app.remittance.tap.$name"
            Wallet -> "bKash.agent.app.remittance.tap.$name"
            NID -> "bKash.agent.app.remittance.tap.$name"
            Proceed -> "bKash.agent.app.remittance.tap.$name"
            Done -> "bKash.agent.app.remittance.tap.$name"
            Retry -> "bKash.agent.app.remittance.tap.$name"
            Secret -> "bKash.agent.app.remittance.tap.$name"
            Amount -> "bKash.agent.app.remittance.tap.$name"
            TnC -> "bKash.agent.app.remittance.tap.$name"
            SelneNix -> "bKash.agent.app.remittance.tap.$name"
            BackToHome -> "bKash.agent.app.remittance.tap.$name"
            LearnMore -> "bKash.agent.app.remittance.tap.$name"
            SelectCountry -> "bKash.agent.app.remittance.tap.$name"
            NavigateBack -> "bKash.agent.app.remittance.tap.$name"
            OpenDrawer -> "bKash.agent.app.remittance.tap.$name"
        }
    }
}
