/*
 * Routes each one-off effect from the details view model to the matching callback given at
 * construction. A Download effect becomes a Downloadable built from three things: the current
 * trade letter's content URL, a file name the view model creates, and the three prebuilt message
 * strings. Navigation effects and error effects pass their payload straight through. A success
 * effect passes the fixed success text.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import app.error2.ApiException
import app.model.Downloadable

internal class TradeLetterEventCollector(
    private val onDownload: (Downloadable) -> Unit,
    private val viewModel: TradeLetterDetailsViewModel,
    private val fileDownloadingMessage: String,
    private val permissionTitle: String,
    private val permissionBodyMessage: String,
    private val onNavigation: (TradeLetterDetailsContract.Effect.NavigationEffect) -> Unit,
    private val onError: (ApiException) -> Unit,
    private val onSuccess: (String) -> Unit,
    private val successMessage: String,
) {
    fun handle(effect: TradeLetterDetailsContract.Effect) {
        // The message strings are plain values fixed at construction, so they do not change with
        // later resource or locale changes.
        when (effect) {
            is TradeLetterDetailsContract.Effect.Download ->
                onDownload(
                    Downloadable(
                        viewModel.tradeLetter.contentUrl,
                        viewModel.createFileName(),
                        fileDownloadingMessage,
                        permissionTitle,
                        permissionBodyMessage
                    )
                )

            is TradeLetterDetailsContract.Effect.NavigationEffect -> onNavigation(effect)
            is TradeLetterDetailsContract.Effect.GenericError -> onError(effect.exception)
            is TradeLetterDetailsContract.Effect.SubmissionSuccess -> onSuccess(
                successMessage
            )
        }
    }
}
