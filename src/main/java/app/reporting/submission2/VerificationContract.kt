/*
 * Defines the screen's contract: an immutable State snapshot, the Input events a user can send,
 * and one-off Outcome effects. Input and Outcome are sealed, so a when over either can be
 * exhaustive.
 */
package app.reporting.submission2

import android.net.Uri
import app.jalnenor.model.JalneNor
import app.jalnenor.model.TransactionType
import app.jalnenor.model.PhotoIdType
import app.error2.ApiException
import java.util.Date
import ui.base.UiEffect
import ui.base.UiEvent
import ui.base.UiState

object VerificationContract {

    /**
     * Every field has a default, so State() gives the starting screen. As a data class it is
     * changed with copy(), which keeps the other fields.
     */
    data class State(
        val isLoading: Boolean = false,
        val jalneNor: JalneNor = JalneNor(
                accountNumber = "",
                allegationType = null,
                reason = ""
            ),
        val transactionTypes: List<TransactionType> = emptyList(),
        val photoIdTypes: List<PhotoIdType> = emptyList(),
        val imageUri: Uri? = null,
        val enableNext: Boolean = false
    ): UiState

    /**
     * Text, selection and date inputs carry their new value as a payload.
     */
    sealed class Input: UiEvent {
        data class SelectTransactionType(val transactionType: TransactionType): Input()
        data class SelectPhotoIdType(val photoIdType: PhotoIdType): Input()
        data class InputAmount(val amount: String): Input()
        data class InputAccountHolderName(val name: String): Input()
        data class InputAccountHolderAddress(val address: String): Input()
        data class SelectAccountHolderImage(val imageUri: Uri): Input()
        data class InputPhotoId(val photoId: String): Input()
        data class SelectDob(val dob: Date): Input()
        data class InputReason(val reason: String): Input()

        /**
         * These are singleton objects because they carry no payload, so one instance serves every
         * send.
         */
        object Next: Input()
        object Back: Input()
        object Confirm: Input()
    }

    sealed class Outcome: UiEffect{
        /**
         * Navigation is itself sealed, so its four destinations can be matched apart from
         * GenericError and Idle.
         */
        sealed class Navigation: Outcome() {
            data class ToSuccess(val referenceId: String): Navigation()
            object ToStart: Navigation()
            object ToHome: Navigation()
            object ToExit: Navigation()
        }

        /**
         * GenericError wraps the ApiException unchanged.
         */
        data class GenericError(val exception: ApiException): Outcome()
        object Idle: Outcome()
    }
}
