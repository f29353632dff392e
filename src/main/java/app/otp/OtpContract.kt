/*
 * Describes an OTP screen as a contract: a state holding only a loading flag, the actions the
 * screen accepts and the navigation effects it can emit. Submitting an OTP carries a BankSession,
 * while the failure and retry actions carry a WebSession, each alongside the same bank, number and
 * title.
 */
package app.otp

import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession

class OtpContract {
    data class State(
        val isLoading: Boolean = false
    ) : UiState

    /**
     * Actions with a payload are data classes, so equal payloads compare equal; the actions
     * without one are singleton objects.
     */
    sealed class Action : UiEvent {
        data class Loading(val isLoading: Boolean) : Action()
        object Dismiss : Action()
        object Cancel : Action()
        data class OtpSubmitted(
            val bank: Bank,
            val number: String,
            val title: String,
            val bankSession: BankSession
        ) : Action()

        data class OtpLoadingFailed(
            val bank: Bank,
            val number: String,
            val title: String,
            val webSession: WebSession
        ) : Action()

        data class Retry(
            val bank: Bank,
            val number: String,
            val title: String,
            val webSession: WebSession
        ) : Action()
    }

    sealed class Effect : UiEffect {
        sealed class Navigation : Effect() {
            object Close : Navigation()
            object Back : Navigation()
            /**
             * ToSuccess and ToFail carry a time string rather than any session.
             */
            data class ToSuccess(val bank: Bank, val number: String, val title: String, val time: String) : Navigation()
            data class ToFail(val bank: Bank, val number: String, val title: String, val time: String) : Navigation()
            /**
             * ToOtpError and RetryOtpInput have the same four fields as OtpLoadingFailed and
             * Retry.
             */
            data class ToOtpError(val bank: Bank, val number: String, val title: String, val webSession: WebSession) : Navigation()
            data class RetryOtpInput(val bank: Bank, val number: String, val title: String, val webSession: WebSession) : Navigation()
        }
    }
}
