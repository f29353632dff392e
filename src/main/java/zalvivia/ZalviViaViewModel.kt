/*
 * Handles a retry tap by recording a Retry event through the use case on the IO dispatcher, then
 * asking the screen to navigate. State never changes, because createInitialState returns the
 * single state object.
 */
package zalvivia

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.model.Event
import ui.base.BaseViewModel
import com.prinonia.businessapp.reporting.util.SarEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import zalvivia.ZalviViaContract.Effect
import zalvivia.ZalviViaContract.ZalviViaEvent
import zalvivia.ZalviViaContract.ZalviViaState

@HiltViewModel
class ZalviViaViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<ZalviViaEvent, ZalviViaState, Effect>(dispatcherProvider.mainDispatcher()) {

    override fun createInitialState(): ZalviViaState = ZalviViaState

    private fun trackRetryEvent() {
        // The launch is in viewModelScope, so tracking is cancelled if the view model is cleared.
        // It runs concurrently, so the navigation effect on the next line does not wait for it.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // The event carries only the Retry type name and an empty attribute map.
            val event = Event(
                SarEventType.Retry.toString(),
                emptyMap()
            )
            setEventUseCase.invoke(event)
        }
    }

    override fun handleEvent(event: ZalviViaEvent) {
        when (event) {
            ZalviViaEvent.RetryClicked -> {
                trackRetryEvent()
                setEffect { Effect.NavigationEffect.NavigationRequestOther }
            }
        }
    }

}
