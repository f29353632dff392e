/*
 * Groups one Loading state, a single default Idle event, and a Result effect that is either
 * Success carrying an action link or an error wrapping an ApiException.
 */
package agentstatus

import app.error2.ApiException
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class AgentStatusContract {
    object Loading : UiState

    sealed class Idle : UiEvent {
        object DefaultIdle : Idle()
    }

    sealed class Result : UiEffect {
        sealed class SuccessResult(): Result() {
            data class Success(val actionLink: String) : SuccessResult()
        }

        data class ErrorResult(val error: ApiException) : Result()
    }
}
