/*
 * On a click, builds an OpenTermsAndConditions action from the trade letter's tncUrl and sends it
 * to the supplied action callback.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import eq.TradeLetter

internal class OnActionClick(
    private val onAction: (TradeLetterDetailsContract.Action) -> Unit,
    private val tradeLetter: TradeLetter,
) {
    fun onClick() = onAction(
        TradeLetterDetailsContract.Action.OpenTermsAndConditions(
            url = tradeLetter.tncUrl
        )
    )
}
