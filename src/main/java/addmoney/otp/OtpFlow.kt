/*
 * Defines the state, incoming events and one-off effects for an OTP confirmation step, with no
 * logic of its own. Intents carry the account and charge together with either a bank session or a
 * web session. Effects return these values for retry, error, success or failure outcomes, and a
 * separate wrapper carries API errors. State holds only a loading flag, the same value the Loading
 * intent carries.
 */
package addmoney.otp

import app.error2.ApiException
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.BankSession
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

class OtpFlow {

    /**
     * Defaults to false, so a freshly built State shows no loader.
     */
    data class State(val isLoading: Boolean = false) : UiState

    sealed class Intent : UiEvent {
        /**
         * Only submission carries a BankSession and the geofence flag; the failure and retry
         * intents carry a WebSession instead.
         */
        data class OtpSubmitted(
            val account: Account,
            val charge: Charge,
            val bankSession: BankSession,
            val enableGeofence: Boolean,
        ) : Intent()

        data class OtpLoadingFailed(
            val account: Account,
            val charge: Charge,
            val webSession: WebSession
        ) : Intent()

        data class Retry(
            val account: Account,
            val charge: Charge,
            val webSession: WebSession
        ) : Intent()

        object GoBack : Intent()
        object Cancel : Intent()
        object Close : Intent()
        data class Loading(val isLoading: Boolean) : Intent()
    }

    sealed class Effect : UiEffect {
        sealed class OtpEffect : Effect() {
            object Idle : OtpEffect()
            object Dismiss : OtpEffect()
            data class RetryOtpInput(
                val account: Account,
                val charge: Charge,
                val webSession: WebSession
            ) : OtpEffect()

            data class ToOtpError(
                val account: Account,
                val charge: Charge,
                val webSession: WebSession,
            ) : OtpEffect()

            /**
             * The time is kept as a String, so this class does no parsing or formatting of it.
             */
            data class ToSuccess(val account: Account, val charge: Charge, val time: String) : OtpEffect()
            data class ToFail(val account: Account, val charge: Charge, val time: String) : OtpEffect()
        }

        /**
         * GenericError sits outside OtpEffect, so a when over OtpEffect alone does not cover it.
         */
        data class GenericError(val exception: ApiException) : Effect()
    }
}
