/*
 * Turns summary effects into UI work: navigation and errors go to the injected callbacks, while
 * the sheet and pager effects drive the given Compose state holders.
 */
package customerservice.ui.dashboard

import androidx.compose.material.ModalBottomSheetState
import com.google.accompanist.pager.PagerState
import app.error2.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DashboardEventHandler(
    private val onNavigation: (ServiceHistoryContract.SummaryEffect.Navigation) -> Unit,
    private val onError: (ApiException) -> Unit,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) {
    /**
     * Must run in a coroutine: pager effects suspend here until the scroll animation ends, while
     * sheet effects are launched in scope and return at once.
     */
    suspend fun handle(effect: ServiceHistoryContract.SummaryEffect) {
        // Any effect not matched below is ignored.
        when (effect) {
            is ServiceHistoryContract.SummaryEffect.Navigation -> onNavigation(effect)
            is ServiceHistoryContract.SummaryEffect.GenericError -> onError(effect.exception)
            is ServiceHistoryContract.SummaryEffect.Dismissed -> {
                scope.launch {
                    bottomSheetState.hide()
                }
            }

            is ServiceHistoryContract.SummaryEffect.NextSummary -> {
                // Both directions scroll to the page carried by the effect, and the handler does
                // no index arithmetic itself.
                pagerState.animateScrollToPage(effect.newPage)
            }
            is ServiceHistoryContract.SummaryEffect.PreviousSummary -> {
                pagerState.animateScrollToPage(effect.newPage)
            }

            is ServiceHistoryContract.SummaryEffect.RetrySummary -> {
                scope.launch {
                    bottomSheetState.show()
                }
            }

            else -> {}
        }
    }

}
