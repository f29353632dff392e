/*
 * Turns a click into an UpdateState action that carries ACKNOWLEDGED and passes it to the supplied
 * action callback.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import com.prinonia.businessapp.inbox.domain.enums.TradeLetterState

internal class OnAcknowledgeClick(private val onAction: (TradeLetterDetailsContract.Action) -> Unit) {
    fun onClick() =
        onAction(TradeLetterDetailsContract.Action.UpdateState(TradeLetterState.ACKNOWLEDGED))
}
