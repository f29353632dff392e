/*
 * Event names whose string form builds a dotted tracking key by adding the constant's name to one
 * of three prefixes, chosen by the constant.
 */
package com.prinonia.businessapp.cashin.utils

enum class CashInEventType {
    CashIn, NavigateBack, OpenDrawer, ContactPermissionNotGranted,
    SelectContact, ChangeKeyboardType, HideKeyboardTooltip,
    SuggestedAmount, Proceed, SelneNix, CashInSuccess, Done,
    CloseSelneNix, CheckOffers, BackToHome;

    override fun toString(): String {
        return when (this) {
            // CashIn gives the home.tap prefix plus CashIn, not the cashin one.
            CashIn -> "bKash.agent.app.home.tap.${name}"
            // CashInSuccess has no tap segment, while any other constant, such as Done, gets
            // cashin.tap plus its name.
            CashInSuccess -> "bKash.agent.app.cashin.${name}"
            else -> "bKash.agent.app.cashin.tap.${name}"
        }
    }
}
