/*
 * Drives the final link-account screen. A back-to-home click records an event through
 * SetEventUseCase, with the bank's name, and asks the view to navigate home. setBank must run
 * before that click, since the event reads the lateinit bank.
 */
package app.linkaccount.complete

import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.cashmanagement.domain.entities.Bank
import app.common.DispatcherProvider
import app.domain.usecases.SetEventUseCase
import app.linkaccount.complete.LinkAccountFinalContract.InitialViewState
import app.linkaccount.complete.LinkAccountFinalContract.ViewEffect
import app.linkaccount.complete.LinkAccountFinalContract.ViewEvent
import app.model.Event
import com.prinonia.businessapp.cashmanagement.util.LinkAccountEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
class LinkAccountFinalViewModel @Inject constructor(
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
) :
    BaseViewModel<ViewEvent, InitialViewState, ViewEffect>(
        dispatcherProvider.mainDispatcher()
    ) {

    /**
     * Set only by setBank; reading it earlier throws UninitializedPropertyAccessException, here
     * inside the tracking coroutine rather than on the click.
     */
    private lateinit var bank: Bank

    fun setBank(bank: Bank) {
        this.bank = bank
    }

    override fun createInitialState(): InitialViewState {
        return InitialViewState
    }

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.BackToHomeClicked -> {
                trackBackToHomeEvent()
                // The effect is emitted right after the tracking job is launched, so navigation
                // never waits for the use case to finish.
                setEffect {
                    ViewEffect.NavigationEffect.NavigateToHome
                }
            }
        }
    }

    private fun trackBackToHomeEvent() {
        // Runs on the IO dispatcher in viewModelScope, so clearing the ViewModel cancels tracking
        // that has not finished.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            setEventUseCase(
                Event(
                    LinkAccountEventType.BackToHome.toString(),
                    buildMap {
                        put("bank", bank.name)
                    }
                )
            )
        }
    }
}
