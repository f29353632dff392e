/*
 * Names tap events and turns each into a dotted event string through toString.
 */
package com.prinonia.businessapp.referral.utils

internal enum class ReferralEventType {
    Referral, OpenDrawer, Proceed, Filter, CloseSubmissionDialog, NavigateBack, BackPress;

    /**
     * Referral gets the home tap prefix; every other entry, e.g. Proceed, gets the referral tap
     * prefix followed by its name.
     */
    override fun toString(): String = when (this) {
        Referral -> "bKash.agent.app.home.tap.$name"
        else -> "bKash.agent.app.referral.tap.$name"
    }
}
