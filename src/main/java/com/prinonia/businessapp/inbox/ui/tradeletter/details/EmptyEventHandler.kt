/*
 * Takes any details-screen action and ignores it, changing no state.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

internal object EmptyEventHandler {
    fun handle(it: TradeLetterDetailsContract.Action) {
    }
}
