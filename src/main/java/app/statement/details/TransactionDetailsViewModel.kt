package app.statement.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.error2.NavigationArgsException
import app.model.Event
import app.qualifiers.GenericErrorMessage
import com.prinonia.businessapp.statement.utils.StatementEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

/**
 * The transaction details sheet of the statement: reads the details and actions that
 * StatementRoute.Details put in the route, shares the receipt, opens the report.
 */
@HiltViewModel
internal class TransactionDetailsViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
    savedStateHandle: SavedStateHandle,
    @GenericErrorMessage private val errorMessage: String,
) : BaseViewModel<TransactionDetailsContract.Event, TransactionDetailsContract.State, TransactionDetailsContract.Effect>(
    dispatcherProvider.mainDispatcher()
) {

    val state get() = uiState

    /**
     * Both route arguments are URL-encoded JSON. A missing argument, a bad encoding or a null
     * parse result all land in the catch, so the screen gets a GenericError effect instead of a
     * crash, and the state keeps its initial value.
     */
    init {
        try {
            val details = GsonHelper.fromJson(
                savedStateHandle.get<String>("transaction-details")!!.decode(), TransactionDetails::class.java
            )!!
            val action = GsonHelper.fromJson(
                savedStateHandle.get<String>("transaction_action")!!.decode(), Action::class.java
            )!!
            // The state changes only once both values have parsed, so details never show without
            // their action.
            updateState { copy(action = action, transactionDetails = details) }
        } catch (ex: Exception) {
            setEffect {
                TransactionDetailsContract.Effect.GenericError(
                    NavigationArgsException(message = errorMessage, desc = errorMessage)
                )
            }
        }
    }

    fun sendAction(event: TransactionDetailsContract.Event) = setEvent(event)

    override fun createInitialState() = TransactionDetailsContract.State()

    override fun handleEvent(event: TransactionDetailsContract.Event) {
        // Every event is tracked before its effect is set; the tracking call is launched on the IO
        // dispatcher and does not hold back the effect.
        trackEvent(event)
        when (event) {
            is TransactionDetailsContract.Event.ShareSummary ->
                setEffect { TransactionDetailsContract.Effect.ShareCapturedContent }
            is TransactionDetailsContract.Event.Close ->
                setEffect { TransactionDetailsContract.Effect.Navigation.NavigateBack }
            is TransactionDetailsContract.Event.OpenReport ->
                setEffect { TransactionDetailsContract.Effect.Navigation.ToReport(event.report) }
        }
    }

    private fun trackEvent(event: TransactionDetailsContract.Event) {
        // This when has no else, so it must name an event type for every Event handled above.
        val type = when (event) {
            is TransactionDetailsContract.Event.ShareSummary -> StatementEventType.ShareTransactionSummary
            is TransactionDetailsContract.Event.Close -> StatementEventType.CloseTransactionDetails
            is TransactionDetailsContract.Event.OpenReport -> StatementEventType.GoToReport
        }
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            eventRepository.sendEvent(Event(type.toString()))
        }
    }

    /**
     * Reverses the URL encoding of a route argument, with '+' read as a space; "%7B%22a%22%3A1%7D"
     * becomes {"a":1}.
     */
    private fun String.decode(): String = URLDecoder.decode(this, StandardCharsets.UTF_8.name())
}
