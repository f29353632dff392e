/*
 * Drives a customer-number entry screen. UI events arrive through handleEvent, which updates
 * Compose state or emits navigation and error effects, then passes the same event to trackEvents
 * for analytics. The Init event has to come first, because it builds the regex that each later
 * Input event is checked against. Cancel starts an asynchronous customer check, and its result
 * becomes either a route carrying the returned savings schemes or an error effect.
 */
package savings

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import com.prinonia.businessapp.savings.utils.SavingsEventType
import app.common.DispatcherProvider
import app.errors.CustomerError
import api.session.EventApi
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import app.model.Event
import app.result.Result
import app.mongo.ValidateCustomerUseCase
import app.savings.SavingsScreen
import viewmodel.AssistedModule

@AssistedModule
class CustomerInputViewModel @Inject constructor(
    private val validateCustomerUseCase: ValidateCustomerUseCase,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<SavingsScreen.Event, SavingsScreen.State, SavingsScreen.Effect>(
    dispatcherProvider.mainDispatcher()
) {

    /**
     * Set only by Init; an Input event handled before it reads this uninitialized and throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var validationRegex: Regex
    private var validationState = mutableStateOf(false)
    /**
     * Read-only mirror of validationState, exposed through isValid, so only Input handling inside
     * this class changes the flag.
     */
    private val isValidState: State<Boolean> = derivedStateOf { validationState.value }
    /**
     * Holds the last typed value exactly as entered; validateCustomer sends this value, and the
     * Cancel analytics event records it.
     */
    var customerMsisdn by mutableStateOf("")
        private set

    val isValid: Boolean
        get() = isValidState.value

    override fun createInitialState() = SavingsScreen.State()

    override fun handleEvent(event: SavingsScreen.Event) {
        when (event) {
            is SavingsScreen.Event.Init -> {
                doOnInitialize {
                    // The pattern string comes from the event and is compiled here, so a malformed
                    // pattern throws at this point.
                    validationRegex = Regex(event.customerInputValidator)
                }
            }

            is SavingsScreen.Event.Submit -> {
                setEffect { SavingsScreen.Effect.Route.Loading }
            }

            is SavingsScreen.Event.Back -> {
                setEffect { SavingsScreen.Effect.Route.Done }
            }

            is SavingsScreen.Event.Input -> {
                customerMsisdn = event.inputValue
                // matches needs the whole input to fit the pattern, not just a substring: with the
                // pattern [0-9]+, the input 12a gives false and 123 gives true.
                validationState.value = validationRegex.matches(event.inputValue)
            }

            SavingsScreen.Event.Cancel -> {
                // Cancel, not Submit, is the event that triggers the customer lookup.
                validateCustomer()
            }

            SavingsScreen.Event.Reset -> {
                setEffect { SavingsScreen.Effect.Route.Idle }
            }
        }
        // Runs for every event after its own handling; events with no tracked mapping only produce
        // a log line.
        trackEvents(event)
    }

    private fun trackEvents(event: SavingsScreen.Event) {
        // Launched as a separate coroutine on the IO dispatcher, so handleEvent returns without
        // waiting for sendEvent.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is SavingsScreen.Event.Submit -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.NavigateBack.toString(),
                        )
                    )
                }

                is SavingsScreen.Event.Back -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.OpenDrawer.toString(),
                        )
                    )
                }

                is SavingsScreen.Event.Reset -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.BackToHome.toString(),
                        )
                    )
                }

                is SavingsScreen.Event.Cancel -> {
                    // Only this event attaches data: the customerMsisdn value read when the
                    // coroutine runs, under the key customerMsisdn.
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.Proceed.toString(),
                            data = mapOf(
                                Pair(
                                    "customerMsisdn",
                                    customerMsisdn
                                )
                            )
                        )
                    )
                }

                else -> Timber.i("$event is not required to track")
            }
        }
    }

    private fun validateCustomer() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // isLoading brackets the use case call and is cleared before branching on the result,
            // so both success and failure leave loading off.
            updateState { copy(isLoading = true) }
            val result = validateCustomerUseCase(customerMsisdn)
            updateState { copy(isLoading = false) }
            when (result) {
                is Result.Success -> {
                    setEffect {
                        // Pairs the typed number with the schemes returned in the success value.
                        SavingsScreen.Effect.Route.ToSavingsType(
                            customerMsisdn = customerMsisdn,
                            savingsSchemes = result.value
                        )
                    }
                }

                is Result.Failure -> {
                    // A CustomerError becomes a bottom sheet showing its message; any other
                    // exception is passed unchanged to a generic error effect.
                    when (result.exception) {
                        is CustomerError -> {
                            setEffect {
                                SavingsScreen.Effect.ShowBottomSheet(
                                    errorMessage = result.exception.message
                                )
                            }
                        }

                        else -> {
                            setEffect {
                                SavingsScreen.Effect.GenericError(
                                    exception = result.exception
                                )
                            }
                        }
                    }
                }
            }

        }
    }
}
