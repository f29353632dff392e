/*
 * Carries out a payment as soon as the view model is created, then reports the outcome only
 * through one-shot effects. The constructor reads the organization, PIN nonce, encrypted PIN and
 * geofence from the saved state. Then makePayment loads the selected products on the IO dispatcher
 * and passes them, with those values, to the payment use case. Its state and event are
 * placeholders, so the screen reacts to effects alone.
 */
package mr

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.payment.params.PaymentParam
import app.model.Geofence
import app.di.factories.GetCustomerInfoListUseCase
import app.di.factories.InitPaymentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error2.ApiException
import app.error2.WrongPinException
import app.common.DispatcherProvider
import app.common.GsonHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import mr.ProcessingContract.ProcessingEffect
import mr.ProcessingContract.ProcessingEvent
import mr.ProcessingContract.ProcessingUiState
import timber.log.Timber
import app.model.Organization
import app.qualifiers.GenericErrorMessage

@HiltViewModel
class ProcessingViewModel @Inject constructor(
    private val initPaymentUseCase: InitPaymentUseCase,
    private val getSelectedProductsUseCase: GetCustomerInfoListUseCase,
    @GenericErrorMessage
    private val genericErrorMessage: String,
    private val dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ProcessingEvent, ProcessingUiState, ProcessingEffect>(
    dispatcherProvider.mainDispatcher()
) {
    /**
     * These are set once in init from the saved state, and makePayment reads them, so it must run
     * only after all four are assigned.
     */
    private lateinit var _organization: Organization
    private lateinit var _pinNonce: String
    private lateinit var _encryptedPin: String
    private lateinit var _geofence: Geofence

    init {
        // A missing key fails on the first !!, and a JSON value that parses to null fails on the
        // second; either way makePayment is skipped and a generic error effect is emitted instead.
        try {
            _organization = savedStateHandle.get<String>("organization").let {
                GsonHelper.fromJson(it!!, Organization::class.java)!!
            }
            _pinNonce = savedStateHandle["pinNonce"]!!
            _encryptedPin = savedStateHandle["encryptedPin"]!!
            _geofence = savedStateHandle.get<String>("geofence").let {
                GsonHelper.fromJson(it!!, Geofence::class.java)!!
            }
            // Called last so every lateinit field is already set; it only launches a coroutine and
            // returns, so this catch covers only the reads above.
            makePayment()
        } catch (e: Exception) {
            setEffect {
                ProcessingEffect.ErrorEffect(
                    ApiException(
                        message = genericErrorMessage,
                        desc = genericErrorMessage
                    )
                )
            }
        }

    }


    private fun makePayment() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // A failure to load the selected products becomes an error effect carrying that
            // exception, and no payment is attempted.
            when (val selectedProductsResult = getSelectedProductsUseCase(Unit)) {
                is Result.Success -> {
                    val payment = PaymentParam(
                        _organization.id,
                        _pinNonce,
                        _encryptedPin,
                        _geofence,
                        selectedProductsResult.data
                    ).run {
                        initPaymentUseCase(this)
                    }

                    when (payment) {
                        is Result.Success -> {
                            setEffect {
                                ProcessingEffect.NavigateEffect.ToSuccess(_organization)
                            }
                        }

                        is Result.Failure -> {

                            // Only a wrong PIN sends the user back to PIN entry, carrying the
                            // exception; every other payment failure navigates to the fail screen
                            // with the organization.
                            if (payment.exception is WrongPinException) {

                                setEffect {
                                    ProcessingEffect.NavigateEffect.ToPinInput(payment.exception)
                                }
                            } else {
                                setEffect { ProcessingEffect.NavigateEffect.ToFail(_organization) }
                            }
                        }

                        else -> Unit
                    }
                }

                is Result.Failure -> setEffect { ProcessingEffect.ErrorEffect(selectedProductsResult.exception) }
                else -> Unit
            }
        }
    }

    /**
     * The screen sends no events, so any event that arrives is only logged.
     */
    override fun handleEvent(event: ProcessingEvent) {
        Timber.i("$event is not required to handle")
    }

    override fun createInitialState(): ProcessingUiState = ProcessingUiState
}
