/*
 * Drives the remittance home screen by turning UI events into screen-state updates and one-shot
 * effects. Partners are fetched as soon as the view model is created. A private copy of the full
 * list backs local searching, while the screen state holds only the filtered view. Network calls
 * start on the main dispatcher and end by clearing the loading flag. Analytics events go out
 * separately on the IO dispatcher, and their results are ignored.
 */
package remittance.home

import app.result.Result
import app.common.DispatcherProvider
import javax.inject.Inject
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.model.Event
import logging.Logger
import androidx.lifecycle.viewModelScope
import com.prinonia.businessapp.remittance.ui.home.DataState
import com.prinonia.businessapp.remittance.utils.RemittanceEventType
import kotlinx.coroutines.launch
import remit.model.Partner
import remittance.usecases.GetCountriesUseCase
import remittance.usecases.GetPageSettingsUseCase
import remittance.usecases.GetPartnersUseCase
import ui.base.BaseViewModel
import viewmodel.AssistedModule

@AssistedModule
class HomeViewModel @Inject constructor(
    private val getPageSettingsUseCase: GetPageSettingsUseCase,
    private val getPartnersUseCase: GetPartnersUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<HomeContract.DetailRequestEvent, HomeContract.ScreenState, HomeContract.Effect>(
    dispatcherProvider.mainDispatcher
) {

    /**
     * Full list from the last successful load. Search always filters this list rather than the one
     * in the screen state, so widening a query brings items back. A failed reload leaves this list
     * as it was.
     */
    private var partners = listOf<Partner>()

    init {
        // The first load begins at construction, which matches the initial state showing loading.
        loadData()
    }

    /**
     * Starts as loading with no partners; only the outcome of loadData clears the loading flag.
     */
    override fun createInitialState(): HomeContract.ScreenState =
        HomeContract.ScreenState(
            isLoading = true,
            dataState = DataState.INITIAL,
            partners = emptyList()
        )


    override fun handleEvent(event: HomeContract.DetailRequestEvent) {
        when (event) {
            is HomeContract.DetailRequestEvent.Refresh -> setEffect {
                HomeContract.Effect.Navigation.Drawer.Open
            }

            is HomeContract.DetailRequestEvent.OpenItem -> setEffect {
                HomeContract.Effect.Navigation.Item.Select
            }

            is HomeContract.DetailRequestEvent.SelectPartner -> {
                // Loading is set before the coroutine starts so the indicator covers the
                // page-settings request; it is cleared after the request whatever the outcome.
                setState { copy(isLoading = true) }
                // Tracking runs in its own IO coroutine, so it is sent even if the page-settings
                // request later fails.
                trackPartnerSelectionEvent(event.partner.name)
                viewModelScope.launch(dispatcherProvider.mainDispatcher) {
                    // The page settings are looked up by the partner code. Only success navigates,
                    // and it passes the selected partner, not the settings data.
                    val result = getPageSettingsUseCase(event.partner.code)
                    setState { copy(isLoading = false) }
                    when (result) {
                        is Result.Success -> setEffect {
                            HomeContract.Effect.Navigation.PartnerDetail(event.partner)
                        }

                        is Result.Failure ->
                            setEffect {
                                // Failures here go straight to an effect without dispatchError, so
                                // every error type reaches the UI, unlike in loadData.
                                HomeContract.Effect.Effects(result.data)
                            }
                    }
                }

            }

            is HomeContract.DetailRequestEvent.OpenDrawer -> {
                setState { copy(isLoading = true) }
                viewModelScope.launch(dispatcherProvider.mainDispatcher) {
                    // The countries come back through the CountriesLoaded effect rather than the
                    // screen state.
                    val result = getCountriesUseCase(Unit)
                    setState { copy(isLoading = false) }
                    when (result) {
                        is Result.Success -> setEffect {
                            HomeContract.Effect.Navigation.CountriesLoaded(result.data)
                        }

                        is Result.Failure ->
                            setEffect {
                                HomeContract.Effect.Effects(result.data)
                            }
                    }
                }
                // This runs right after the fetch coroutine is launched, not after it finishes, so
                // the tap is logged whatever the fetch returns.
                trackTapOnCountryWisePartnerEvent()
            }

            is HomeContract.DetailRequestEvent.Search -> {
                Logger.debug("Search onSearch")
                // An empty query restores the full list. Otherwise each name is matched as a
                // case-insensitive substring, e.g. the query "ex" keeps "Express" and "Nexo".
                val filtered = if (event.query.isNotEmpty()) {
                    partners.filter { item ->
                        item.name.contains(event.query, ignoreCase = true)
                    }
                } else {
                    partners
                }
                setState { copy(partners = filtered) }
            }

            is HomeContract.DetailRequestEvent.Retry -> {
                // Each Retry starts another independent load. Overlapping loads each write the
                // state, so whichever finishes last decides it.
                setState { copy(isLoading = true) }
                loadData()
            }

            is HomeContract.DetailRequestEvent.SelectItem -> {
                trackTapOnSearchEvent()
            }
        }
    }

    /**
     * Only these four exception types produce an effect. Any other ApiException leaves just the
     * FAILED state with no message.
     */
    private fun dispatchError(error: ApiException) {
        when (error) {
            is ForbiddenException -> setEffect { HomeContract.Effect.Effects(error) }
            is UnauthorizedException -> setEffect { HomeContract.Effect.Effects(error) }
            is ServiceUnavailableException -> setEffect { HomeContract.Effect.Effects(error) }
            is ConnectivityException -> setEffect { HomeContract.Effect.Effects(error) }

            else -> {}
        }
    }

    private fun loadData() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            val result = getPartnersUseCase.invoke(Unit)

            when (result) {
                is Result.Success -> {
                    // The cached list is stored before the state is updated, so a later Search
                    // filters the newest data.
                    partners = result.data
                    setState {
                        copy(
                            isLoading = false,
                            dataState = DataState.SUCCESS,
                            partners = result.data
                        )
                    }
                }

                is Result.Failure -> {
                    // Fresh state: the partner list falls back to its default
                    setState { HomeContract.ScreenState(dataState = DataState.FAILED, isLoading = false) }
                    // The error is sent after the state is replaced, so the UI already shows
                    // FAILED when the effect arrives.
                    dispatchError(result.data)
                }
            }

        }
    }

    private fun trackTapOnCountryWisePartnerEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            setEventUseCase(
                Event(RemittanceEventType.CountryWisePartner.toString(), emptyMap())
            )
        }
    }

    private fun trackPartnerSelectionEvent(partnerName: String) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            setEventUseCase(
                Event(
                    RemittanceEventType.Partner.toString(),
                    buildMap {
                        // Only the partner name is recorded; the code is not included.
                        put("partner", partnerName)
                    }
                )
            )
        }
    }

    private fun trackTapOnSearchEvent() {
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            setEventUseCase(Event(RemittanceEventType.Search.toString(), emptyMap()))
        }
    }
}
