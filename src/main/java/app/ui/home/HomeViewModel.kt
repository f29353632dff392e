package app.ui.home

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.customerservice.usecase.GetServicesUseCase
import app.model.Event
import app.result.Result
import com.prinonia.businessapp.customerservice.ui.home.DataState
import com.prinonia.businessapp.customerservice.utils.CustomerServiceEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

/**
 * The customer-service home: loads the services the agent may request for a customer (ordered
 * by display order). A service opens the customer input, the banner the dashboard of requests,
 * the toolbar icon the drawer, back and the error view's close leave.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val getServicesUseCase: GetServicesUseCase,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<HomeScreenState.ScreenAction, HomeScreenState.State, HomeScreenState.Effect>(
    dispatcherProvider.mainDispatcher()
) {
    val state get() = uiState

    /**
     * Services load once, when the view model is created. Reload does not fetch them here; it only
     * emits Refresh.
     */
    init {
        loadServices()
    }

    fun onAction(action: HomeScreenState.ScreenAction) = setEvent(action)

    override fun createInitialState() = HomeScreenState.State()

    override fun handleEvent(event: HomeScreenState.ScreenAction) {
        // Every action is tracked before its effect is emitted, so an event is sent even if the
        // screen ignores the effect.
        trackEvent(event)
        when (event) {
            is HomeScreenState.ScreenAction.SelectService ->
                setEffect { HomeScreenState.Effect.NavigationEffect.ToCustomerInputScreen(event.service) }
            is HomeScreenState.ScreenAction.Submit -> setEffect { HomeScreenState.Effect.NavigationEffect.ToServiceList }
            is HomeScreenState.ScreenAction.Reload -> setEffect { HomeScreenState.Effect.NavigationEffect.Refresh }
            is HomeScreenState.ScreenAction.Back,
            is HomeScreenState.ScreenAction.Close -> setEffect { HomeScreenState.Effect.NavigationEffect.NavigateUp }
        }
    }

    private fun loadServices() {
        viewModelScope.launch {
            // isLoading is set back to false on both outcomes.
            updateState { copy(isLoading = true) }
            when (val result = getServicesUseCase(Unit)) {
                is Result.Success -> updateState {
                    copy(isLoading = false, dataState = DataState.SUCCESS, services = result.data)
                }
                is Result.Failure -> {
                    // A failure keeps whatever services the state already held. The error is also
                    // emitted once as an effect for the screen to show.
                    updateState { copy(isLoading = false, dataState = DataState.FAILED) }
                    setEffect { HomeScreenState.Effect.GenericError(result.exception) }
                }
            }
        }
    }

    private fun trackEvent(action: HomeScreenState.ScreenAction) {
        // Close returns early, so it sends no event. Reload is recorded under OpenDrawer.
        val event = when (action) {
            is HomeScreenState.ScreenAction.SelectService -> Event(
                CustomerServiceEventType.SelectService.toString(),
                mapOf("service-code" to action.service.serviceCode),
            )
            is HomeScreenState.ScreenAction.Submit -> Event(CustomerServiceEventType.ToDashboard.toString())
            is HomeScreenState.ScreenAction.Reload -> Event(CustomerServiceEventType.OpenDrawer.toString())
            is HomeScreenState.ScreenAction.Back -> Event(CustomerServiceEventType.NavigateBack.toString())
            is HomeScreenState.ScreenAction.Close -> return
        }
        // The send runs in its own coroutine on the IO dispatcher, so handleEvent goes on to emit
        // the effect without waiting for it.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) { eventRepository.sendEvent(event) }
    }
}
