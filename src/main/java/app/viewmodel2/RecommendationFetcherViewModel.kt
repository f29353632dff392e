/*
 * Turns an event carrying an msisdn into one repository call for that customer's products,
 * launched in viewModelScope. Either outcome first sets isLoading to false in state, then emits
 * one effect: the loaded data as a navigation request, or the failure's error. Every other event
 * is ignored.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.viewmodel2.RecommendationFetcherContract.Effect
import app.viewmodel2.RecommendationFetcherContract.Event
import app.viewmodel2.RecommendationFetcherContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.recommendation.domain.RecommendationRepository as MicrofinanceApi
import app.result.Result
import ui.base.BaseViewModel

@HiltViewModel
class RecommendationFetcherViewModel @Inject constructor(
    private val recommendationRepository: MicrofinanceApi,
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel<Event, State, Effect>(dispatcher = dispatcherProvider.mainDispatcher()) {

    private fun fetchServices(msisdn: String) {
        viewModelScope.launch {
            when (val result = recommendationRepository.getCustomerProducts(msisdn)) {
                is Result.Success -> {
                    // State is updated before the effect is set, so loading is already off when
                    // the navigation effect goes out.
                    updateState { copy(isLoading = false,) }
                    setEffect { Effect.NavigationRequested.ServicesLoaded(result.data) }
                }
                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect { Effect.ErrorOccurred(result.error) }
                }
            }
        }
    }

    override fun createInitialState(): State = State()

    override fun handleEvent(event: Event) {
        // Only AuthorizeFailedEvent starts a fetch, and it goes through doOnInitialize; any other
        // event does nothing.
        when (event) {
            is Event.AuthorizeFailedEvent -> doOnInitialize { fetchServices(event.msisdn) }
            else -> Unit
        }
    }
}
