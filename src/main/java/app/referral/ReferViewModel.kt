/*
 * Drives the referral screen: each event first launches analytics tracking, then either stores the
 * typed code or submits it. The typed code and a flag for whether it is a valid phone number live
 * in Compose state outside the contract State. Submission sets isLoading, calls the repository,
 * and on either outcome resets the form before emitting a navigation or error effect.
 */
package app.referral

import app.common.DispatcherProvider
import app.common.isValidPhoneNumber
import javax.inject.Inject
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.result.Result
import app.model.Event
import com.prinonia.businessapp.referral.utils.ReferralEventType
import params.ReferralRequest2
import repository.ReferralRepository
import kotlinx.coroutines.launch
import logging.Logger
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class ReferViewModel @Inject constructor(
    private val referralRepository: ReferralRepository,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<ReferContract.Event, ReferContract.State, ReferContract.Effect>(dispatcherProvider.mainDispatcher()) {
    private var loading = mutableStateOf(false)
    val loadingState: State<Boolean>
        get() = derivedStateOf { loading.value }

    var referralCode by mutableStateOf("")

    override fun createInitialState(): ReferContract.State {
        return ReferContract.State()
    }

    override fun handleEvent(event: ReferContract.Event) {
        trackEvents(event)
        when (event) {
            is ReferContract.Event.Proceed -> submitReferral()
            is ReferContract.Event.Input -> {
                referralCode = event.inputValue
                // Re-evaluated on every keystroke, so the flag follows the latest text, not an
                // earlier valid entry.
                loading.value = referralCode.isValidPhoneNumber
            }
        }
    }

    private fun resetForm() {
        referralCode = ""
        loading.value = false
        // Flipping inputBoxKey gives the state a new value on every reset, even when nothing else
        // changed.
        updateState { copy(isLoading = false, inputBoxKey = !inputBoxKey) }
    }

    private fun submitReferral() {
        val request = ReferralRequest2(referralCode, "APP")
        viewModelScope.launch {
            updateState { copy(isLoading = true) }
            when (val result = referralRepository.refer(request)) {
                is Result.Success -> {
                    // Reset runs before the effect on both outcomes, so the cleared state is in
                    // place when it is handled.
                    resetForm()
                    setEffect { ReferContract.Effect.Navigation.ToSuccessScreen }
                }
                is Result.Failure -> {
                    resetForm()
                    setEffect { ReferContract.Effect.GenericError(result.exception) }
                }
            }
        }
    }

    /**
     * Sends analytics events for the UI events that are tracked
     * */
    private fun trackEvents(event: ReferContract.Event) {
        // Runs in its own coroutine on the IO dispatcher, so the event is handled without waiting
        // for tracking.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is ReferContract.Event.Proceed -> {
                    eventRepository.sendEvent(
                        Event(
                            ReferralEventType.Proceed.toString()
                        )
                    )
                }
                else -> Logger.i("$event is not required to track")
            }
        }
    }
}
