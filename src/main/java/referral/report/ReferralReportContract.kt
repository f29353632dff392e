/*
 * Defines the report screen's contract: an immutable State the screen renders, the ReportAction
 * events it sends in, and ReportError effects for failures.
 */
package referral.report

import app.error2.ApiException
import com.prinonia.businessapp.referral.ui.report.DataState
import com.prinonia.businessapp.referral.ui.report.Filter
import model.ReferralReport
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class ReferralReportContract {

    /**
     * The defaults describe the screen before any load: not loading, INITIAL data, the
     * current-month filter and a report built from zeros.
     */
    data class State(
        val isLoading: Boolean = false,
        val dataState: DataState = DataState.INITIAL,
        val selectedFilter: Filter = Filter.CurrentMonth,
        val referralReport: ReferralReport = ReferralReport(0, 0, ""),
    ) : UiState

    /**
     * Events sent in from the screen; SelectFilter carries the newly chosen filter.
     */
    sealed class ReportAction : UiEvent {
        data object Initialize : ReportAction()
        data class SelectFilter(
            val selectedFilter: Filter,
        ) : ReportAction()
    }

    sealed class ReportError : UiEffect {

        /**
         * Keeps the ApiException that caused the error together with the effect.
         */
        data class GenericError(
            val exception: ApiException,
        ) : ReportError()
    }
}
