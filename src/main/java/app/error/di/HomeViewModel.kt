/*
 * Drives the home screen: each UI event passed to handleEvent becomes a state update or a one-shot
 * effect, and is then handed to trackEvents, which sends a matching analytics event from an IO
 * coroutine. loadPageSettings fetches page settings off the main thread, stores them in metadata
 * and fills the state. A failed fetch resets the state and may emit an error effect. The
 * instruction-page toggle is kept in step between the UI state and the session store through
 * syncToggleState and the Clear event.
 */
package app.error.di

import app.result.Result
import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.finance.Metadata as Metadata2
import app.model.Event
import app.qualifiers.GenericErrorMessage
import app.session.api.SessionStore
import com.prinonia.businessapp.savings.ui.home.DataState
import com.prinonia.businessapp.savings.utils.SavingsEventType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import ui.base.BaseViewModel
import viewmodel.AssistedModule

/**
 * ViewModel of Home Screen.
 */
@AssistedModule
class HomeViewModel @Inject constructor(
    private val pageSettingsRepository: SessionStore,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
) : BaseViewModel<HomeContract.UiEvent, HomeContract.HomeState, HomeContract.Effect>(
    dispatcherProvider.mainDispatcher(),
) {
    /**
     * Set only when loadPageSettings gets a success; Submit and Load read it, so they depend on a
     * successful load having happened first.
     */
    private lateinit var metadata: Metadata2

    /**
     * Every event, handled or not, reaches trackEvents after its branch runs, so state changes
     * made here, such as the toggle flip on Clear, are already visible when analytics read them.
     */
    override fun handleEvent(event: HomeContract.UiEvent) {
        when (event) {

            is HomeContract.UiEvent.Retry -> {
                // Retry first reapplies the stored toggle to the state, then runs initialize,
                // which loads settings through doOnInitialize.
                syncToggleState()
                initialize()
            }

            is HomeContract.UiEvent.Refresh -> {
                setEffect { HomeContract.Effect.Navigation.Close }
            }

            is HomeContract.UiEvent.Dismiss -> {
                setEffect { HomeContract.Effect.Navigation.Home }
            }

            is HomeContract.UiEvent.Submit -> {
                // When the instruction page is hidden, Submit goes straight to customer input;
                // otherwise it opens the instruction page. Both carry the loaded metadata.
                if (uiState.value.hideInstructionPage.value) {
                    setEffect { HomeContract.Effect.Navigation.ToCustomerInput(metadata) }
                } else {
                    setEffect { HomeContract.Effect.Navigation.ToInstruction(metadata) }
                }
            }

            is HomeContract.UiEvent.Select -> {
                // Select shows the loading indicator before refetching; loadPageSettings clears it
                // on both success and failure.
                updateState { copy(isLoading = true) }
                loadPageSettings()
            }

            is HomeContract.UiEvent.Clear -> {
                // Flips the flag and writes the new value to the session store. For example, false
                // becomes true and setLoggedIn(true) is called, so the next syncToggleState reads
                // true back.
                val updatedValue = !uiState.value.hideInstructionPage.value
                uiState.value.hideInstructionPage.value = updatedValue
                pageSettingsRepository.setLoggedIn(updatedValue)
            }

            is HomeContract.UiEvent.ToFaq -> {
                setEffect { HomeContract.Effect.Navigation.ToFaq(event.faq.url) }
            }

            is HomeContract.UiEvent.Load -> {
                setEffect {
                    // Load opens the dashboard page taken from the loaded metadata.
                    val page = metadata.peekGenericPage.dashboardPage
                    HomeContract.Effect.Navigation.ToDashboard(page)
                }
            }

            is HomeContract.UiEvent.Open -> {
                // Open makes no request; it reports a generic error that uses the injected message
                // as both message and description.
                setEffect {
                    HomeContract.Effect.GenericError(
                        ApiException(
                            message = genericErrorMessage,
                            desc = genericErrorMessage,
                        ),
                    )
                }
            }

            else -> Timber.i("$event is not required to handle")
        }

        trackEvents(event)
    }

    override fun createInitialState() = HomeContract.HomeState()

    private fun initialize() {
        // doOnInitialize comes from the base class; the block given here only loads the settings.
        doOnInitialize {
            loadPageSettings()
        }
    }

    private fun loadPageSettings() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            // The fetch runs on the IO dispatcher, while the result is handled back on the main
            // dispatcher, where state updates happen.
            val pageSettingsResult = withContext(dispatcherProvider.ioDispatcher()) {
                pageSettingsRepository.fetchGenericPageSettings()
            }
            // A result that is neither Success nor Failure leaves the state and the loading flag
            // untouched.
            if (pageSettingsResult is Result.Success) {
                metadata = pageSettingsResult.data
                // metadata is assigned before the state update so that homePage can be read from
                // it.
                syncToggleState()

                updateState {
                    copy(
                        dataState = DataState.SUCCESS,
                        isLoading = false,
                        homePage = metadata.peekGenericPage.homePage,
                    )
                }
            } else if (pageSettingsResult is Result.Failure) {
                // Failure replaces the whole state with a fresh one instead of copying it, so any
                // earlier homePage is dropped; only the data state and the loading flag are set.
                updateState { HomeContract.HomeState(dataState = DataState.FAILED, isLoading = false) }
                handleError(pageSettingsResult.data)
            }
        }
    }

    /**
     * Track user based analytics for the given [event].
     */
    private fun trackEvents(event: HomeContract.UiEvent) {
        // Analytics run in their own coroutine, so sending never blocks handleEvent. Confirm is
        // tracked here although handleEvent only logs it, while Retry is only logged.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is HomeContract.UiEvent.Refresh -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.NavigateBack.toString(),
                        ),
                    )
                }

                is HomeContract.UiEvent.Dismiss -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.OpenDrawer.toString(),
                        ),
                    )
                }

                is HomeContract.UiEvent.Select -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.Retry.toString(),
                        ),
                    )
                }

                is HomeContract.UiEvent.Submit -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.OpenNewSavings.toString(),
                        ),
                    )
                }

                is HomeContract.UiEvent.Load -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.MonthlySummary.toString(),
                        ),
                    )
                }

                is HomeContract.UiEvent.ToFaq -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.FAQ.toString(),
                        ),
                    )
                }

                is HomeContract.UiEvent.Confirm -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.ShowVideoTutorial.toString(),
                        ),
                    )
                }

                is HomeContract.UiEvent.Open -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.VideoPlaybackError.toString(),
                        ),
                    )
                }

                is HomeContract.UiEvent.Clear -> {
                    eventRepository.sendEvent(
                        Event(
                            type = SavingsEventType.ToggleSwitch.toString(),
                            data = mutableMapOf<String, String>().apply {
                                // Records the value after the flip made in handleEvent, so a
                                // switch from false to true sends "true".
                                put("toggleValue", uiState.value.hideInstructionPage.value.toString())
                            }.toMap(),
                        ),
                    )
                }

                else -> Timber.i("$event is not required to track")
            }
        }
    }

    /**
     * Only these four exception types become a GenericError effect; any other ApiException
     * produces no effect.
     */
    private fun handleError(exception: ApiException) {
        when (exception) {
            is ForbiddenException,
            is UnauthorizedException,
            is ServiceUnavailableException,
            is ConnectivityException,
            -> {
                setEffect { HomeContract.Effect.GenericError(exception) }
            }
        }
    }

    /**
     * Copies the stored flag into both the hide-instruction value and the toggle-visibility value,
     * so the two match after this call.
     */
    private fun syncToggleState() {
        val logEnabled = pageSettingsRepository.isLoggedIn()
        uiState.value.hideInstructionPage.value = logEnabled
        uiState.value.toggleVisibility.value = logEnabled
    }
}
