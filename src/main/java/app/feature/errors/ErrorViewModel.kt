/*
 * Turns each ErrorContract event into a state update or a one-shot effect on the main dispatcher.
 * Loading only changes the flag; every other event emits an effect.
 */
package app.feature.errors

import app.common.DispatcherProvider
import javax.inject.Inject
import app.error2.ApiException
import app.qualifiers.GenericErrorMessage
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class ErrorViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage val genericErrorMessage: String
) : BaseViewModel<ErrorContract.Event, ErrorContract.State, ErrorContract.Effect>(
    dispatcherProvider.mainDispatcher()
) {
    override fun handleEvent(event: ErrorContract.Event) {
        when (event) {
            is ErrorContract.Event.Dismiss -> {
                // Dismiss ends as Idle while Refresh ends as Done, so the screen can tell them
                // apart.
                setEffect { ErrorContract.Effect.Completed.Idle }
            }
            is ErrorContract.Event.Refresh -> {
                setEffect { ErrorContract.Effect.Completed.Done }
            }
            is ErrorContract.Event.Loading -> {
                updateState { copy(isLoading = event.isLoading) }
            }
            is ErrorContract.Event.Submit -> {
                setEffect {
                    // Submit emits a generic error whose ApiException gets 0 and the injected
                    // message twice.
                    ErrorContract.Effect.GenericError(
                        exception = ApiException(0, genericErrorMessage, genericErrorMessage)
                    )
                }
            }
        }
    }

    override fun createInitialState(): ErrorContract.State {
        // Starts not loading, overriding State's default of true.
        return ErrorContract.State(false)
    }
}
