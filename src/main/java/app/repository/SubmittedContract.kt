/*
 * Groups the screen contract's types: the UI events it receives, the one-shot effects it emits and
 * its state. Effects are either a generic API error or a navigation.
 */
package app.repository

import app.error2.ApiException
import app.finance.SavingsScheme
import app.home3.SavingsPageSettings
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SubmittedContract {
    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()

        /**
         * Navigation effects share this parent, so a handler can match all of them in one branch.
         */
        sealed class Navigation : Effect() {
            object Finish : Navigation()

            object Dismiss : Navigation()

            data class ToSchemeSelection(
                val nextPage: String,
                val pageSettings: SavingsPageSettings,
            ) : Navigation()
        }
    }

    sealed class Event : UiEvent {
        object BackToHome : Event()

        object Close : Event()

        data class SelectScheme(
            val version: Int,
            val session: String,
            val scheme: SavingsScheme,
        ) : Event()
    }

    /**
     * The loading flag defaults to false, and toString prints it under the shorter name State.
     */
    data class SubmittedState(val isLoading: Boolean = false) : UiState {
        override fun toString(): String = "State(isLoading=$isLoading)"
    }
}
