/*
 * Drives a PIN entry screen. It reads its navigation arguments from the saved state, runs a
 * pre-initialisation step, and passes each typed digit to an encryption use case while counting
 * digits in the UI state. Intents arrive through handleEvent, which first launches analytics
 * tracking on the IO dispatcher and then updates state or emits effects. Proceed or Done starts a
 * geofence check through a GeofenceManagerImpl. Only a successful geofence leads to fetching the
 * encrypted PIN and emitting the ToSelneNix action, and a failure at any step surfaces as a
 * GenericError effect.
 */
package pin.input

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.GeofenceManager
import app.common.GeofenceManagerImpl
import app.common.GsonHelper
import app.domain.usecases.EncryptDigitUseCase
import app.domain.usecases.GetEncryptedPinUseCase
import app.domain.usecases.GetGeofenceUseCase
import app.domain.usecases.GetLocationUseCase
import app.domain.usecases.PreInitUseCase
import app.domain.usecases.ResetEncryptionUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.NavigationArgsException
import app.error2.ApiException
import app.error2.PreInitException
import app.model.Event
import app.model.Geofence
import app.model.User2 as User
import pin.input.PinContract.Effect
import pin.input.PinContract.Effect.Action
import pin.input.PinContract.Effect.GenericError
import pin.input.PinContract.Intent2 as Intent
import pin.input.PinContract.State
import app.qualifiers.GenericErrorMessage
import app.result.Result
import com.prinonia.businessapp.b2b.request.utils.GarteNexEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

/**
 * Implements GeofenceManager by forwarding both of its suspend methods to geofenceFetcher, and
 * hands the main dispatcher to the base class.
 */
