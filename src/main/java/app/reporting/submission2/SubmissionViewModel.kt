/*
 * Drives a reporting form: at startup it restores a JalneNor draft from saved state, then loads
 * the transaction and photo-id type options. Each Input is applied to a copied jalneNor inside
 * state, or turned into an Outcome effect. Inputs that change reason, photoId or photoIdType then
 * recompute enableNext. Next sends a tracking event on the IO dispatcher and a submission on the
 * main dispatcher. A picked image is size-checked on the IO dispatcher before its path is stored.
 */
package app.reporting.submission2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.jalnenor.model.JalneNor
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.model.Event
import app.qualifiers.GenericErrorMessage
import app.shared.util.toMegabytes
import app.util5.FileManager
import com.prinonia.businessapp.reporting.util.SarEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import reporting.usecase.FetchJalneNorUseCase
import reporting.usecase.SubmitJalneNorUseCase
import ui.base.BaseViewModel

@HiltViewModel class SubmissionViewModel
@Inject
constructor(
    private val getJalneNorSettingsUseCase: FetchJalneNorUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val submitJalneNorUseCase: SubmitJalneNorUseCase,
    savedStateHandle: SavedStateHandle,
    private val fileManager: FileManager,
    @GenericErrorMessage private val genericErrorMessage: String,
    private val dispatcherProvider: DispatcherProvider
) :
    BaseViewModel<VerificationContract.Input, VerificationContract.State, VerificationContract.Outcome>(
        dispatcherProvider.mainDispatcher()
    ) {

    // Assigned only when the saved-state parse succeeds; reading it after a failed parse throws
    // UninitializedPropertyAccessException.
    lateinit var report: JalneNor

    init {
        try {
            // Both a missing "activity_reporting" entry and a null parse result throw here. The
            // catch then emits a generic error, leaves report unset and keeps the default
            // jalneNor in state.
            report = GsonHelper.fromJson(savedStateHandle["activity_reporting"]!!, JalneNor::class.java)!!
            updateState { copy(jalneNor = report) }
        } catch (ex: Exception) {
            setEffect {
                VerificationContract.Outcome.GenericError(
                    ApiException(
                        message = genericErrorMessage,
                        desc = genericErrorMessage
                    )
                )
            }
        }
        // Both calls run even when parsing failed, so options still load and enableNext is
        // computed from the default jalneNor.
        loadJalneNorSettings()
        updateSubmitEnabled()
    }

    // enableNext is not kept in step on its own; any handler that changes reason, photoId or
    // photoIdType must call this after its updateState. It needs a reason of at least 20
    // characters, and a non-blank photoId whenever a photoIdType is set. For example, a
    // 25-character reason with a photoIdType but a blank photoId gives false.
    private fun updateSubmitEnabled() = updateState {
        copy(
            enableNext = isDescriptionLongEnough() &&
                isAttachmentValid()
        )
    }

    /**
     * Has attachment remarks
     */
    private fun hasRemarks() = uiState.value.jalneNor.photoId.isNullOrBlank().not()

    /**
     * Has attachment
     */
    private fun hasAttachment() = uiState.value.jalneNor.photoIdType != null

    /**
     * Is valid attachment
     */
    private fun isAttachmentValid(): Boolean = hasAttachment().not() ||
        (hasAttachment() && hasRemarks())

    /**
     * Is description long enough
     */
    private fun isDescriptionLongEnough() = uiState.value.jalneNor.reason.length >= 20

    /**
     * Load activity reporting settings
     *
     */
    private fun loadJalneNorSettings() {
        // The use case is awaited inside the coroutine, and its result is written to state once it
        // returns.
        viewModelScope.launch(
            dispatcherProvider.mainDispatcher()
        ) {
            // Success replaces both option lists in state; Failure passes the use case's own
            // exception to GenericError, with no retry.
            when (val response = getJalneNorSettingsUseCase(Unit)) {
                is Result.Success -> {
                    updateState {
                        copy(
                            transactionTypes = response.data.transactionTypes,
                            photoIdTypes = response.data.photoIdTypes
                        )
                    }
                }
                is Result.Failure -> {
                    setEffect { VerificationContract.Outcome.GenericError(response.exception) }
                }
            }
        }
    }

    /**
     * Submit activity reporting
     *
     */
    private fun submitJalneNor() {
        viewModelScope.launch(
            dispatcherProvider.mainDispatcher()
        ) {
            // isLoading is cleared after the call whatever the result, so the loading flag only
            // covers the submission itself.
            updateState { copy(isLoading = true) }
            // The snapshot is read before the call, so edits made while the submission runs are
            // not sent.
            val jalneNor = uiState.value.jalneNor
            val result =
                submitJalneNorUseCase(jalneNor)
            updateState { copy(isLoading = false) }
            // A failed submission navigates home rather than emitting an error effect.
            when (result) {
                is Result.Success -> setEffect { VerificationContract.Outcome.Navigation.ToSuccess(result.data) }
                is Result.Failure -> setEffect { VerificationContract.Outcome.Navigation.ToHome }
            }
        }
    }

    /**
     * Track proceed event
     *
     */
    private fun trackProceedEvent() {
        // The attribute map holds transactionType only when one is selected; otherwise the event
        // goes out with an empty map.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    SarEventType.Proceed.toString(),
                    buildMap {
                        uiState.value.jalneNor.transactionType?.let {
                            put("transactionType", it.displayName)
                        }
                    }
                )
            )
        }
    }

    override fun createInitialState() = VerificationContract.State()

    // Each branch either edits jalneNor through updateState or emits one Outcome; only some
    // branches recompute enableNext.
    override fun handleEvent(event: VerificationContract.Input) {
        when (event) {
            is VerificationContract.Input.InputAccountHolderAddress -> updateState {
                copy(
                    jalneNor =
                        jalneNor.copy(accountHolderAddress = event.address)
                )
            }
            is VerificationContract.Input.SelectAccountHolderImage -> {
                // File access runs on the IO dispatcher, and the state or effect updates are made
                // from that coroutine.
                viewModelScope.launch(
                    dispatcherProvider.ioDispatcher()
                ) {
                    try {
                        fileManager.getFile(event.imageUri).run {
                            // Files whose size, as returned by toMegabytes, is 5 or more are
                            // rejected with an Idle effect, and state is left unchanged. A value
                            // of 4.9 is accepted.
                            if (length().toMegabytes() >= 5) {
                                setEffect { VerificationContract.Outcome.Idle }
                            } else {
                                // Both the picked uri and the resolved file path are stored, so
                                // the display and the report point at the same file.
                                updateState {
                                    copy(
                                        imageUri = event.imageUri,
                                        jalneNor =
                                            jalneNor.copy(accountHolderImagePath = path)
                                    )
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Any exception from getFile or the size check is reported as the generic
                        // error message.
                        setEffect {
                            VerificationContract.Outcome.GenericError(
                                ApiException(
                                    message = genericErrorMessage,
                                    desc = genericErrorMessage
                                )
                            )
                        }
                    }
                }
            }
            is VerificationContract.Input.InputAccountHolderName -> updateState {
                copy(
                    jalneNor =
                        jalneNor.copy(accountHolderName = event.name)
                )
            }
            VerificationContract.Input.Back -> setEffect { VerificationContract.Outcome.Navigation.ToExit }
            is VerificationContract.Input.InputAmount -> updateState {
                copy(
                    jalneNor =
                        jalneNor.copy(amount = event.amount.toDoubleOrNull() ?: 0.0)
                )
            }
            // Confirm only emits navigation to start; it does not submit or validate.
            VerificationContract.Input.Confirm -> setEffect { VerificationContract.Outcome.Navigation.ToStart }
            is VerificationContract.Input.SelectDob -> updateState {
                copy(
                    jalneNor =
                        jalneNor.copy(dateOfBirth = event.dob)
                )
            }
            VerificationContract.Input.Next -> {
                // Tracking and submission both read the current state, so they report the same
                // jalneNor unless it changes in between.
                trackProceedEvent()
                // The submission is launched right after tracking; the two coroutines run on
                // different dispatchers, and neither waits for the other.
                submitJalneNor()
            }
            is VerificationContract.Input.InputPhotoId -> {
                updateState { copy(jalneNor = jalneNor.copy(photoId = event.photoId)) }
                // Remarks decide attachment validity, so enableNext must be recomputed here.
                updateSubmitEnabled()
            }
            is VerificationContract.Input.SelectPhotoIdType -> {
                // Choosing the type that is already selected returns early, skipping both the
                // state copy and the enableNext recompute.
                if (uiState.value.jalneNor.photoIdType != null &&
                    uiState.value.jalneNor.photoIdType == event.photoIdType
                ) return
                updateState {
                    copy(
                        jalneNor =
                            jalneNor.copy(photoIdType = event.photoIdType)
                    )
                }
                updateSubmitEnabled()
            }
            is VerificationContract.Input.SelectTransactionType -> {
                // Same early return as for photo-id type. Transaction type does not affect
                // enableNext, so no recompute follows the update.
                if (uiState.value.jalneNor.transactionType != null &&
                    uiState.value.jalneNor.transactionType == event.transactionType
                ) return
                updateState {
                    copy(
                        jalneNor =
                            jalneNor.copy(transactionType = event.transactionType)
                    )
                }
            }
            is VerificationContract.Input.InputReason -> {
                updateState {
                    copy(
                        jalneNor =
                            jalneNor.copy(reason = event.reason)
                    )
                }
                // The reason length drives enableNext, so crossing the 20-character threshold in
                // either direction toggles the button.
                updateSubmitEnabled()
            }
        }
    }
}
