/*
 * Declares the success screen's events, effects and state: events come from the view, and effects
 * are either navigation or an API error.
 */
package app.cashin.success

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SuccessContract {
  sealed class SuccessEvent() : UiEvent {
    data object Initialize : SuccessEvent()

    data object BackToHome : SuccessEvent()

    data object CheckOffers : SuccessEvent()
  }

  sealed class SuccessEffect : UiEffect {
    sealed class NavigationEffect : SuccessEffect() {
      data object ToHome : NavigationEffect()

      data object ToRecommendation : NavigationEffect()
    }

    /**
     * A plain class, so two effects holding the same exception are not equal by value.
     */
    class ShowErrorEffect(val exception: ApiException) : SuccessEffect()
  }

  /**
   * A data-free singleton, so the screen state never changes.
   */
  object SuccessUiState : UiState
}
