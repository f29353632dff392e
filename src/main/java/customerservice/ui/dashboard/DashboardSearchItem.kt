/*
 * Builds the dashboard search box as a lazy-list item and maps its events to actions. Clearing or
 * emptying the query refreshes, the button searches for the typed text, and gaining focus
 * dismisses and scrolls the list.
 */
package customerservice.ui.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.composables.SearchBoxWithButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DashboardSearchItem(
    private val onAction: (ServiceHistoryContract.ServiceHistoryAction) -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState
) {
    @Composable
    fun LazyItemScope.renderSearchField() {
        // Clear both refreshes and jumps the list back to index 0. The scroll runs in scope, so
        // the callback returns immediately.
        SearchBoxWithButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            hintText = stringResource(R.string.search_placeholder),
            maxLines = 1,
            onClear = {
                onAction(ServiceHistoryContract.ServiceHistoryAction.Refresh)
                scope.launch { listState.scrollToItem(0) }
            },
            onQueryChange = remember(onAction) {
                { text: String ->
                    if (text.isEmpty()) {
                        // Only an empty query triggers a refresh. Other edits send nothing until
                        // the button is pressed.
                        onAction(ServiceHistoryContract.ServiceHistoryAction.Refresh)
                    }
                }
            },
            onButtonClick = remember(onAction) {
                { text: String ->
                    onAction(ServiceHistoryContract.ServiceHistoryAction.Search(text))
                }
            },
            onFocusChange = { focusState: FocusState ->
                if (focusState.isFocused) {
                    // Dismiss is sent right away, before this delayed scroll runs 200 ms later to
                    // bring item 1 into view.
                    scope.launch {
                        delay(200)
                        listState.scrollToItem(1)
                    }
                    onAction(ServiceHistoryContract.ServiceHistoryAction.Dismiss)
                }
            }
        )
    }
}
