package cashin.ui.home

import a6.stringResource
import cashin.ui.home.HomeContract.CashInInput
import i4.Composable
import resources.R
import tooltips.TooltipContent

class ContentBodyLabeledButton(
    private val onSelect: (CashInInput) -> Unit,
) {
    @Composable
    fun renderContent() {
        // Whichever tooltip text is tapped, only the single TooltipActionClicked input is
        // reported.
        TooltipContent(
            intialValue = stringResource(R.string.tool_tips_input),
            secondValue = stringResource(R.string.tool_tips_bin_ed_rid),
            thirdValue = stringResource(R.string.tool_tips_update_ed_rid),
            callback = {
                onSelect(CashInInput.TooltipActionClicked)
            }
        )
    }
}
