/*
 * Forwards paybill screen events to SetEventUseCase as Event objects and loads the data the screen
 * needs before it is shown. The handleEvent, initialize and setScreenName methods each start their
 * own coroutine in viewModelScope, and only initialize and the Dismiss event push UI effects
 * through the base class's setEffect. initialize must be called for the screen to receive either a
 * setup state or an error.
 */
package com.prinonia.businessapp.paybill

import androidx.lifecycle.viewModelScope
import ui.base.BaseViewModel
import com.prinonia.businessapp.paybill.PaybillContract.PaybillEvent
import com.prinonia.businessapp.paybill.PaybillContract.PaybillNavigation
import com.prinonia.businessapp.paybill.PaybillContract.UiState
import com.prinonia.businessapp.paybill.utils.PayBillEventType
import app.common.DispatcherProvider
import app.error2.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.model.Event
import app.qualifiers.GenericErrorMessage
import app.result.Result
import api.session.AccountRepository
import api.session.TokenApi
import app.domain.usecases.SetEventUseCase
import app.domain.usecases.SetScreenNameUseCase
import viewmodel.AssistedModule

@AssistedModule
class PayBillViewModel @Inject constructor(
    private val setScreenNameUseCase: SetScreenNameUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val sessionRepository: TokenApi,
    private val appSettingsRepository: AccountRepository,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
) : BaseViewModel<PaybillEvent, PaybillNavigation, UiState>(
    dispatcher =dispatcherProvider.mainDispatcher()
) {
    override fun handleEvent(event: PaybillEvent) {
        // Every branch runs on the io dispatcher, so the setEffect call under Dismiss is also made
        // from that dispatcher.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is PaybillEvent.Refresh -> {
                    // Refresh sends the NavigateBack event type with an empty data map.
                    setEventUseCase(Event(PayBillEventType.NavigateBack.toString(), emptyMap()))
                }
                is PaybillEvent.Dismiss -> {
                    // The Idle effect is set before the OpenDrawer event is sent.
                    setEffect { UiState.Loading.Idle }
                    setEventUseCase(Event(PayBillEventType.OpenDrawer.toString(), emptyMap()))
                }
                is PaybillEvent.OfflineMeterEvent->{
                    // The event's own data is passed on unchanged.
                    setEventUseCase(Event(PayBillEventType.PayBill.toString(), event.eventData))
                }
            }
        }
    }

    // Loads the settings, app info and session; all three are needed to set up the screen.
    fun initialize() {
        // Unlike the other methods, this launch names no dispatcher, and the three fetches run one
        // after another.
        viewModelScope.launch {
            val settingInfo= appSettingsRepository.fetchAccount()
            val appInfo= appSettingsRepository.fetchProfile()
            val session=sessionRepository.fetchSession()

           // A Success profile whose data is null still counts as failure, so three Success
           // results with null profile data lead to GenericError.
           if(settingInfo is Result.Success && appInfo is Result.Success && session is Result.Success && appInfo.data != null){
               setEffect {
                   UiState.SetupFlutter(settingInfo.data, session.data, appInfo.data)
               }
           }else{
               setEffect {
                   // Both message and desc hold the injected generic string, so no detail from the
                   // failed result reaches the UI.
                   UiState.GenericError(ApiException(message = genericErrorMessage, desc = genericErrorMessage))
               }
           }
        }
    }

    override fun createInitialState(): PaybillNavigation {
        return PaybillNavigation
    }
    fun setScreenName(screenName: String) {
        // The screen name is set and then logged on the io dispatcher.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setScreenNameUseCase(screenName)
            Logger.log("CurrentScreen: $screenName")

        }
    }
}
