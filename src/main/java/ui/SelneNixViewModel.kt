/*
 * Reads the screen's inputs once, at construction, from saved navigation arguments. The user,
 * amount and label go into State. The type, PIN and geofence values are kept in private fields.
 * Each incoming event is first logged through the event use case on the IO dispatcher. It is then
 * turned into an effect: Dismissed on close, or ToProcessing on submit, which combines the current
 * state with the private fields.
 */
package ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.GsonHelper
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.error2.NavigationArgsException
import app.model.Event
import app.model.Geofence
import app.model.User2
import app.qualifiers.GenericErrorMessage
import com.prinonia.businessapp.b2b.request.utils.GarteNexEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class SelneNixViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<SelneNixContract.Event, SelneNixContract.State, SelneNixContract.Effect>
    (dispatcherProvider.mainDispatcher()) {

    /**
     * These fields are assigned only if every argument read before them succeeded. SubmitClicked
     * and trackEvents read them, so both rely on init having completed without error.
     */
    private lateinit var _requestType: String
    private lateinit var _eventType: String
    private lateinit var _pinNonce: String
    private lateinit var _encryptedPin: String
    private lateinit var _geofence: Geofence

    init {
        // Missing or malformed navigation arguments are reported as a generic error
        try {
            // The user and the geofence arrive as JSON strings decoded with Gson. Each `!!` turns
            // a missing key or a null decode into an exception, which the catch below handles.
            val user =
                GsonHelper.fromJson(savedStateHandle.get<String>("USER")!!, User2::class.java)!!
            val requestLabel = savedStateHandle.get<String>("REQUEST_LABEL")!!
            val inputAmount = savedStateHandle.get<String>("INPUT_AMOUNT")!!
            _geofence = GsonHelper.fromJson(savedStateHandle.get<String>("GEO_FENCE")!!, Geofence::class.java)!!
            _requestType = savedStateHandle.get<String>("REQUEST_TYPE")!!
            _eventType = savedStateHandle.get<String>("EVENT_TYPE")!!
            _pinNonce = savedStateHandle.get<String>("PIN_NONCE")!!
            _encryptedPin = savedStateHandle.get<String>("ENCRYPTED_PIN")!!

            updateState {
                copy(
                    user = user,
                    inputAmount = inputAmount.toDouble(),
                    title = requestLabel
                )
            }
        } catch (e: Exception) {
            // The injected generic message is used as both description and message. State keeps
            // the defaults from createInitialState.
            setEffect {
                SelneNixContract.Effect.GenericError(
                    NavigationArgsException(desc = errorMessage, message = errorMessage)
                )
            }
        }
    }


    override fun createInitialState(): SelneNixContract.State {
        return SelneNixContract.State()
    }

    override fun handleEvent(event: SelneNixContract.Event) {
        // Tracking is launched before the effect is set, but it runs asynchronously on the IO
        // dispatcher, so it may finish after navigation.
        event.trackEvents()

        when (event) {
            is SelneNixContract.Event.CloseClicked -> {
                setEffect { SelneNixContract.Effect.Navigation.Dismissed }
            }

            is SelneNixContract.Event.SubmitClicked -> {
                setEffect {
                    SelneNixContract.Effect.Navigation.ToProcessing(
                        requestType = _requestType,
                        requestLabel = uiState.value.title,
                        eventType = _eventType,
                        user = uiState.value.user,
                        inputAmount = uiState.value.inputAmount.toString(),
                        pinNonce = _pinNonce,
                        encryptedPin = _encryptedPin,
                        geofence = _geofence
                    )
                }
            }
        }
    }

    private fun SelneNixContract.Event.trackEvents() {
        viewModelScope.launch(
            dispatcherProvider.ioDispatcher()
        ) {
            // Inside launch, `this` is the coroutine scope, so the event is reached through the
            // labelled receiver.
            when (this@trackEvents) {
                is SelneNixContract.Event.SubmitClicked -> {
                    Event(
                        type = GarteNexEventType.SelneNix.toString(),
                        data = buildMap {
                            // Both events log _eventType under the key "requestType", not
                            // _requestType.
                            put("requestType", _eventType)
                        }
                    ).also { setEventUseCase(it) }
                }

                is SelneNixContract.Event.CloseClicked -> {
                    Event(
                        type = GarteNexEventType.Close.toString(),
                        data = buildMap {
                            put("requestType", _eventType)
                        }
                    ).also { setEventUseCase(it) }
                }
            }
        }
    }
}
