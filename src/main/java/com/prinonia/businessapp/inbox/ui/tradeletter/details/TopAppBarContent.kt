/*
 * Draws the details screen's toolbar with its localized title and turns a tap on the navigation
 * icon into a NavigateUp event on the view model.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.composables.Toolbar
import com.prinonia.businessapp.R

internal class TopAppBarContent(private val viewModel: TradeLetterDetailsViewModel) {
    /**
     * This is declared as a RowScope extension, so it can only be called from inside a row scope.
     */
    @Composable
    fun RowScope.content() {
        Toolbar(
            title = stringResource(R.string.trade_letter_details_title),
            navigationIconClick = {
                viewModel.setEvent(
                    TradeLetterDetailsContract.Action.NavigateUp
                )
            }
        )
    }
}
