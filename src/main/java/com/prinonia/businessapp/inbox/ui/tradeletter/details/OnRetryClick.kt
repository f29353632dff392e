package com.prinonia.businessapp.inbox.ui.tradeletter.details

internal class OnRetryClick(private val onAction: (TradeLetterDetailsContract.Action) -> Unit) {
    /**
     * Retry sends the same DownloadTradeLetter again and carries no retry state.
     */
    fun onClick() = onAction(TradeLetterDetailsContract.Action.DownloadTradeLetter)
}
