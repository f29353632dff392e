/*
 * Renders an icon button that toggles a caller-owned keyboard-type state and reports the new type
 * as a string.
 */
package cashin.ui.home

import cashin.ui.home.CashInContract.CashInInput
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType as g0_2
import androidx.compose.material.IconButton

class ContentBodyIconButton(
    private val state: MutableState<g0_2>,
    private val onSelect: (CashInInput) -> Unit,
) {
    @Composable
    fun renderContent() {
        // Any value other than Text becomes Text, not only Number. The state is set first, so
        // onSelect receives the new type.
        IconButton(
            onClick = {
                // Switches between the two keyboard types, then reports the one now selected.
                state.value = if (state.value == g0_2.Text) g0_2.Number else g0_2.Text

                onSelect(CashInInput.ChangeKeyboardType(state.value.toString()))
            },
            content = HomeScreenComposables.keyboardIconContent,
        )
    }
}
