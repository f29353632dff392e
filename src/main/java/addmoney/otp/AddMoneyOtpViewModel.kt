/*
 * Turns OTP-screen intents into state changes and one-shot effects for the add-money flow. When an
 * OTP is submitted, the view model records an analytics event and asks the delegated
 * GeofenceManager for the geofence status. It passes callbacks for loading changes, success and
 * failure. On success it calls the authorize use case with the account, bank session and geofence.
 * The result becomes a success or fail effect carrying a reformatted date. Analytics events are
 * launched on the IO dispatcher, apart from the UI work.
 */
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

/**
 * GeofenceManager is implemented by delegation to a GeofenceManagerImpl built from the location
 * and geofence use cases; fetchCurrentLocation and fetchGeofenceStatus below come from that
 * delegate.
 */
@HiltViewModel
internal class AddMoneyOtpViewModel @Inject constructor(
    private val addMoneyAuthorizeUseCase: AddMoneyAuthorizeUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val getCurrentLocationUseCase: GetLocationUseCase,
    private val getGeofenceUseCase: GetGeofenceUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<OtpFlow.Intent, OtpFlow.State, OtpFlow.Effect>(dispatcherProvider.mainDispatcher()), GeofenceManager by GeofenceManagerImpl(getCurrentLocationUseCase, getGeofenceUseCase) {

    override fun handleEvent(event: OtpFlow.Intent) {
        // Cancel and GoBack only emit effects and leave isLoading untouched, so any loading shown
        // stays until a Loading intent or an authorization result changes it.
        when (event) {
            is OtpFlow.Intent.Cancel -> setEffect { OtpFlow.Effect.OtpEffect.Idle }

            is OtpFlow.Intent.GoBack -> setEffect { OtpFlow.Effect.OtpEffect.Dismiss }

            is OtpFlow.Intent.Loading -> updateState {
                copy(isLoading = event.isLoading)
            }

            is OtpFlow.Intent.Close -> viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                // Close only starts a location fetch on the IO dispatcher; no state change or
                // effect follows from it here.
                fetchCurrentLocation()
            }

            is OtpFlow.Intent.OtpSubmitted -> {
                // Tracking runs in its own coroutine, so it is not guaranteed to finish before the
                // geofence check starts.
                trackEvent(AddMoneyEventType.OtpSubmitted.toString(), event.account.accountNo)
                viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
                    fetchGeofenceStatus(
                        event.enableGeofence,
                        {
                            // Loading changes reported during the geofence fetch are mirrored into
                            // state, so the loading indicator follows that fetch.
                            updateState { copy(isLoading = it) }
                        },
                        onGeofenceFetchSuccess = {
                            authorizeAddMoney(it, event)
                        },
                        onGeofenceFetchFailed = { domainException ->
                            setEffect {
                                // A geofence failure ends the submission with a generic error, and
                                // authorization is never attempted.
                                OtpFlow.Effect.GenericError(domainException)
                            }
                        }
                    )
                }
            }

            is OtpFlow.Intent.OtpLoadingFailed -> {
                trackEvent(AddMoneyEventType.OtpLoadingFailed.toString(), event.account.accountNo)
                setEffect {
                    // Account, charge and webSession are forwarded so the error screen can restart
                    // the OTP step with the same data.
                    OtpFlow.Effect.OtpEffect.ToOtpError(event.account, event.charge, event.webSession)
                }
            }

            is OtpFlow.Intent.Retry -> {
                trackEvent(AddMoneyEventType.OtpRetry.toString(), event.account.accountNo)
                setEffect {
                    // Retry forwards the same three values to reopen OTP input, without calling
                    // any use case.
                    OtpFlow.Effect.OtpEffect.RetryOtpInput(event.account, event.charge, event.webSession)
                }
            }
        }
    }


    /**
     * State starts with isLoading true, so the screen shows loading until a Loading(false) intent
     * or an authorization result clears it.
     */
    override fun createInitialState(): OtpFlow.State = OtpFlow.State(
        isLoading = true
    )

    private fun authorizeAddMoney(currentGeofence: Geofence, event: OtpFlow.Intent.OtpSubmitted) {
        // isLoading is set before the coroutine starts, so it is already true when the authorize
        // call begins.
        updateState { copy(isLoading = true) }
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            val authorizeParams = AddMoneyAuthorize(
                account = event.account,
                bankSession = event.bankSession,
                geofence = currentGeofence,
            )
            val authorizeResponse = addMoneyAuthorizeUseCase(authorizeParams)

            // Loading is cleared on both outcomes before the matching effect is emitted.
            updateState { copy(isLoading = false) }
            when (authorizeResponse) {
                is Result.Success -> {
                    trackEvent(AddMoneyEventType.Success.toString(), event.account.accountNo)
                    setEffect {
                        OtpFlow.Effect.OtpEffect.ToSuccess(
                            event.account,
                            event.charge,
                            authorizeResponse.data.reformatDateString()
                        )
                    }
                }
                is Result.Failure -> {
                    // On failure the shown date comes from the exception's updateTime, while on
                    // success it comes from the response data.
                    trackEvent(AddMoneyEventType.Fail.toString(), event.account.accountNo)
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

    private fun trackEvent(name: String, bankNumber: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // Event properties hold one entry, "bank", set to the account number passed in.
            val props = buildMap {
                put("bank", bankNumber)
            }
            setEventUseCase(Event(name, props))
        }
    }
}
