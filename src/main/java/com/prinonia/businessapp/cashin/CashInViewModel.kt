/*
 * Handles cash-in screen events by recording tracking events and the screen name. handleEvent maps
 * each CashInEvent to a CashInEventType, and trackEvent passes that type's string form to
 * SetEventUseCase. trackEvent and setScreenName both launch on the IO dispatcher inside
 * viewModelScope, so their work is cancelled when the ViewModel is cleared. The state always stays
 * the single CashInState object.
 */
package com.prinonia.businessapp.cashin

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.domain.usecases.SetScreenNameUseCase
import app.model.Event
import com.prinonia.businessapp.cashin.CashInContract.CashInEffect
import com.prinonia.businessapp.cashin.CashInContract.CashInEvent
import com.prinonia.businessapp.cashin.CashInContract.CashInState
import com.prinonia.businessapp.cashin.utils.CashInEventType
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class CashInViewModel @Inject constructor(
    private val setScreenNameUseCase: SetScreenNameUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<CashInEvent, CashInState, CashInEffect>(
    dispatcherProvider.mainDispatcher()
) {

    private fun trackEvent(type:CashInEventType){
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase.invoke(Event(type.toString()))
        }
    }

    /**
     * NavigateUp is recorded as CashInEventType.NavigateBack, while OpenDrawer keeps its own name.
     * The when covers both sealed subclasses, so any new event must be added here.
     */
    override fun handleEvent(event: CashInEvent) {
        when (event) {
            is CashInEvent.NavigateUp -> {
                trackEvent(CashInEventType.NavigateBack)
            }

            is CashInEvent.OpenDrawer -> {
                trackEvent(CashInEventType.OpenDrawer)
            }

        }
    }

    override fun createInitialState(): CashInState {
        return CashInState
    }

    fun setScreenName(screenName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setScreenNameUseCase.invoke(screenName)
        }
    }
}
