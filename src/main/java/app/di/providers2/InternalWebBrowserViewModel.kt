/*
 * Turns browser screen events into state changes and one-shot navigation effects. Loading sets the
 * isLoading flag, Idle becomes Dismiss, Back becomes OpenExternal, and Error becomes a
 * GenericError carrying an ApiException built from the injected generic message. It runs on the
 * main dispatcher passed to BaseViewModel.
 */
package app.di.providers2

import app.common.DispatcherProvider
import app.di.providers2.NavigationState.LoadingEvent
import app.di.providers2.NavigationState.NavigationEffect
import app.di.providers2.NavigationState.State
import app.error2.ApiException
import app.qualifiers.GenericErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.base.BaseViewModel

@HiltViewModel
class InternalWebBrowserViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage val genericErrorMessage: String
) : BaseViewModel<LoadingEvent, State, NavigationEffect>(dispatcherProvider.mainDispatcher()) {

    /**
     * The screen starts out not loading, which overrides State's own default of true.
     */
    override fun createInitialState(): State = State(isLoading = false)

    override fun handleEvent(event: LoadingEvent) {
        when (event) {
            is LoadingEvent.Idle -> setEffect { NavigationEffect.ScreenEffect.Dismiss }
            is LoadingEvent.Back -> setEffect { NavigationEffect.ScreenEffect.OpenExternal }
            is LoadingEvent.Loading -> updateState {
                copy(isLoading = event.isLoading)
            }
            is LoadingEvent.Error -> setEffect {
                // Uses code 0 and the same generic text for both message and desc, so no detail of
                // the actual failure is carried.
                NavigationEffect.GenericError(
                    ApiException(
                        code = 0,
                        message = genericErrorMessage,
                        desc = genericErrorMessage
                    )
                )
            }
        }
    }
}
