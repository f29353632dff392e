/*
 * Shows error feedback for a cash-in screen using the customer-input contract types. An
 * authorization failure event stores its message in state through updateState, while a
 * screen-loaded event emits a one-off error effect. State starts as a default
 * CustomerInputContract.State().
 */
package app.cashin.error

import app.common.DispatcherProvider
import app.qualifiers.GenericErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.base.BaseViewModel

@HiltViewModel
internal class ErrorViewModel @Inject constructor(
  @GenericErrorMessage private val errorMessage: String,
  dispatcherProvider: DispatcherProvider,
) : BaseViewModel<CustomerInputContract.Event, CustomerInputContract.State, CustomerInputContract.Effect>(dispatcherProvider.mainDispatcher()) {
  override fun createInitialState(): CustomerInputContract.State {
    return CustomerInputContract.State()
  }

  override fun handleEvent(event: CustomerInputContract.Event) {
    when (event) {
      is CustomerInputContract.Event.AuthorizeFailedEvent -> {
        updateState {
          withErrorMessage(event.message)
        }
      }
      is CustomerInputContract.Event.ScreenLoadedEvent -> {
        // The effect carries the injected generic message, not text taken from the event.
        setEffect { CustomerInputContract.Effect.ErrorEffect(errorMessage) }
      }
    }
  }
}
