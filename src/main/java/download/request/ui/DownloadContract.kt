/*
 * Defines the messages for the statement download request screen. Events bring setup data and user
 * choices in, effects carry one-off navigation or error outcomes out, and state holds only a
 * loading flag.
 */
package download.request.ui

import app.error2.ApiException
import app.statement2.DownloadMetadata
import dy.Duration
import com.prinonia.businessapp.statement.domain.enums.StatementType
import java.util.Date
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class DownloadContract {

  sealed class DownloadEvent : UiEvent {
    data class Initialize(
      val statementType: StatementType,
      val remainingRequest: Int,
      val metadata: DownloadMetadata,
    ) : DownloadEvent()

    data class SelectDuration(val duration: Duration) : DownloadEvent()
    data class SelectStartDate(val date: Date) : DownloadEvent()
    data class SelectEndDate(val date: Date) : DownloadEvent()
    data object SubmitRequest : DownloadEvent()
    data object NavigateUp : DownloadEvent()
    data object OpenDrawer : DownloadEvent()
  }

  sealed class DownloadEffect : UiEffect {
    sealed class NavigationEffect : DownloadEffect() {
      data object NavigateUp : NavigationEffect()

      data object OpenDrawer : NavigationEffect()

      /**
       * The date range travels as an already formatted string, so the success page can show it
       * without formatting dates itself.
       */
      data class ToSuccessPage(
        val requestTime: Date,
        val dateRange: String,
      ) : NavigationEffect()
    }

    data class GenericError(val exception: ApiException) : DownloadEffect()
  }

  /**
   * Loading is the only state field, and it starts false.
   */
  data class DownloadState(
    val isLoading: Boolean = false
  ) : UiState
}
