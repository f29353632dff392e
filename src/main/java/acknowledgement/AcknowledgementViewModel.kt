/*
 * Loads the acknowledgement page for the partner code held in saved state, and turns the screen's
 * two buttons into analytics events plus navigation effects. Loading starts in init on the main
 * dispatcher. A successful result replaces the state, while a failed result or any thrown
 * exception becomes a GenericError effect. Click handling reads the partner passed to setPartner,
 * and tracking runs on the IO dispatcher apart from the navigation effect.
 */
package acknowledgement

import app.result.Result
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout2.AcknowledgementPage
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.model.Event
import app.qualifiers.GenericErrorMessage
import com.prinonia.businessapp.remittance.utils.RemittanceEventType
import kotlinx.coroutines.launch
import remit.model.Partner
import remittance.usecases.GetAcknowledgementPageUseCase
import timber.log.Timber
import ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AcknowledgementViewModel @Inject constructor(
    private val getAcknowledgementPageUseCase: GetAcknowledgementPageUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<AcknowledgementContract.Event, AcknowledgementContract.State, AcknowledgementContract.Effect>(
    dispatcherProvider.mainDispatcher()
) {

    /**
     * Set only through setPartner and read by both tracking methods to fill each analytics event's
     * partner property.
     */
    private lateinit var partner: Partner

    init {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            try {
                // A missing partnerCode makes the !! throw, which the catch below reports as a
                // generic error.
                val partnerCode = savedStateHandle.get<String>("partnerCode")!!
                when (val result =
                    getAcknowledgementPageUseCase.invoke(partnerCode)) {
                    is Result.Success -> {
                        updateState { copy(isLoaded = true, acknowledgementPage = result.data) }
                    }
                    is Result.Failure -> {
                        setEffect {
                            AcknowledgementContract.Effect.GenericError(result.error)
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception's own message is not used; the injected generic text fills both
                // message and desc.
                setEffect {
                    AcknowledgementContract.Effect.GenericError(
                        ApiException(message = errorMessage, desc = errorMessage)
                    )
                }
            }
        }
    }

    private fun trackAcknowledgementAgreeEvent() {
        // Runs in its own coroutine, so handleEvent emits navigation without waiting for the event
        // to be stored.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val eventName = RemittanceEventType.Match.toString()
            // The map holds a single entry, partner mapped to partner.name, and is sent with the
            // Match event name.
            val properties = buildMap<String, Any> { put("partner", partner.name) }
            setEventUseCase.invoke(Event(eventName, properties))
        }
    }

    private fun trackDidNotMatchEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val eventName = RemittanceEventType.DidNotMatch.toString()
            val properties = buildMap<String, Any> { put("partner", partner.name) }
            setEventUseCase.invoke(Event(eventName, properties))
        }
    }

    /**
     * Each click first starts tracking and then emits a navigation effect: agree moves forward,
     * and did not match moves back.
     */
    override fun handleEvent(event: AcknowledgementContract.Event) {
        Timber.d("Remittance AcknowledgementViewModel event -> $event")
        when (event) {
            is AcknowledgementContract.Event.AgreeClicked -> {
                trackAcknowledgementAgreeEvent()
                setEffect {
                    AcknowledgementContract.Effect.NavigationEffect.NavigateNext
                }
            }
            is AcknowledgementContract.Event.DidNotMatchClicked -> {
                trackDidNotMatchEvent()
                setEffect {
                    AcknowledgementContract.Effect.NavigationEffect.NavigateBack
                }
            }
        }
    }

    override fun createInitialState(): AcknowledgementContract.State {
        // isLoaded stays false until the fetch succeeds, so the view can tell this initial page
        // from the fetched one.
        return AcknowledgementContract.State(
            isLoaded = false,
            acknowledgementPage = AcknowledgementPage("", "", "", "")
        )
    }

    /**
     * Must be called before any click reaches handleEvent, because the tracking coroutines read
     * the lateinit partner.
     */
    fun setPartner(partner: Partner) {
        this.partner = partner
    }

}
