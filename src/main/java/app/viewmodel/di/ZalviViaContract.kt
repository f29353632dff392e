/*
 * Declares what the screen and its view model exchange: a retry click as the only event, an API
 * error or a back-navigation request as effects, and a state object with no data.
 */
package app.viewmodel.di

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import app.error2.ApiException

public class ZalviViaContract {
    public sealed class ZalviViaEvent : UiEvent {
        public object RetryClicked : ZalviViaEvent()
    }

    public sealed class ZalviViaEffect : UiEffect {
        public data class GenericError(val exception: ApiException) : ZalviViaEffect()

        public sealed class NavigationRequest : ZalviViaEffect() {
            public object NavigateBack : NavigationRequest()
        }
    }

    public object ZalviViaState : UiState
}
