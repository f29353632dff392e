package com.prinonia.businessapp.inbox.ui.tradeletter.details

import com.prinonia.businessapp.inbox.ui.tradeletter.details.TradeLetterDetailsContract.Action

// Event handler that ignores every action.
internal object IgnoreEventTwo : (Action) -> Unit {
    /**
     * Returns Unit for any action, so nothing is dispatched.
     */
    override fun invoke(action: Action) = Unit
}
