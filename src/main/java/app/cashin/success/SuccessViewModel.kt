/*
 * Handles success-screen events by first recording each one as an analytics event, then mapping
 * BackToHome and CheckOffers to navigation effects. Initialize is only recorded. State is the
 * fixed SuccessUiState singleton, so nothing calls updateState.
 */
package app.cashin.success

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.model.Event
import com.prinonia.businessapp.cashin.utils.CashInEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import ui.base.BaseViewModel

@HiltViewModel
internal class SuccessViewModel @Inject constructor(
  private val setEventUseCase: SetEventUseCase,
  private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<SuccessContract.SuccessEvent, SuccessContract.SuccessUiState, SuccessContract.SuccessEffect>(dispatcherProvider.mainDispatcher()) {

  override fun createInitialState(): SuccessContract.SuccessUiState {
    return SuccessContract.SuccessUiState
  }

  private fun trackEvents(event: SuccessContract.SuccessEvent) {
    // Runs on the IO dispatcher inside viewModelScope, so handleEvent returns without waiting for
    // the use case, and the work is cancelled if the view model is cleared.
    viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
      when (event) {
        is SuccessContract.SuccessEvent.Initialize -> {
          // The event name is the string form of the matching CashInEventType value.
          setEventUseCase(Event(CashInEventType.CashInSuccess.toString()))
        }

        is SuccessContract.SuccessEvent.BackToHome -> {
          setEventUseCase(Event(CashInEventType.BackToHome.toString()))
        }

        is SuccessContract.SuccessEvent.CheckOffers -> {
          setEventUseCase(Event(CashInEventType.CheckOffers.toString()))
        }
      }
    }
  }

  override fun handleEvent(event: SuccessContract.SuccessEvent) {
    // This only starts the tracking coroutine, so the analytics write may finish after the
    // navigation effect is set.
    trackEvents(event)
    if (event is SuccessContract.SuccessEvent.BackToHome) {
      setEffect { SuccessContract.SuccessEffect.NavigationEffect.ToHome }
    } else if (event is SuccessContract.SuccessEvent.CheckOffers) {
      setEffect { SuccessContract.SuccessEffect.NavigationEffect.ToRecommendation }
    } else {
      // Reached only for Initialize, which emits no effect.
      Logger.info("$event is not required to track")
    }
  }
}
