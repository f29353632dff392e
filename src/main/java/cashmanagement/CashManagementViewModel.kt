/*
 * Sends the current screen name and drawer open and back analytics events to use cases for the
 * cash-management screen, whose UI state is one fixed singleton. Each public method launches a
 * viewModelScope coroutine on the IO dispatcher, so it returns at once, and any pending work is
 * cancelled when the view model is cleared. The base class is given the main dispatcher.
 */
package cashmanagement

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.domain.usecases.SetScreenNameUseCase
import app.model.Event
import cashmanagement.CashManagementContract.CashManagementBaseEvent
import cashmanagement.CashManagementContract.CashManagementIdleEvent
import cashmanagement.CashManagementContract.CashManagementUiState
import com.prinonia.businessapp.cashmanagement.util.AddMoneyEventType
import com.prinonia.businessapp.cashmanagement.util.TransferMoneyEventType
import kotlinx.coroutines.launch
import logging.Logger.Companion.d as debug
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class CashManagementViewModel @Inject constructor(
    private val setScreenNameUseCase: SetScreenNameUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<CashManagementIdleEvent, CashManagementUiState, CashManagementBaseEvent>(
    dispatcherProvider.mainDispatcher()
){
    /**
     * Events carry no data, so handling them only logs them.
     */
    override fun handleEvent(event: CashManagementIdleEvent) {
        debug("CashManagement event: $event")
    }

    /**
     * The state object is the only state value, so it is also the initial one.
     */
    override fun createInitialState(): CashManagementUiState {
        return CashManagementUiState
    }

    fun setScreenName(screenName: String) {
        // The log line runs after the use case returns, so a failure thrown by the use case skips
        // it.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setScreenNameUseCase.invoke(screenName)
            debug("CurrentScreen: $screenName")
        }
    }

    fun trackAddMoneyDrawerOpenEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // The type is the toString text of the event constant, and the data map is always
            // empty for these drawer events.
            val event = Event(
                type = AddMoneyEventType.OpenDrawer.toString(),
                data = emptyMap()
            )
            setEventUseCase.invoke(event)
        }
    }

    fun trackAddMoneyNavigateBackEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val event = Event(
                type = AddMoneyEventType.NavigateBack.toString(),
                data = emptyMap()
            )
            setEventUseCase.invoke(event)
        }
    }

    /**
     * This mirrors the add-money tracking and changes only the event type.
     */
    fun trackTransferMoneyDrawerOpenEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val event = Event(
                type = TransferMoneyEventType.OpenDrawer.toString(),
                data = emptyMap()
            )
            setEventUseCase.invoke(event)
        }
    }

    fun trackTransferMoneyNavigateBackEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            val event = Event(
                type = TransferMoneyEventType.NavigateBack.toString(),
                data = emptyMap()
            )
            setEventUseCase.invoke(event)
        }
    }

}
