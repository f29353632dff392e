/*
 * Groups the message types for one screen. Action values are UiEvent inputs, State is the UiState
 * snapshot, and Effect values are UiEffect outputs: an ApiException error or a navigation step.
 * All are sealed or data types, so a when over them can be exhaustive.
 */
package app.reporting.state

import app.jalnenor.model.JalneNor
import app.jalnenor.model.AllegationType
import app.error2.ApiException
import com.prinonia.businessapp.reporting.ui.sar.home.DataState
import java.util.Date
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class SarStates {
    sealed class Effect : UiEffect {
        data class GenericError(val exception: ApiException) : Effect()

        sealed class Navigation : Effect() {
            data class ToSubmission(val jalneNor: JalneNor) : Navigation()
            object Back : Navigation()
            object Close : Navigation()
        }
    }

    sealed class Action : UiEvent {
        data class InputAccountNumber(val accountNumber: String) : Action()
        object Confirm : Action()
        object Cancel : Action()
        object Retry : Action()
        object Dismiss : Action()
        data class SelectTransactionDate(val transactionDate: Date) : Action()
        data class SelectType(val allegationType: AllegationType) : Action()
    }

    /**
     * Every field has a default, so State() starts with isLoading false, DataState.INITIAL, no
     * allegations, a JalneNor with empty account number and reason and null allegation type, and
     * enableNext false.
     */
    data class State(
        val isLoading: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val allegations: List<AllegationType> = emptyList(),
        val jalneNor: JalneNor = JalneNor(accountNumber = "", allegationType = null, reason = ""),
        val enableNext: Boolean = false,
    ) : UiState
}
