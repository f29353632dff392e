/*
 * Defines the message types for a nominee form screen. NomineeInput events carry user actions and
 * field edits, each edit tied to a Widget. NomineeEffect carries one-off outcomes such as errors
 * and navigation. NomineeState holds the data the screen keeps showing.
 */
package app.di.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.error2.ApiException
import app.finance.Product
import app.home3.Option
import java.util.Date
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import widget.Widget

class NomineeUiModels {
  sealed class NomineeInput : UiEvent {

    object ContinueEvent : NomineeInput()
    object BackEvent : NomineeInput()
    object RetryEvent : NomineeInput()
    object DismissEvent : NomineeInput()

    data class InitData(
      val sessionId: String, val product: Product, val widgets: List<Widget>
    ) : NomineeInput()

    data class TextInput(val widget: Widget, val input: String) : NomineeInput()
    data class DateInput(val widget: Widget, val date: Date) : NomineeInput()
    data class DropDownInput(val widget: Widget, val option: Option) : NomineeInput()
  }

  sealed class NomineeEffect : UiEffect {

    data class GenericError(val exception: ApiException) : NomineeEffect()

    /**
     * Nesting lets a handler match all navigation effects apart from GenericError.
     */
    sealed class NavigationEffect : NomineeEffect() {
      object NavigateBack : NavigationEffect()
      object NavigateHome : NavigationEffect()
      data class ToSummaryScreen(
        val summary: Map<String, String>, val nomineeInfo: Map<String, String>
      ) : NavigationEffect()
    }
  }

  /**
   * Because canProceed is a MutableState held by reference, copy() shares the same holder. Writing
   * to it recomposes readers without producing a new state object.
   */
  data class NomineeState(
    val isLoading: Boolean = false,
    val canProceed: MutableState<Boolean> = mutableStateOf(false),
    val genericInputMap: Map<String, String> = mutableMapOf()
  ) : UiState
}
