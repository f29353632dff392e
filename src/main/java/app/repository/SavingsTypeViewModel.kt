/*
 * Turns savings-scheme screen events into navigation or error effects, and reports each event to
 * analytics. handleEvent first starts a tracking coroutine, then maps BackToHome and Close
 * straight to Finish and Dismiss effects. SelectScheme loads that scheme's page settings from
 * SessionStore on the IO dispatcher while isLoading is set. Once the load returns, isLoading is
 * cleared and the screen either navigates with the loaded settings or shows a generic error.
 */
package app.repository

import api.session.EventApi
import app.common.DispatcherProvider
import javax.inject.Inject
import app.model.Event as Eventueller
import app.repository.SubmittedContract.Event
import app.result.Result
import app.session.api.SessionStore
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.savings.utils.SavingsEventType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class SavingsTypeViewModel @Inject constructor(
    private val pageSettingsRepository: SessionStore,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<Event, SubmittedContract.SubmittedState, SubmittedContract.Effect>(
    dispatcherProvider.mainDispatcher()
) {

    override fun createInitialState(): SubmittedContract.SubmittedState = SubmittedContract.SubmittedState()

    override fun handleEvent(event: Event) {
        // Tracking runs in its own coroutine, so sending analytics never delays the handling
        // below, and the two run in no fixed order.
        trackEvents(event)
        when (event) {
            Event.BackToHome -> setEffect {
                SubmittedContract.Effect.Navigation.Finish
            }

            is Event.Close -> setEffect {
                SubmittedContract.Effect.Navigation.Dismiss
            }

            is Event.SelectScheme -> fetchSelectedPageSettings(
                event.version,
                event.session,
                event.scheme.id
            )
        }
    }

    /**
     * Runs on the main dispatcher so every state update and effect is emitted there; only the
     * repository call itself moves to IO.
     */
    private fun fetchSelectedPageSettings(version: Int, sessionId: String, schemeId: String) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            updateState { copy(isLoading = true) }
            // withContext suspends until the fetch returns its Result, then resumes on main for
            // the apply block.
            withContext(dispatcherProvider.ioDispatcher()) {
                pageSettingsRepository.fetchSavingsPageSettings(
                    versionCode = version,
                    schemeId = schemeId,
                    sessionId = sessionId
                )
            }.apply {
                // Both branches reset isLoading before emitting their effect, so the loading
                // indicator ends whichever way the load goes.
                when (this) {
                    is Result.Success -> {
                        updateState { copy(isLoading = false) }
                        setEffect {
                            // The selected scheme id doubles as the next page key, paired with the
                            // settings just loaded.
                            SubmittedContract.Effect.Navigation.ToSchemeSelection(
                                nextPage = schemeId,
                                pageSettings = data
                            )
                        }
                    }

                    is Result.Failure -> {
                        updateState { copy(isLoading = false) }
                        setEffect { SubmittedContract.Effect.GenericError(exception) }
                    }
                }
            }
        }
    }

    // Reports each UI event to analytics.
    private fun trackEvents(event: Event) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is Event.BackToHome -> {
                    eventRepository.sendEvent(Eventueller(SavingsEventType.NavigateBack.toString()))
                }

                is Event.Close -> {
                    eventRepository.sendEvent(Eventueller(SavingsEventType.OpenDrawer.toString()))
                }

                is Event.SelectScheme -> {
                    val eventName = SavingsEventType.SelectScheme.toString()
                    // The metadata holds one entry, the chosen scheme's id under "selectedScheme".
                    val metaData = buildMap {
                        put("selectedScheme", event.scheme.id)
                    }
                    eventRepository.sendEvent(Eventueller(eventName, metaData))
                }
            }
        }
    }
}
