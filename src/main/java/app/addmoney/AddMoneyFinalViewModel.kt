package app.addmoney

import androidx.lifecycle.viewModelScope
import app.addmoney.AddMoneyContract.UiEffect
import app.addmoney.AddMoneyContract.UiEvent
import app.addmoney.AddMoneyContract.UiState
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import com.prinonia.businessapp.cashmanagement.util.AddMoneyEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

/**
 * The add-money result screens' view model (absent from the tree; written like
 * TransferMoneyFinalViewModel): the button tracks "back to home" and closes the flow.
 */
@HiltViewModel
class AddMoneyFinalViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<UiEvent, UiState, UiEffect>(dispatcherProvider.mainDispatcher()) {

    /**
     * Starts on success, and nothing in this view model changes the state afterwards.
     */
    override fun createInitialState() = UiState(true)

    override fun handleEvent(event: UiEvent) {
        when (event) {
            UiEvent.BackClicked -> {
                // Tracking runs on the IO dispatcher inside viewModelScope, so it is cancelled if
                // the view model is cleared first.
                viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                    setEventUseCase(app.model.Event(type = AddMoneyEventType.BackToHome.toString(), data = emptyMap()))
                }
                // Close is set without waiting for the tracking call, so navigation is not held up
                // by it.
                setEffect { UiEffect.Navigation.Close }
            }
        }
    }
}
