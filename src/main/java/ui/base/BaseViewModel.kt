package ui.base

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger

/**
 * A base ViewModel class for view models that follow a Unidirectional Data Flow (UDF) pattern.
 *
 * This class encapsulates the UI state, UI events, and UI effects.
 *
 * @param Event The type representing user interaction events.
 * @param S The type representing the UI's state.
 * @param Effect The type representing one-time UI effects like navigation or showing a toast.
 * @param dispatcher The coroutine dispatcher to run suspend functions on. Defaults to Dispatchers.Main.
 */
abstract class BaseViewModel<Event : UiEvent, S : UiState, Effect : UiEffect>(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {

    // Ensure the initial state is created only when it's first accessed.
    private val uiStateLazy: Lazy<S> = lazy { createInitialState() }
    
    /**
     * Makes doOnInitialize run its block at most once per instance.
     */
    private var initialized = false
    private var lastEvent: Event? = null

    // State
    private val mutableUiState = mutableStateOf(currentState)
    val uiState: State<S> = mutableUiState
    /**
     * Getter with no backing field, so the initializer above can read it once uiStateLazy is
     * assigned.
     */
    private val currentState get() = uiStateLazy.value

    // Events
    private val eventFlow = MutableSharedFlow<Event>()

    // Actions & Effects
    private val effectChannel = Channel<Effect>()
    /**
     * The channel has no buffer: send waits for a collector, and each effect reaches exactly one
     * collector.
     */
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * Declared after eventFlow, so the collector starts on an initialized flow.
     */
    init {
        subscribeToEvents()
    }

    /**
     * Override this function to create your specific Initial UI State.
     */
    abstract fun createInitialState(): S

    /**
     * Override this function to handle all UI events triggered by the user.
     */
    abstract fun handleEvent(event: Event)

    /**
     * Sets up a collector for UI events. Each event emitted to `eventFlow`
     * is passed to the concrete implementation's `handleEvent` method.
     */
    private fun subscribeToEvents() {
        viewModelScope.launch(dispatcher) {
            // Events are handled one at a time; the next is collected only after handleEvent
            // returns.
            eventFlow.collect { event ->
                handleEvent(event)
            }
        }
    }

    /**
     * Point of override for ViewModel's termination.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Handle specific action that has to be performed with dispatcher on init.
     * @see [initialized]
     * @see viewModelScope
     */
    protected fun doOnInitialize(executable: suspend () -> Unit) {
        if (!initialized) {
            initialized = true
            // The flag is set before launching, so a repeated call does nothing even while the
            // block is still running.
            viewModelScope.launch(dispatcher) {
                executable()
            }
        }
    }

    /**
     * Maps forbidden, unauthorized, service-unavailable and connectivity exceptions
     * to a UI effect; any other exception is logged.
     *
     * @param ExceptionType The specific type of [ApiException] to handle.
     * @param exception The caught exception instance.
     * @param handle A lambda that maps the [exception] to a corresponding UI Effect.
     *               This effect will be sent to the UI for one-time handling.
     */
    protected inline fun <reified ExceptionType : ApiException> handleUnrecoverableException(
        exception: ExceptionType,
        crossinline handle: (ExceptionType) -> Effect
    ) {
        // Other ApiException subtypes produce no effect and are only logged.
        when (exception) {
            is ForbiddenException,
            is UnauthorizedException,
            is ServiceUnavailableException,
            is ConnectivityException -> setEffect { handle(exception) }

            else -> Logger.e(
                exception,
                "handleUnrecoverableException -> ${exception.javaClass.simpleName}: $exception"
            )
        }
    }

    /**
     * Sets a UI effect to be processed once.
     */
    protected fun setEffect(builder: () -> Effect) {
        // The builder runs on the caller's thread right away; only the send is deferred.
        val effectValue = builder()
        viewModelScope.launch(dispatcher) { effectChannel.send(effectValue) }
    }

    /**
     * Sets a user event to be handled by the ViewModel.
     * This is the entry point for the UI to trigger logic.
     */
    fun setEvent(event: Event) {
        // Returns at once; emit suspends until the collector accepts the event.
        viewModelScope.launch(dispatcher) { eventFlow.emit(event) }
    }

    /**
     * Updates the current state by applying a reducer function.
     */
    protected fun updateState(reducer: S.() -> S) {
        // The reducer gets the current state and must return the complete new state.
        mutableUiState.value = uiState.value.reducer()
    }

    /** [updateState] under the name that many view models call. */
    protected fun setState(reducer: S.() -> S) = updateState(reducer)
}
