/*
 * Handles the home screen's events in two steps: it first records an Event through SetEventUseCase
 * on the IO dispatcher, then acts on the event. Back and drawer events emit a navigation effect at
 * once. A request selection fetches the business wallet, sets the loading flag for the duration of
 * the fetch, and then emits either navigation to amount input or a generic error. Tracking and
 * handling run in separate coroutines, so their order of completion is not fixed.
 */
package request.home

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.GetBusinessWalletUseCase
import app.domain.usecases.SetEventUseCase
import app.model.Event
import app.result.Result
import com.prinonia.businessapp.b2b.request.utils.GarteNexEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class HomeViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val getBusinessWalletUseCase: GetBusinessWalletUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<HomeContract.Event, HomeContract.State, HomeContract.Effect>(dispatcherProvider.mainDispatcher()) {

    private fun fetchBusinessWallet(requestType: String, eventType: String) {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {

            // Loading is set before the suspending call so the screen can show progress, and both
            // result branches clear it before emitting their effect.
            updateState { copy(isLoading = true) }

            when (val result = getBusinessWalletUseCase.invoke(Unit)) {
                is Result.Success -> {
                    updateState { copy(isLoading = false) }
                    setEffect {
                        HomeContract.Effect.Navigation.ToAmountInput(requestType, eventType, result.data)
                    }
                }

                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect {
                        HomeContract.Effect.GenericError(result.exception)
                    }
                }
            }
        }
    }

    private fun trackEvents(event: HomeContract.Event) {
        // Runs on the IO dispatcher separately from handling, so a slow tracking call does not
        // delay the navigation or fetch that follows.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                HomeContract.Event.NavigateBack -> {
                    setEventUseCase.invoke(Event(GarteNexEventType.NavigateBack.toString()))
                }
                HomeContract.Event.OpenDrawer -> {
                    setEventUseCase.invoke(Event(GarteNexEventType.OpenDrawer.toString()))
                }
                is HomeContract.Event.SelectRequest -> {
                    setEventUseCase.invoke(
                        Event(
                            GarteNexEventType.SelectRequest.toString(),
                            buildMap { put("requestType", event.eventType) }
                        )
                    )
                }
            }
        }
    }

    override fun handleEvent(event: HomeContract.Event) {
        // Tracking is launched before the when block, so every event is recorded whatever its
        // handling leads to.
        trackEvents(event)

        when (event) {
            is HomeContract.Event.SelectRequest -> {
                fetchBusinessWallet(event.requestType, event.eventType)
            }
            HomeContract.Event.NavigateBack -> {
                setEffect {
                    HomeContract.Effect.Navigation.Close
                }
            }
            HomeContract.Event.OpenDrawer -> {
                setEffect {
                    HomeContract.Effect.Navigation.Dismiss
                }
            }
        }
    }

    /**
     * The first state has isLoading false, taken from the State default.
     */
    override fun createInitialState(): HomeContract.State {
        return HomeContract.State()
    }
}
