/*
 * Defines the event, effect and state types for the promo banner details screen. The user sends
 * Proceed, which carries the banner, or Cancel. The view model answers with Navigation effects for
 * the screen to forward, and Idle is the only state.
 */
package promobanner

import app.promo.PromoBanner
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class PromoBannerContract {

    sealed class Event : UiEvent {
        data class Proceed(
            val promoBanner: PromoBanner,
        ) : Event()
        object Cancel : Event()
    }

    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            data class LaunchFeature(val actionLink: String) : Navigation()
            data class LaunchInternalBrowser(val url: String) : Navigation()
            data class LaunchDefaultBrowser(val url: String) : Navigation()
            object Dismiss : Navigation()
        }
    }

    object Idle : UiState

}
