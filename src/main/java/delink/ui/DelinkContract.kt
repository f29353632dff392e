/*
 * Describes the unlink screen's contract: one ConfirmDelink action carrying the Account, a State
 * with only a loading flag, and effects for errors or navigation.
 */
package delink.ui

import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class DelinkContract {

    data class State(
        val isLoading: Boolean = false
    ) : UiState

    sealed class DelinkAction : UiEvent {
        data class ConfirmDelink(val account: Account) : DelinkAction()
    }

    sealed class DelinkEffect : UiEffect {
        data class GenericError(val exception: ApiException) : DelinkEffect()

        /**
         * Sealed, so handlers can match both navigation targets exhaustively.
         */
        sealed class DelinkNavigation : DelinkEffect() {
            object NavigateToHomeScreen : DelinkNavigation()
            object NavigateBack : DelinkNavigation()
        }
    }

}
