/*
 * Drives the ZalviVia screen. On creation it parses the organization passed as a JSON string in
 * the saved state, then fetches that organization's page on the main dispatcher and fills the
 * state with the page and the cached aggregator. Parsing or fetch failures never change the state;
 * they surface only as a GenericError effect. The back event records a BackToHome event on the IO
 * dispatcher and, without waiting for that call, emits ZalviViaEffectObject.
 */
package app.microfinance.fail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.DispatcherProvider
import app.common.GsonHelper
import app.domain.usecases.SetEventUseCase
import app.microfinance.fail.ZalviViaContract.ZalviViaEffect
import app.microfinance.fail.ZalviViaContract.ZalviViaEvent
import app.microfinance.fail.ZalviViaContract.ZalviViaState
import app.microfinance.pages.GetZalviViaPageUseCase
import app.model.Event
import app.model.Organization
import app.qualifiers.GenericErrorMessage
import app.result.Result
import app.error2.ApiException
import api.session.SessionStore
import com.prinonia.businessapp.microfinance.utils.MicrofinanceEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.base.BaseViewModel

@HiltViewModel
class ZalviViaViewModel @Inject constructor(
    private val getZalviViaPageUseCase: GetZalviViaPageUseCase,
    private val aggregatorCacheRepository: SessionStore,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider,
    @GenericErrorMessage private val genericErrorMessage: String,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ZalviViaEvent, ZalviViaState, ZalviViaEffect>(
    dispatcherProvider.mainDispatcher()
) {
    /**
     * Assigned only in init, so if parsing fails, reading organization later throws because the
     * lateinit was never set.
     */
    private lateinit var _organization: Organization

    val organization: Organization
        get() = _organization

    init {
        try {
            // Both !! turn a missing argument or a null parse result into an exception, so these
            // cases, like malformed JSON, reach the catch and skip the fetch.
            _organization = GsonHelper.fromJson(savedStateHandle.get<String>("organization")!!, Organization::class.java)!!
            // This must run after the assignment above, because the fetch reads _organization.id.
            fetchPageSettingsAndAggregator()
        } catch (e: Exception) {
            setEffect {
                ZalviViaEffect.GenericError(
                    ApiException(message = genericErrorMessage, desc = genericErrorMessage)
                )
            }
        }
    }

    private fun fetchPageSettingsAndAggregator() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            when (val result = getZalviViaPageUseCase(_organization.id)) {
                is Result.Success -> {
                    // The aggregator is read from the session store only on success, in the same
                    // copy, so the page, the aggregator and the loaded flag change together.
                    updateState {
                        copy(
                            isPageSettingsLoaded = true,
                            zalviViaPage = result.data,
                            aggregator = aggregatorCacheRepository.get()
                        )
                    }
                }

                is Result.Failure -> {
                    setEffect {
                        ZalviViaEffect.GenericError(result.exception)
                    }
                }
                // With no result, the state keeps its defaults and no effect is sent.
                null -> Unit
            }
        }
    }

    override fun handleEvent(event: ZalviViaEvent) {
        when (event) {
            is ZalviViaEvent.BackToHomeEvent -> {
                // The event is sent in its own coroutine, so the effect below is emitted at once
                // rather than after setEventUseCase completes.
                viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
                    // send event type as 'Back to Home'
                    setEventUseCase(
                        Event(
                            type = MicrofinanceEventType.BackToHome.toString(),
                            data = emptyMap()
                        )
                    )
                }
                setEffect { ZalviViaEffect.ZalviViaEffectBase.ZalviViaEffectObject }
            }
        }
    }

    override fun createInitialState(): ZalviViaState {
        return ZalviViaState()
    }
}
