package addmoney.otp

import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.GeofenceManager
import app.common.GeofenceManagerImpl
import app.common.reformatDateString
import app.domain.usecases.GetGeofenceUseCase
import app.domain.usecases.GetLocationUseCase
import app.domain.usecases.SetEventUseCase
import app.model.Event
import app.model.Geofence
import app.result.Result
import app.cashmanagement.usecases.AddMoneyAuthorizeUseCase
import bank.payment.AddMoneyAuthorize
import com.prinonia.businessapp.cashmanagement.util.AddMoneyEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
internal class AddMoneyOtpViewModel @Inject constructor(
    private val addMoneyAuthorizeUseCase: AddMoneyAuthorizeUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val getGeofenceUseCase: GetGeofenceUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<OtpFlow.Intent2, OtpFlow.State, OtpFlow.Effect>(dispatcherProvider.mainDispatcher), GeofenceManager by GeofenceManagerImpl(getCurrentLocationUseCase, getGeofenceUseCase) {

    override fun handleEvent(event: OtpFlow.Intent2) {
        when (event) {
            is OtpFlow.Intent2.Cancel -> setEffect { OtpFlow.Effect.OtpEffect.Idle }

            is OtpFlow.Intent2.GoBack -> setEffect { OtpFlow.Effect.OtpEffect.Dismiss }

            is OtpFlow.Intent2.Loading -> updateState {
                copy(isOtpLoading = event.isLoading)
            }

            is OtpFlow.Intent2.Close -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                fetchCurrentLocation()
            }

            is OtpFlow.Intent2.OtpSubmitted -> {
                // The submit event is logged before the geofence check, so it is recorded even
                // when that check fails and no authorize call is made.
                trackEvent(AddMoneyEventType.OtpSubmitted.toString(), event.account.number)
                viewModelScope.launch(dispatcherProvider.mainDispatcher) {
                    fetchGeofenceStatus(
                        event.enableGeofence,
                        {
                            // This lets the geofence lookup drive the same loading flag the OTP
                            // screen shows.
                            updateState { copy(isOtpLoading = it) }
                        },
                        onGeofenceFetchSuccess = {
                            authorizeAddMoney(it, event)
                        },
                        onGeofenceFetchFailed = { domainException ->
                            setEffect {
                                OtpFlow.Effect.GenericError(domainException)
                            }
                        }
                    )
                }
            }

            is OtpFlow.Intent2.OtpLoadingFailed -> {
                trackEvent(AddMoneyEventType.OtpLoadingFailed.toString(), event.account.number)
                setEffect {
                    OtpFlow.Effect.OtpEffect.ToOtpError(event.account, event.charge, event.webSession)
                }
            }

            is OtpFlow.Intent2.Retry -> {
                trackEvent(AddMoneyEventType.OtpRetry.toString(), event.account.number)
                setEffect {
                    OtpFlow.Effect.OtpEffect.RetryOtpInput(event.account, event.charge, event.webSession)
                }
            }
        }
    }


    /**
     * The screen starts in the loading state, so the spinner stays up until a Loading intent or an
     * authorize result clears it.
     */
    override fun createInitialState(): OtpFlow.State = OtpFlow.State(
        isOtpLoading = true
    )

    private fun authorizeAddMoney(currentGeofence: Geofence, event: OtpFlow.Intent2.OtpSubmitted) {
        // Loading is raised before the coroutine starts, so the spinner is already showing while
        // the authorize call runs.
        updateState { copy(isOtpLoading = true) }
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            val authorizeParams = AddMoneyAuthorize(
                addMoneyAccount = event.account,
                bankSession = event.bankSession,
                geoFenceArea = currentGeofence,
            )
            val authorizeResponse = addMoneyAuthorizeUseCase(authorizeParams)

            // Loading is cleared before branching, so neither the success nor the failure path
            // leaves the spinner showing.
            updateState { copy(isOtpLoading = false) }
            when (authorizeResponse) {
                is Result.Success -> {
                    trackEvent(AddMoneyEventType.Success.toString(), event.account.number)
                    setEffect {
                        OtpFlow.Effect.OtpEffect.ToSuccess(
                            event.account,
                            event.charge,
                            authorizeResponse.data.reformatDateString()
                        )
                    }
                }
                is Result.Failure -> {
                    trackEvent(AddMoneyEventType.Fail.toString(), event.account.number)
                    setEffect {
                        OtpFlow.Effect.OtpEffect.ToFail(
                            event.account,
                            event.charge,
                            authorizeResponse.exception.updateTime.reformatDateString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Tracking runs as its own coroutine on the IO dispatcher, so callers never wait for it, and
     * its outcome does not affect the flow.
     */
    private fun trackEvent(name: String, bankNumber: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val props = buildMap {
                put("bank", bankNumber)
            }
            setEventUseCase(Event(name, props))
        }
    }
}
