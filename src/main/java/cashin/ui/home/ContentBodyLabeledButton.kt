/*
 * Renders a tooltip built from string resources and turns its click into CashInInput.ScanQrInput
 * for the caller's callback.
 */
package cashin.ui.home

import androidx.compose.ui.res.stringResource
import cashin.ui.home.CashInContract.CashInInput
import androidx.compose.runtime.Composable
import resources.R
import tooltips.TooltipContent

class ContentBodyLabeledButton(
    private val onSelect: (CashInInput) -> Unit,
) {
    /**
     * stringResource needs a composable context, so the texts are resolved on each composition
     * rather than held in fields.
     */
    @Composable
    fun renderContent() {
        // Whichever tooltip text is tapped, only the single ScanQrInput is reported.
        TooltipContent(
            title = stringResource(R.string.tool_tips_input),
            body = stringResource(R.string.tool_tips_bin_ed_rid),
            action = stringResource(R.string.tool_tips_update_ed_rid),
            onClick = {
                onSelect(CashInInput.ScanQrInput)
            }
        )
    }
}
