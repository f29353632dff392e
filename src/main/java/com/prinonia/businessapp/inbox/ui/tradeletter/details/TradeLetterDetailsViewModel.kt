/*
 * Drives the trade letter details screen. It reads the letter from the navigation arguments once,
 * at construction, and then turns each UI action into an analytics event plus either a one-shot
 * effect or a server update. handleEvent calls trackEvent first, and trackEvent sends events on
 * the IO dispatcher without waiting, so tracking runs alongside the handling. The contract State
 * is a single object, so the screen's changing values live in the Compose states unacknowledged
 * and loading instead.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.di.factory.UpdateTradeLetterStateUseCase
import eq.TradeLetter
import app.model.Event
import app.result.Result
import com.prinonia.businessapp.inbox.domain.enums.TradeLetterState
import com.prinonia.businessapp.inbox.ui.tradeletter.details.TradeLetterDetailsContract.Action
import com.prinonia.businessapp.inbox.ui.tradeletter.details.TradeLetterDetailsContract.State
import com.prinonia.businessapp.inbox.ui.tradeletter.details.TradeLetterDetailsContract.Effect
import com.prinonia.businessapp.inbox.ui.utils.TradeLetterEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
internal class TradeLetterDetailsViewModel @Inject constructor(
    private val eventRepository: EventApi,
    private val updateTradeLetterStateUseCase: UpdateTradeLetterStateUseCase,
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
) :
    BaseViewModel<Action, State, Effect>(dispatcherProvider.mainDispatcher()) {

    val tradeLetter: TradeLetter

    /**
     * Initializers run top to bottom, so this block must stay above unacknowledged, which reads
     * tradeLetter.
     */
    init {
        // The trade letter is passed as URL-encoded JSON in the navigation arguments.
        val argument = savedStateHandle.get<String>(TRADE_LETTER_DETAIL_KEY)!!
        val decodedData = URLDecoder.decode(argument, StandardCharsets.UTF_8.name())
        tradeLetter = GsonHelper.fromJson(decodedData, TradeLetter::class.java)!!
    }

    /**
     * Starts from the state the letter arrived with, and afterwards only a successful update
     * changes it.
     */
    val unacknowledged: MutableState<Boolean> = mutableStateOf(
        tradeLetter.state == TradeLetterState.UNACKNOWLEDGED,
    )

    val loading = mutableStateOf(false)

    override fun createInitialState() = State

    /**
     * Builds the name from the prefix, the current epoch millis and the text after the last dot of
     * contentUrl. For example, "a/letter.pdf" at millis 1000 gives TRADE_LETTER_1000.pdf. A URL
     * with no dot yields the whole URL as the extension.
     */
    fun createFileName(): String {
        val extension = tradeLetter.contentUrl.split(".")
        return "${TRADE_LETTER_PREFIX}_${Date().time}.${extension.last()}"
    }

    override fun handleEvent(event: Action) {
        trackEvent(event)
        when (event) {
            is Action.UpdateState -> updateTradeLetterStatus(event.tradeLetterState)
            Action.NavigateUp -> {
                setEffect { Effect.NavigationEffect.NavigateUp }
            }

            is Action.DownloadTradeLetter -> {
                setEffect { Effect.Download }
            }

            is Action.OpenTermsAndConditions -> {
                // A blank URL produces no effect, although trackEvent has already sent the terms
                // event.
                if (!event.url.isBlank()) {
                    setEffect {
                        Effect.NavigationEffect
                            .LaunchDefaultBrowser(event.url)
                    }
                }
            }
        }
    }

    private fun trackEvent(event: Action) {
        // The send is not awaited, and it is cancelled when viewModelScope is cleared.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                Action.NavigateUp -> {
                    eventRepository.sendEvent(
                        Event(TradeLetterEventType.NavigateBack.toString()),
                    )
                }

                is Action.DownloadTradeLetter -> {
                    eventRepository.sendEvent(
                        Event(TradeLetterEventType.Download.toString()),
                    )
                }

                is Action.UpdateState -> {
                    // Any state other than ACKNOWLEDGED is reported as Unacknowledged.
                    if (event.tradeLetterState == TradeLetterState.ACKNOWLEDGED) {
                        eventRepository.sendEvent(
                            Event(TradeLetterEventType.Acknowledged.toString()),
                        )
                    } else {
                        eventRepository.sendEvent(
                            Event(TradeLetterEventType.Unacknowledged.toString()),
                        )
                    }
                }

                is Action.OpenTermsAndConditions -> {
                    eventRepository.sendEvent(
                        Event(TradeLetterEventType.TermsAndConditions.toString()),
                    )
                }
            }
        }
    }

    private fun updateTradeLetterStatus(state: TradeLetterState) {
        // Only the copy sent to the use case carries the new state, so the tradeLetter property
        // keeps the state it was created with.
        viewModelScope.launch {
            loading.value = true
            when (
                val updateTradeLetterResponse =
                    updateTradeLetterStateUseCase(tradeLetter.copy(state = state))
            ) {
                is Result.Success -> {
                    loading.value = false
                    // On success the flag follows the state that was sent.
                    unacknowledged.value = state == TradeLetterState.UNACKNOWLEDGED
                    setEffect { Effect.SubmissionSuccess }
                }

                is Result.Failure -> {
                    // On failure, unacknowledged keeps its previous value, so the screen still
                    // shows the old state.
                    loading.value = false
                    setEffect { Effect.GenericError(updateTradeLetterResponse.exception) }
                }
            }
        }
    }

    companion object {
        private const val TRADE_LETTER_PREFIX = "TRADE_LETTER"
        private const val TRADE_LETTER_DETAIL_KEY = "trade_letter"
    }
}
