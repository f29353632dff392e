/*
 * Drives a product-selection screen. A user action is first logged as an analytics event in its
 * own coroutine, then turned into a navigation or error effect. Selecting a product either opens
 * nominee info directly or, when that page is disabled, fetches a summary while state shows
 * loading. The fetch ends by navigating to the summary or emitting a generic error. State here
 * only carries the loading flag.
 */
package app.nominee

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.common.DispatcherProvider
import app.dashboard.params.SummaryParam
import javax.inject.Inject
import app.model.Event
import app.result.Result
import app.session.api.SummarySource
import com.prinonia.businessapp.savings.utils.SavingsEventType
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class ProductsViewModel @Inject constructor(
    private val summaryRepository: SummarySource,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<PurchaseFlow.UserAction, PurchaseFlow.State, PurchaseFlow.Effect>(
    dispatcherProvider.mainDispatcher()
) {
    override fun createInitialState(): PurchaseFlow.State {
        return PurchaseFlow.State()
    }

    override fun handleEvent(event: PurchaseFlow.UserAction) {
        // Tracking runs in a separately launched coroutine, so it does not delay the effects
        // below, and the order between the sent event and the effect is not fixed.
        trackEvents(event)
        when (event) {
            PurchaseFlow.UserAction.Back -> setEffect { PurchaseFlow.Effect.NavigationEffect.Dismiss }
            PurchaseFlow.UserAction.Next -> setEffect { PurchaseFlow.Effect.NavigationEffect.Finish }
            is PurchaseFlow.UserAction.SelectProduct -> {
                // With the nominee page enabled, no summary is fetched and the chosen product is
                // handed straight to the nominee screen.
                if (event.isNomineePageEnabled) {
                    setEffect { PurchaseFlow.Effect.NavigationEffect.ToNomineeInfo(event.product) }
                } else {
                    viewModelScope.launch(this.dispatcherProvider.mainDispatcher()) {
                        updateState { copy(isLoading = true) }
                        // The summary request runs on the IO dispatcher, and the coroutine resumes
                        // on the main dispatcher for the state and effect updates that follow.
                        val result = withContext(dispatcherProvider.ioDispatcher()) {
                            summaryRepository.fetchSummary(SummaryParam(event.sessionId, event.product.productId, event.product.organizationCode))
                        }
                        // Loading is cleared before navigating, so the summary screen receives the
                        // product plus the fetched content.
                        if (result is Result.Success) {
                            updateState {
                                copy(isLoading = false)
                            }
                            setEffect {
                                PurchaseFlow.Effect.NavigationEffect.ToSummary(
                                    event.product, result.data.content
                                )
                            }
                        } else if (result is Result.Failure) {
                            // The failure path also clears loading and passes the result's error
                            // to a generic error effect.
                            updateState {
                                copy(isLoading = false)
                            }
                            setEffect {
                                PurchaseFlow.Effect.GenericError(result.error)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each handled action to an event type. Only a product selection adds data, a single
     * "selectedProduct" entry holding the product id.
     */
    private fun trackEvents(event: PurchaseFlow.UserAction) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is PurchaseFlow.UserAction.Back -> eventRepository.sendEvent(
                    Event(
                        type = SavingsEventType.NavigateBack.toString()
                    )
                )
                is PurchaseFlow.UserAction.Next -> eventRepository.sendEvent(
                    Event(
                        type = SavingsEventType.OpenDrawer.toString()
                    )
                )
                is PurchaseFlow.UserAction.SelectProduct -> eventRepository.sendEvent(
                    Event(
                        type = SavingsEventType.SelectProduct.toString(),
                        data = buildMap {
                            put("selectedProduct", event.product.productId)
                        }
                    )
                )
            }
        }
    }
}
