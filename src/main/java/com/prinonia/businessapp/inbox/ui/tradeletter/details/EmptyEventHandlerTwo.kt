/*
 * Accepts any details-screen action and does nothing with it.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

internal object EmptyEventHandlerTwo {
    fun handle(it: TradeLetterDetailsContract.Action) {
    }
}
