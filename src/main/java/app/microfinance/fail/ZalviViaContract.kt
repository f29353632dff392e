/*
 * Groups the ZalviVia screen's state, its one-shot effects and its single user event, all consumed
 * by ZalviViaViewModel.
 */
package app.microfinance.fail

import app.error2.ApiException
import app.model2.Aggregator
import app.pages2.ZalviViaPage
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ZalviViaContract {

    /**
     * The defaults hold an empty page and a fresh Aggregator until loading succeeds, and
     * isPageSettingsLoaded tells the screen that real data has replaced them.
     */
    data class ZalviViaState(
        val isPageSettingsLoaded: Boolean = false,
        val zalviViaPage: ZalviViaPage = ZalviViaPage(
            title = "",
            infoList = mutableListOf(),
            footer = "",
            proceedBtnText = ""
        ),
        val aggregator: Aggregator = Aggregator()
    ) : UiState

    sealed class ZalviViaEffect : UiEffect {

        sealed class ZalviViaEffectBase : ZalviViaEffect() {

            object ZalviViaEffectObject : ZalviViaEffectBase()
        }

        /**
         * The view model emits this both when the page fetch fails and when the organization
         * argument cannot be read.
         */
        data class GenericError(val exception: ApiException) : ZalviViaEffect()
    }

    sealed class ZalviViaEvent : UiEvent {

        object BackToHomeEvent : ZalviViaEvent()
    }
}
