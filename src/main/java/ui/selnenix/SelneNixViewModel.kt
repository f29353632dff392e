/*
 * Loads a page for the partner code passed in saved state as soon as the view model is created,
 * putting it into state or emitting an error effect. User events map to dismiss or complete
 * navigation effects. Completion also records a tracking event built from the partner and session
 * id, which the screen must supply through the two setters first.
 */
package ui.selnenix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.result.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.model.Event as TrackingEvent
import app.qualifiers.GenericErrorMessage
import com.prinonia.businessapp.remittance.utils.RemittanceEventType
import javax.inject.Inject
import kotlinx.coroutines.launch
import remit.model.Partner
import remittance.usecases.GetSelneNixPageUseCase
import ui.base.BaseViewModel
import ui.selnenix.SelneNixContract.Effect
import ui.selnenix.SelneNixContract.Event
import ui.selnenix.SelneNixContract.State

@HiltViewModel
class SelneNixViewModel @Inject constructor(
    private val getSelneNixPageUseCase: GetSelneNixPageUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Event, State, Effect>(dispatcherProvider.mainDispatcher()) {

    /**
     * Both fields are read only by the tracking call, and reading either before its setter runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var remittanceSessionId: String
    private lateinit var partner: Partner

    init {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            try {
                // A missing partnerCode makes the non-null assertion throw, which the catch below
                // turns into a generic error effect.
                val partnerCode: String = savedStateHandle.get<String>("partnerCode")!!

                when (val result = getSelneNixPageUseCase(partnerCode)) {
                    is Result.Success -> updateState { copy(selneNixPage = result.data) }
                    is Result.Failure -> setEffect { Effect.GenericError(result.data) }
                }
            } catch (e: Exception) {
                // Any exception in the load, including the one above, is reported with the
                // injected message as both message and description.
                setEffect { Effect.GenericError(ApiException(message = errorMessage, desc = errorMessage)) }
            }
        }
    }

    override fun createInitialState(): State {
        return State()
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.OnSelneNix -> setEffect { Effect.NavigationEffect.Dismiss }
            is Event.OnComplete -> {
                // Tracking runs in its own coroutine, so the Complete effect is emitted without
                // waiting for the event to be stored.
                trackSelneNixEvent()
                setEffect { Effect.NavigationEffect.Complete }
            }
        }
    }

    fun setPartner(partner: Partner) {
        this.partner = partner
    }

    fun setRemittanceSessionId(remittanceSessionId: String) {
        this.remittanceSessionId = remittanceSessionId
    }

    private fun trackSelneNixEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val type = RemittanceEventType.SelneNix.toString()
            val data = buildMap {
                put("partner", partner.name)
                put("remittanceSessionId", remittanceSessionId)
            }
            setEventUseCase(
                TrackingEvent(
                    type = type,
                    data = data
                )
            )
        }
    }
}
