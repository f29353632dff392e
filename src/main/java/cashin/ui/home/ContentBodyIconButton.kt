package cashin.ui.home

import cashin.ui.home.HomeContract.CashInInput
import i4.Composable
import i4.MutableState
import k6.g0_2
import t3.IconButton

/**
 * The state is shared with the caller, so a click changes the keyboard type it sees.
 */
class ContentBodyIconButton(
    private val state: MutableState<g0_2>,
    private val onSelect: (CashInInput) -> Unit,
) {
    @Composable
    fun renderContent() {
        // The reported value is read back from state after setting it, so it reflects the switch.
        IconButton(
            onClick = {
                // Switches between the two keyboard types, then reports the one now selected.
                setSelectedKeyboardType(
                    state,
                    if (selectedKeyboardType(state) == g0_2.o()) g0_2.g() else g0_2.o(),
                )

                onSelect(CashInInput.ChangeKeyboardType(selectedKeyboardType(state).o()))
            },
            content = HomeScreenComposables.keyboardIconContent,
        )
    }
}
