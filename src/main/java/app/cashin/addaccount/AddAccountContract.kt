/*
 * Defines the add-account screen's UI contract. Event subtypes are UiEffect values that ask for
 * navigation. ViewAction subtypes are UiEvent values that carry user input, such as a typed number
 * or a chosen Bank. State starts with Next disabled.
 */
package app.cashin.addaccount

import ui.base.UiEffect
import ui.base.UiEvent
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank

class AddAccountContract {
    sealed class Event : UiEffect {
        sealed class NavigationEvent : Event() {
            object NavigateToNextEvent : NavigationEvent()
            object NavigateBackEvent : NavigationEvent()
            data class ToAccountInfo(val bank: Bank, val number: String) : NavigationEvent()
            data class ToTermsAndConditions(val bank: Bank) : NavigationEvent()
        }
    }

    sealed class ViewAction : UiEvent {
        data class ShowTermsAndConditions(val bank: Bank) : ViewAction()
        data class ChangeNumber(val number: String) : ViewAction()
        /**
         * Carries the bank only as a String name, unlike the other bank actions, which carry the
         * whole Bank.
         */
        data class FocusOnAccountInputBox(val bankName: String) : ViewAction()
        data class AddAccountInfo(val bank: Bank) : ViewAction()
        object ClickNextAction : ViewAction()
        object ScreenLoadedAction : ViewAction()
    }

    data class State(
        val enableNext: Boolean = false
    ) : ui.base.UiState
}
