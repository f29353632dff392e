/*
 * Handles the screen's retry click by recording a retry analytics event on the IO dispatcher.
 * Without waiting for that write, it emits a navigate-back effect. The base class gets the main
 * dispatcher and the data-free initial state.
 */
package app.viewmodel.di

import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import com.prinonia.businessapp.reporting.util.StrEventType
import app.common.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.Event
import app.viewmodel.di.ZalviViaContract.ZalviViaEffect
import app.viewmodel.di.ZalviViaContract.ZalviViaEffect.NavigationRequest
import app.viewmodel.di.ZalviViaContract.ZalviViaEvent
import app.viewmodel.di.ZalviViaContract.ZalviViaState
import app.domain.usecases.SetEventUseCase

@HiltViewModel
public class ZalviViaViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<ZalviViaEvent, ZalviViaState, ZalviViaEffect>(
    dispatcherProvider.mainDispatcher()
) {
    private fun trackRetryEvent() {
        // Launching in viewModelScope ties the analytics write to the view model's lifetime and
        // runs it off the main thread. Its result is not used.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val analyticsDto = Event(StrEventType.Retry.toString(), emptyMap())
            setEventUseCase.invoke(analyticsDto)
        }
    }

    override fun createInitialState(): ZalviViaState =
        ZalviViaState

    override fun handleEvent(event: ZalviViaEvent) {
        when (event) {
            is ZalviViaEvent.RetryClicked -> {
                trackRetryEvent()
                setEffect { NavigationRequest.NavigateBack }
            }
        }
    }
}
