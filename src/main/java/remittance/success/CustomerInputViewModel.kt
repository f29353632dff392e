package remittance.success

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.model.Event
import app.qualifiers.GenericErrorMessage
import app.result.Result
import com.prinonia.businessapp.remittance.utils.RemittanceEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import remit.model.Partner
import remittance.usecases.GetSubmissionSuccessPageUseCase
import ui.base.BaseViewModel

/**
 * View model of the remittance success screen ([SubmissionSuccessScreen] asks for it under this
 * name): loads the success page settings of the partner in the route, and sends the user back home.
 * Written like its failure twin, app.di.error.SubmissionFailedViewModel.
 */
@HiltViewModel
class CustomerInputViewModel @Inject constructor(
    private val getSubmissionSuccessPageUseCase: GetSubmissionSuccessPageUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val errorMessage: String,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<DetailRequestEvent, SubmissionSuccessState, ScreenEffect>(dispatcherProvider.mainDispatcher()) {

    /**
     * Both must be set through setPartner and setRemittanceSessionId before OpenDrawer arrives.
     * Reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var partner: Partner
    private lateinit var remittanceSessionId: String

    init {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            try {
                // A route without partnerCode throws IllegalStateException here, which the catch
                // below turns into the generic error.
                val partnerCode: String = checkNotNull(savedStateHandle["partnerCode"])
                when (val response = getSubmissionSuccessPageUseCase(partnerCode)) {
                    is Result.Success -> updateState { copy(isLoaded = true, page = response.data) }
                    is Result.Failure -> setEffect { ScreenEffect.Error(response.exception) }
                }
            } catch (exception: Exception) {
                // Any exception becomes an ApiException carrying the injected generic message as
                // both message and description.
                setEffect { ScreenEffect.Error(ApiException(message = errorMessage, desc = errorMessage)) }
            }
        }
    }

    override fun createInitialState() = SubmissionSuccessState()

    override fun handleEvent(event: DetailRequestEvent) {
        when (event) {
            is DetailRequestEvent.OpenDrawer -> {
                // The tracking runs in its own coroutine, so it never holds back navigation.
                trackBackToHomeEvent()
                setEffect { ScreenEffect.Navigation.Next }
            }
        }
    }

    private fun trackBackToHomeEvent() {
        // The event is sent on the IO dispatcher, and its result is not used.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    RemittanceEventType.BackToHome.toString(),
                    buildMap {
                        put("partner", partner.name)
                        put("remittanceSessionId", remittanceSessionId)
                    }
                )
            )
        }
    }

    fun setPartner(partner: Partner) {
        this.partner = partner
    }

    fun setRemittanceSessionId(remittanceSessionId: String) {
        this.remittanceSessionId = remittanceSessionId
    }
}
