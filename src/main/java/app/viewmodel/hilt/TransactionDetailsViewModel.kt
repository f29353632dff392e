/*
 * Rebuilds a transaction's details from a navigation argument as soon as the view model is
 * created, and stores them in screen state. If that fails, the state is left as it is and a
 * GenericError effect carrying the injected message is emitted instead. A Close action sends a
 * tracking event on the IO dispatcher and emits NavigateBack.
 */
package app.viewmodel.hilt

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.error2.NavigationArgsException
import app.model.Event
import app.qualifiers.GenericErrorMessage
import ui.base.BaseViewModel
import api.session.EventApi
import com.prinonia.businessapp.inbox.ui.utils.InboxEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionDetailsViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    @GenericErrorMessage
    private val errorMessage: String,
) : BaseViewModel<TransactionContract.Action, TransactionContract.State, TransactionContract.Effect>() {

    init {
        loadTransactionInfo()
    }

    private fun loadTransactionInfo() {
        // A missing argument (the !!), a bad encoding, or a null parse result all end in the same
        // catch.
        try {
            // The argument arrives URL-encoded, so for example "%7B" becomes "{" and "+" becomes a
            // space before the JSON is parsed.
            val transactionDetails =  URLDecoder.decode(
                savedStateHandle.get<String>("transaction-info-details")!!,
                StandardCharsets.UTF_8.name()
            )
            val details =
                GsonHelper.fromJson(transactionDetails, TransactionDetails::class.java)!!
            updateState {
                copy(transactionDetails = details)
            }
        } catch (ex: Exception) {
            setEffect {
                TransactionContract.Effect.GenericError(
                    NavigationArgsException(message = errorMessage, desc = errorMessage)
                )
            }
        }

    }

    private fun trackEvent(event: TransactionContract.Action) {
        // Runs in viewModelScope, so it is cancelled once the view model is cleared.
        viewModelScope.launch(dispatcherProvider.ioDispatcher())  {
            if (event is TransactionContract.Action.Close) {
                eventRepository.sendEvent(Event(InboxEventType.CloseTransactionDetails.toString()))
            }
        }
    }

    override fun handleEvent(event: TransactionContract.Action) {
        // Tracking is launched first but runs asynchronously, so it may finish after NavigateBack
        // has been emitted.
        trackEvent(event)
        when (event) {
            TransactionContract.Action.Close -> setEffect { TransactionContract.Effect.Navigation.NavigateBack }
        }
    }

    override fun createInitialState(): TransactionContract.State = TransactionContract.State()

}
