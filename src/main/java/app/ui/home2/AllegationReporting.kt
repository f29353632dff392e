/*
 * Groups the state, one-off effects and user events for a screen where a transaction is reported
 * under a chosen allegation type with a reason; events go in, state and effects come out.
 */
package app.ui.home2

import app.jalnenor.model.AllegationType
import app.jalnenor.model.TransactionReporting
import app.error2.ApiException
import com.prinonia.businessapp.reporting.ui.str.home.DataState
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class AllegationReporting {

    /**
     * The defaults describe the first render: still loading, no allegations, nothing selected, an
     * empty reason and Next disabled.
     */
    data class ReportState(
        val isLoading: Boolean = true,
        val dataState: DataState = DataState.INITIAL,
        var selectedAllegation: AllegationType? = null,
        val reason: String = "",
        val allegations: List<AllegationType> = listOf(),
        val enableNext: Boolean = false
    ) : UiState

    sealed class ReportEffect : UiEffect {

        sealed class Navigation : ReportEffect() {
            object Back : Navigation()
            object Close : Navigation()
            /**
             * Carries the report to the next screen.
             */
            data class ToFinalReport(val transactionReporting: TransactionReporting) : Navigation()
        }

        /**
         * Sent once as an effect rather than kept in the state.
         */
        data class GenericError(
            val exception: ApiException
        ) : ReportEffect()

    }

    sealed class ReportEvent : UiEvent {
        data class InputReason(val reason: String) : ReportEvent()
        data class SelectType(val allegationType: AllegationType) : ReportEvent()
        object Submit : ReportEvent()
        object Back : ReportEvent()
        object Retry : ReportEvent()
        object Dismiss : ReportEvent()
    }

}
