/*
 * Turns partner screen actions into state updates and one-shot navigation or error effects through
 * BaseViewModel, with the main dispatcher as its default context. Selecting a country sets
 * loading, records an event on the IO dispatcher, then fetches partners for that country code and
 * replaces the whole state with a success or failure state. Showing terms records a separate event
 * before emitting its navigation effect. Event recording runs in its own coroutines and is never
 * awaited, so tracking cannot delay or block the UI flow.
 */
package app.remittance.partners

import app.result.Result
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.model.Event
import app.remittance.partners.PartnersContract.PartnersAction
import app.remittance.partners.PartnersContract.PartnersEffect
import app.remittance.partners.PartnersContract.State as PartnersUiState
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.remittance.ui.partners.DataState
import com.prinonia.businessapp.remittance.utils.RemittanceEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import remittance.usecases.GetAvailablePartnersUseCase
import ui.base.BaseViewModel

@HiltViewModel
class AvailablePartnersViewModel @Inject constructor(
    private val getAvailablePartnersUseCase: GetAvailablePartnersUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<PartnersAction, PartnersUiState, PartnersEffect>(
    dispatcherProvider.mainDispatcher()
) {
    override fun createInitialState(): PartnersUiState {
        return PartnersUiState()
    }

    override fun handleEvent(event: PartnersAction) {
        when (event) {
            is PartnersAction.Retry -> {
                setEffect { PartnersEffect.NavigationEffect.OpenDrawer }
            }
            is PartnersAction.Back -> {
                setEffect { PartnersEffect.NavigationEffect.NavigateBack }
            }
            is PartnersAction.ShowTermsAndConditions -> {
                trackLearnMoreEvent()
                setEffect {
                    PartnersEffect.NavigationEffect.ToTermsAndConditions(url = event.url)
                }
            }
            is PartnersAction.SelectCountry -> {
                updateState {
                    copy(isLoading = true)
                }
                // Launched before the fetch and not joined, so the event may be stored before,
                // during or after the partner request finishes.
                trackSelectedCountryEvent(event.country.countryCode)

                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    when (val result = getAvailablePartnersUseCase(event.country.countryCode)) {
                        is Result.Success -> {
                            updateState { copy(isLoading = false) }
                            // The second update builds a fresh state instead of copying, so any
                            // field not passed here falls back to its constructor default.
                            updateState {
                                PartnersUiState(
                                    partners = result.data,
                                    dataState = DataState.SUCCESS,
                                    selectedCountry = event.country
                                )
                            }
                        }

                        else -> {
                            updateState { copy(isLoading = false) }
                            updateState {
                                // Partners and the selected country are not carried over, so a
                                // failed selection discards data from an earlier successful one.
                                PartnersUiState(
                                    dataState = DataState.FAILED
                                )
                            }

                            // Only a Failure carries an exception to report; any other non-success
                            // result just shows the FAILED state without an error effect.
                            if (result is Result.Failure)
                                setEffect { PartnersEffect.GenericError(result.exception) }
                        }
                    }
                }
            }
        }
    }

    private fun trackLearnMoreEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    type = RemittanceEventType.LearnMore.toString(),
                    data = emptyMap()
                )
            )
        }
    }

    /**
     * Stores the country code under the "country" key; it is called with the code, not the full
     * country object.
     */
    private fun trackSelectedCountryEvent(country: String){
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    type = RemittanceEventType.SelectCountry.toString(),
                    data = buildMap {
                        put("country", country)
                    }
                )
            )
        }
    }
}
