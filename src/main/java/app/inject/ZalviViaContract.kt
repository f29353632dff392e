/*
 * Models the screen's one-way flow: the view sends Event values in, receives SideEffect values for
 * home navigation or an ApiException, and renders State, an immutable snapshot that is replaced by
 * copying.
 */
package app.inject

import app.midator.model.ServiceItem
import app.model2.Aggregator
import app.error2.ApiException
import app.pages.ZalviViaPage
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ZalviViaContract {
    sealed class SideEffect : UiEffect {
        sealed class Navigation : SideEffect() {
            object NavigateHome : Navigation()
        }

        data class GenericError(val exception: ApiException) : SideEffect()
    }

    sealed class Event : UiEvent {
        object BackToHomeClicked : Event()
    }

    /**
     * Defaults are empty placeholders, and isPageSettingsLoaded stays false until the view model
     * copies fetched data in.
     */
    data class State(
        val isPageSettingsLoaded: Boolean = false,
        val service: ServiceItem = ServiceItem("", "", ""),
        val zalviViaPage: ZalviViaPage = ZalviViaPage("", emptyList(), "", ""),
        val aggregator: Aggregator = Aggregator()
    ) : UiState
}
