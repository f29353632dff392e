/*
 * Sends each details-screen action straight to the view model's setEvent and returns whatever that
 * call returns.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

internal class EventForwarder(private val viewModel: TradeLetterDetailsViewModel) {
    fun forward(event: TradeLetterDetailsContract.Action) = viewModel.setEvent(event)
}
