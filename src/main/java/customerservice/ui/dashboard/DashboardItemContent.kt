/*
 * Renders a dashboard list item by delegating to the summary page state's content, passing along
 * the pager state and action callback.
 */
package customerservice.ui.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerState

class DashboardItemContent(
    private val state: ServiceHistoryContract.ServiceHistoryState,
    private val pagerState: PagerState,
    private val onAction: (ServiceHistoryContract.ServiceHistoryAction) -> Unit
) {
    @Composable
    fun LazyItemScope.renderItem() {
        // Reads the state passed in at construction.
        state.summaryPageState.summaryContent(pagerState, onAction)
    }
}
