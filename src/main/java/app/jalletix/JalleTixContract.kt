/*
 * Defines the screen state, the two user events and the effects exchanged between a delink screen
 * and its view model; both events carry the Account they act on.
 */
package app.jalletix

import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class JalleTixContract {
    data class State(
        val isLoading: Boolean = false
    ) : UiState

    sealed class DelinkEvent : UiEvent {
        data class Cancel(val account: Account) : DelinkEvent()
        data class Proceed(val account: Account) : DelinkEvent()
    }

    sealed class DelinkEffect : UiEffect {
        /**
         * Only ToLoading passes the account on; Idle carries no data.
         */
        sealed class Transition : DelinkEffect() {
            object Idle : Transition()
            data class ToLoading(val account: Account) : Transition()
        }
    }

}
