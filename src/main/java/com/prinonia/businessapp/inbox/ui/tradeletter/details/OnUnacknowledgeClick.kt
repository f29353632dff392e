/*
 * Turns a click into an UpdateState action that carries UNACKNOWLEDGED, the counterpart of the
 * acknowledge click, and passes it to the action callback.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import com.prinonia.businessapp.inbox.domain.enums.TradeLetterState

internal class OnUnacknowledgeClick(private val onAction: (TradeLetterDetailsContract.Action) -> Unit) {
    fun onClick() = onAction(
        TradeLetterDetailsContract.Action.UpdateState(
            TradeLetterState.UNACKNOWLEDGED
        )
    )
}
