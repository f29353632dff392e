/*
 * Loads the submission-failed page for the partner code held in saved state, and turns user events
 * into navigation effects and analytics events. The init block fetches the page once. A success
 * marks the state loaded with that page, while a Failure result or any thrown exception becomes a
 * GenericError effect. Callers must supply the partner and session id through the two setters
 * before a back-to-home event arrives, because tracking reads both late-initialized fields.
 */
package app.di.error

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.di.error.SubmissionFailedContract.State
import app.di.error.SubmissionFailedContract.SubmissionFailedEffect
import app.di.error.SubmissionFailedContract.SubmissionFailedEffect.GenericError
import app.di.error.SubmissionFailedContract.SubmissionFailedEvent
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.model.Event
import app.qualifiers.GenericErrorMessage
import app.result.Result
import com.prinonia.businessapp.remittance.utils.RemittanceEventType
import kotlinx.coroutines.launch
import remit.model.Partner
import remittance.usecases.GetSubmissionFailedPageUseCase
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class SubmissionFailedViewModel @Inject constructor(
    private val getSubmissionFailedPageUseCase: GetSubmissionFailedPageUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<SubmissionFailedContract.SubmissionFailedEvent,
        SubmissionFailedContract.State,
        SubmissionFailedContract.SubmissionFailedEffect>(dispatcherProvider.mainDispatcher()) {

    /**
     * This field is late-initialized and only setPartner assigns it, so reading it first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var partner: Partner
    private lateinit var remittanceSessionId: String

    init {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            try {
                // If the partnerCode key is missing, checkNotNull throws IllegalStateException,
                // which the catch below turns into a generic error.
                val partnerCode: String = checkNotNull(savedStateHandle["partnerCode"])
                when (val response = getSubmissionFailedPageUseCase(partnerCode)) {
                    is Result.Success -> {
                        updateState { copy(isLoaded = true, failedPage = response.data) }
                    }
                    is Result.Failure -> {
                        setEffect {
                            GenericError(
                                response.data
                            )
                        }
                    }
                }
            } catch (exception: Exception) {
                // Any exception, including the missing-key case, yields an ApiException that uses
                // the injected generic message as both its message and its description.
                setEffect {
                    GenericError(
                        ApiException(
                            message = errorMessage,
                            desc = errorMessage
                        )
                    )
                }
            }
        }
    }

    private fun trackBackToHomeEvent() {
        // This runs on the IO dispatcher and returns at once, so the event write happens off the
        // main thread and the caller does not wait for it.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val eventName = RemittanceEventType.BackToHome.toString()

            val eventAttrs = buildMap {
                put("partner", partner.name)
                put("remittanceSessionId", remittanceSessionId)
            }

            setEventUseCase(Event(eventName, eventAttrs))
        }
    }

    override fun handleEvent(event: SubmissionFailedEvent) {
        when (event) {
            is SubmissionFailedEvent.BackToHomeEvent -> {
                trackBackToHomeEvent()
                // The navigation effect is set right away without waiting for tracking to finish,
                // so navigation never depends on the event being recorded.
                setEffect { SubmissionFailedEffect.NavigationEffect.BackToHomeEffect }
            }
        }
    }

    override fun createInitialState(): State {
        return State()
    }

    fun setPartner(partner: Partner) {
        this.partner = partner
    }

    fun setRemittanceSessionId(remittanceSessionId: String) {
        this.remittanceSessionId = remittanceSessionId
    }

}
