package app.repository

import app.error2.ApiException
import app.finance.SavingsScheme
import app.home3.SavingsPageSettings
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SubmittedContract {
    sealed class SubmittedEffect : UiEffect {
        data class GenericError(val exception: ApiException) : SubmittedEffect()

        sealed class NavigationEffect : SubmittedEffect() {
            object NavigateBack : NavigationEffect()

            object NavigateHome : NavigationEffect()

            /**
             * The selected scheme id and the page settings travel together in this one effect.
             */
            data class ToSchemeSelection(
                val selectedSchemeId: String,
                val savingsPageSettings: SavingsPageSettings,
            ) : NavigationEffect()
        }
    }

    sealed class SubmittedEvent : UiEvent {
        object Dismiss : SubmittedEvent()

        object Retry : SubmittedEvent()

        data class SelectScheme(
            val versionCode: Int,
            val sessionId: String,
            val savingsScheme: SavingsScheme,
        ) : SubmittedEvent()
    }

    data class SubmittedState(val isLoading: Boolean = false) : UiState {
        /**
         * Replaces the generated toString, so logs show "State(isLoading=true)" rather than the
         * class name.
         */
        override fun toString(): String = "State(isLoading=$isLoading)"
    }
}
