/*
 * Reads the payment inputs from saved navigation arguments and makes one B2B payment call through
 * the use case. It turns the outcome into a single effect for the screen. Work starts in init, so
 * creating the view model triggers the payment and no event drives it. Success leads to navigation
 * with the returned time, failure leads to PIN input, and unreadable arguments lead to an Error
 * effect.
 */
package b2b.processing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.result.Result
import app.error2.NavigationArgsException
import app.model.Geofence
import app.model.User2 as User
import app.payment.GarteNexParam
import app.payment.GarteNexUseCase
import app.qualifiers.GenericErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.base.BaseViewModel

/**
 * View Model for Processing Screen.
 * Calls single B2B payment endpoint by passing all necessary payload attributes.
 * Receives the response of B2B payment and renders the respective screen.
 */
@HiltViewModel
class ProcessingViewModel @Inject constructor(
    private val garteNexUseCase: GarteNexUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel<ProcessingContract.Load, ProcessingContract.Idle, ProcessingContract.Effect>(
        dispatcher = dispatcherProvider.mainDispatcher()
    ) {
    /**
     * Only init assigns these, from navigation arguments. If init fails part-way, the rest stay
     * unset, which is why the payment call runs only after every one has been read.
     */
    private lateinit var _user: User
    private lateinit var geoFence: Geofence
    private lateinit var _requestType: String
    private lateinit var _requestLabel: String
    private lateinit var _eventType: String
    private lateinit var _inputAmount: String
    private lateinit var _pinNonce: String
    private lateinit var _encryptedPin: String

    init {
        // A missing key or a null parse result throws at its !!. The catch turns that into an
        // Error effect built from the injected message, so callGarteNex never runs on incomplete
        // arguments.
        try {
            _user = GsonHelper.fromJson(
                savedStateHandle.get<String>("USER")!!,
                User::class.java
            )!!
            geoFence = GsonHelper.fromJson(savedStateHandle.get<String>("GEO_FENCE")!!, Geofence::class.java)!!
            _requestType = savedStateHandle["REQUEST_TYPE"]!!
            _requestLabel = savedStateHandle["REQUEST_LABEL"]!!
            _eventType = savedStateHandle["EVENT_TYPE"]!!
            _inputAmount = savedStateHandle["INPUT_AMOUNT"]!!
            _pinNonce = savedStateHandle["PIN_NONCE"]!!
            _encryptedPin = savedStateHandle["ENCRYPTED_PIN"]!!
            callGarteNex()
        } catch (exception: Exception) {
            setEffect {
                ProcessingContract.Effect.Error(
                    exception = NavigationArgsException(
                        desc = errorMessage,
                        message = errorMessage
                    )
                )
            }
        }
    }

    override fun createInitialState(): ProcessingContract.Idle = ProcessingContract.Idle

    private fun callGarteNex() {
        // The coroutine is tied to the view model scope, so it is cancelled if the view model is
        // cleared before the use case returns.
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val param = GarteNexParam(_user, _inputAmount, _pinNonce, _encryptedPin, _requestType)
            when (val result = garteNexUseCase(param)) {
                is Result.Success -> {
                    // The success payload is passed on as the time string. The label, event type
                    // and amount come from the arguments unchanged.
                    setEffect {
                        ProcessingContract.Effect.Navigation.ToSuccess(
                            requestLabel = _requestLabel,
                            eventType = _eventType,
                            user = _user,
                            inputAmount = _inputAmount,
                            time = result.data
                        )
                    }
                }
                is Result.Failure -> setEffect {
                    // Every failure result, whatever its cause, sends the user back to PIN input
                    // with that error instead of emitting an Error effect.
                    ProcessingContract.Effect.Navigation.ToPinInput(result.error)
                }
            }
        }
    }

    /**
     * A method that runs when user interact with UI(generates an Event.)
     *
     * @param event the UI event which needs to be handled.
     */
    override fun handleEvent(event: ProcessingContract.Load) {
        // Load needs no handling here because the payment call already started in init.
        Timber.i("No events to handle")
    }
}