@HiltViewModel
class PinInputViewModel @Inject constructor(
    private val preInitUseCase: PreInitUseCase,
    private val resetEncryptionUseCase: ResetEncryptionUseCase,
    private val encryptDigitUseCase: EncryptDigitUseCase,
    private val getEncryptedPinUseCase: GetEncryptedPinUseCase,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val getGeofenceUseCase: GetGeofenceUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Intent, State, Effect>(dispatcherProvider.mainDispatcher()), GeofenceManager {

    /**
     * Built here from the same location and geofence use cases the view model receives, and shared
     * by the geofence check and the early location fetch.
     */
    private val geofenceFetcher = GeofenceManagerImpl(getCurrentLocationUseCase, getGeofenceUseCase)

    /**
     * Assigned only in init from navigation arguments, and read later when building the navigation
     * effect and the analytics events.
     */
    private lateinit var requestType: String
    private lateinit var eventType: String

    init {
        try {
            with(savedStateHandle) {
                val user = requireNotNull(get<String>("USER")).let {
                    requireNotNull(GsonHelper.fromJson(it, User::class.java))
                }

                val inputAmount = requireNotNull(get<String>("INPUT_AMOUNT"))
                val title = requireNotNull(get<String>("REQUEST_LABEL"))
                requestType = requireNotNull(get<String>("REQUEST_TYPE"))
                eventType = requireNotNull(get<String>("EVENT_TYPE"))

                updateState {
                    copy(
                        user = user,
                        title = title,
                        amountInputValue = inputAmount.toDouble()
                    )
                }

                // Reached only after all arguments parse, so pre-initialisation never runs for a
                // screen with bad arguments.
                callPreInit()
            }
        } catch (e: Exception) {
            // Covers any failure in the block, including a USER string that parses to null, by
            // emitting one navigation-argument error carrying the injected message.
            setEffect {
                GenericError(
                    NavigationArgsException(
                        message = genericErrorMessage,
                        desc = genericErrorMessage
                    )
                )
            }
        }
    }

    // To fetch geoFence along with encrypted PIN
    private fun fetchGeofence(enableGeofence: Boolean) = viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
        // The three lambdas map loading onto isLoading, a fetched geofence onto the encrypted-PIN
        // request, and a failure onto a GenericError effect.
        fetchGeofenceStatus(
            enableGeofence,
            { updateState { copy(isLoading = it) } },
            { fetchEncryptedPin(it) },
            { setEffect { GenericError(it) } }
        )
    }

    // To fetch encrypted PIN along with the nonce or VID
    private fun fetchEncryptedPin(geofence: Geofence) = viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
        // On success the effect combines the request details kept in state with the nonce and
        // encrypted PIN from the use case and the geofence just fetched.
        when (val result = getEncryptedPinUseCase(Unit)) {
            is Result.Success -> {
                setEffect {
                    Action.ToSelneNix(
                        requestType = requestType,
                        requestLabel = uiState.value.title,
                        eventType = eventType,
                        user = uiState.value.user,
                        inputAmount = uiState.value.amountInputValue,
                        pinNonce = result.data.pinNonce,
                        encryptedPin = result.data.encryptedPin,
                        geofence = geofence
                    )
                }
            }
            is Result.Failure -> setEffect { GenericError(result.exception) }
        }
    }

    private fun handlePinInput(input: Intent.Pin.InputPin) {
        // Accepts at most five digits. At a count of 4 a fifth digit is taken, and at 5 further
        // input is ignored, though the lock is still refreshed.
        if (uiState.value.digitCount.value < 5) {
            viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                // The digit is kept by the encryption use case, so only a failure needs handling
                // here.
                when (encryptDigitUseCase(input.digit)) {
                    is Result.Failure -> {
                        setEffect { GenericError(PreInitException(message = genericErrorMessage)) }
                    }
                    else -> {
                        timber.log.Timber.d("Nothing to do, because it's storing in encryption repository")
                    }
                }
            }
            // Runs right after the coroutine is launched rather than after encryption finishes, so
            // the count tracks taps, not confirmed stored digits.
            incrementDigitCount()
        }
        refreshPinLock()
    }

    private fun incrementDigitCount() {
        // digitCount is a mutable holder inside the state, changed in place rather than through an
        // updateState copy.
        uiState.value.digitCount.value = uiState.value.digitCount.value + 1
    }

    private fun resetEncryption() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            resetEncryptionUseCase(Unit)
        }
    }

    /**
     * Proceeding is enabled from four digits, so with a count of three one more digit turns
     * canProceed true.
     */
    private fun refreshPinLock() = updateState { copy(canProceed = digitCount.value >= 4) }

    private fun trackEvent(event: Intent) {
        // The when runs inside the launched IO coroutine, so handleEvent goes on to handle the
        // intent without waiting for setEventUseCase to finish.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                Intent.Back -> {
                    val eventType = GarteNexEventType.NavigateBack.toString()
                    val eventDataMap = buildMap { put("requestType", this@PinInputViewModel.eventType) }
                    val eventData = Event(eventType, eventDataMap)
                    setEventUseCase(eventData)
                }
                Intent.Cancel -> {
                    val eventType = GarteNexEventType.OpenDrawer.toString()
                    val eventDataMap = buildMap { put("requestType", this@PinInputViewModel.eventType) }
                    val eventData = Event(eventType, eventDataMap)
                    setEventUseCase(eventData)
                }
                is Intent.Pin.Done -> {
                    val eventType = GarteNexEventType.Done.toString()
                    val eventDataMap = buildMap { put("requestType", this@PinInputViewModel.eventType) }
                    val eventData = Event(eventType, eventDataMap)
                    setEventUseCase(eventData)
                }
                is Intent.Proceed -> {
                    val eventType = GarteNexEventType.Proceed.toString()
                    val eventDataMap = buildMap { put("requestType", this@PinInputViewModel.eventType) }
                    val eventData = Event(eventType, eventDataMap)
                    setEventUseCase(eventData)
                }
                else -> timber.log.Timber.i("$event is not required to track")
            }
        }
    }

    fun callPreInit() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            updateState { copy(isLoading = true) }
            // isLoading is set before the call and cleared on both outcomes, and only success
            // marks isPreInitSuccess.
            when (preInitUseCase(Unit)) {
                is Result.Success -> updateState { copy(isPreInitSuccess = true, isLoading = false) }
                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect { GenericError(PreInitException(message = genericErrorMessage)) }
                }
            }
        }
    }

    override fun handleEvent(event: Intent) {
        // Tracking is launched for every intent before the intent is handled. Intents without a
        // tracked type are only logged.
        trackEvent(event)
        when (event) {
            Intent.Back -> setEffect { Action.Reset }
            Intent.Cancel -> setEffect { Action.Submit }
            // The current location is fetched on the IO dispatcher when the screen starts, before
            // any Proceed or Done asks for the geofence.
            Intent.Start -> viewModelScope.launch(dispatcherProvider.ioDispatcher()) { fetchCurrentLocation() }
            is Intent.Pin.InputPin -> handlePinInput(event)
            Intent.Pin.Clear -> {
                // Clearing with no digits does nothing. Otherwise the encrypted digits are reset,
                // the count goes to zero and canProceed becomes false.
                if (uiState.value.digitCount.value > 0) {
                    resetEncryption()
                    uiState.value.digitCount.value = 0
                    refreshPinLock()
                }
            }
            is Intent.Proceed -> fetchGeofence(event.enableGeofence)
            is Intent.Pin.Done -> fetchGeofence(event.enableGeofence)
        }
    }

    /**
     * The base class starts from a default State, and init then fills in user, title and amount.
     */
    override fun createInitialState(): State = State()

    override suspend fun fetchGeofenceStatus(
        enableGeofence: Boolean,
        onLoading: (Boolean) -> Unit,
        onGeofenceFetchSuccess: (Geofence) -> Unit,
        onGeofenceFetchFailed: (ApiException) -> Unit
    ) {
        // Delegates to geofenceFetcher, which reports through the supplied callbacks rather than a
        // return value.
        geofenceFetcher.fetchGeofenceStatus(
            enableGeofence,
            onLoading,
            onGeofenceFetchSuccess,
            onGeofenceFetchFailed
        )
    }

    override suspend fun fetchCurrentLocation() {
        // Delegates to geofenceFetcher and writes nothing to this view model's state.
        geofenceFetcher.fetchCurrentLocation()
    }
}
