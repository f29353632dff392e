/*
 * Backs a screen that lists organizations. On creation it loads the list, caches an unfiltered
 * copy and publishes it through the base class's updateState. Each user event goes to handleEvent,
 * which first launches trackEvent to record analytics on the IO dispatcher, then emits a
 * navigation effect, filters the cached list for a search, reloads on retry, or fetches page
 * settings for a chosen organization before navigating to customer input. Every fetch sets
 * isLoading to true before it runs and clears it in both result branches.
 */
package app.home2

import app.result.Result
import app.common.DispatcherProvider
import javax.inject.Inject
import app.di.factories.GetOrganizationsUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.microfinance.pages.FetchPageSettingsUseCase
import app.model.Event
import app.home2.OrganizationContract.OrganizationEffect
import app.home2.OrganizationContract.OrganizationEvent
import com.prinonia.businessapp.microfinance.ui.home.DataState
import com.prinonia.businessapp.microfinance.utils.MicrofinanceEventType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import logging.Logger
import viewmodel.AssistedModule
import app.model.Organization

@AssistedModule
class HomeViewModel @Inject constructor(
    private val fetchPageSettingsUseCase: FetchPageSettingsUseCase,
    private val getOrganizationsUseCase: GetOrganizationsUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<OrganizationEvent, OrganizationContract.State, OrganizationEffect>(dispatcherProvider.mainDispatcher()) {
    /**
     * Full list from the last successful load. Search filters this list rather than the state's
     * organizations, so an empty query restores every item. It stays empty until a load succeeds
     * and is left unchanged when a load fails.
     */
    private var items: List<Organization> = listOf()

    init {
        // The initial state already has isLoading set to true, so the screen shows loading until
        // this first result arrives.
        loadData()
    }

    override fun createInitialState(): OrganizationContract.State {
        return OrganizationContract.State(
            organizations = emptyList(), dataState = DataState.INITIAL, isLoading = true
        )
    }

    /**
     * Only success or failure matters here, because the result's value is not used. Success
     * navigates to customer input with the same organization, and failure emits GenericError with
     * the failure's value.
     */
    private fun fetchPageSettings(organization: Organization) {
        updateState { copy(isLoading = true) }
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            when (val result = fetchPageSettingsUseCase(organization.id)) {
                is Result.Success -> {
                    updateState { copy(isLoading = false) }
                    setEffect { OrganizationEffect.NavigationEffect.ToCustomerInput(organization) }
                }

                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect { OrganizationEffect.GenericError(result.value) }
                }
            }
        }
    }

    /**
     * Only these four exception types produce an effect. Any other ApiException leaves just the
     * FAILED data state, with no error effect.
     */
    private fun handleFailure(error: ApiException) {
        when (error) {
            is ForbiddenException, is UnauthorizedException, is ServiceUnavailableException, is ConnectivityException -> {
                setEffect { OrganizationEffect.GenericError(error) }
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            when (val result = getOrganizationsUseCase(Unit)) {
                is Result.Success -> {
                    items = result.value
                    // Builds a fresh State instead of copying the current one, so any field not
                    // passed here takes its constructor default.
                    updateState {
                        OrganizationContract.State(
                            organizations = result.value, dataState = DataState.SUCCESS, isLoading = false
                        )
                    }
                }

                is Result.Failure -> {
                    // Here organizations falls back to its default. The cached items keep the
                    // previous list, so a later Search still filters old data.
                    updateState { OrganizationContract.State(dataState = DataState.FAILED, isLoading = false) }
                    handleFailure(result.value)
                }
            }
        }
    }

    private fun trackEvent(event: OrganizationEvent) {
        // Runs in its own coroutine, so handleEvent does not wait for it. The recorded event may
        // finish before or after the matching effect.
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is OrganizationEvent.GoBack -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.NavigateBack.toString(), emptyMap()
                        )
                    )
                }

                is OrganizationEvent.OpenDrawer -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.OpenDrawer.toString(), emptyMap()
                        )
                    )
                }

                is OrganizationEvent.SelectOrganization -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.SelectPartner.toString(), buildMap {
                                // The only property recorded is the organization's name, under the
                                // key "partner".
                                put("partner", event.organization.name)
                            })
                    )
                }

                is OrganizationEvent.ReceiptsClicked -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.Receipt.toString(), emptyMap()
                        )
                    )
                }

                is OrganizationEvent.Retry -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.Retry.toString(), emptyMap()
                        )
                    )
                }

                is OrganizationEvent.LoadOrganizations -> {
                    // LoadOrganizations is recorded under the Search type. The Search event itself
                    // reaches the else branch below and is not tracked.
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.Search.toString(), emptyMap()
                        )
                    )
                }

                else -> {
                    Logger.i("$event is not required to track")
                }
            }
        }
    }

    override fun handleEvent(event: OrganizationEvent) {
        // Tracking is launched before the event is handled, so even events that only navigate are
        // recorded first.
        trackEvent(event)
        when (event) {
            is OrganizationEvent.GoBack -> {
                setEffect { OrganizationEffect.NavigationEffect.NavigateBack }
            }

            is OrganizationEvent.OpenDrawer -> {
                setEffect { OrganizationEffect.NavigationEffect.NavigateHome }
            }

            is OrganizationEvent.SelectOrganization -> {
                fetchPageSettings(event.organization)
            }

            is OrganizationEvent.Search -> {
                // The match is a case-insensitive substring test, so the query "ban" matches
                // "Urban Bank". A query of only spaces is not empty and keeps just the names that
                // contain a space.
                val searchedItems: List<Organization> = if (event.query.isNotEmpty()) {
                    items.filter { it.name.contains(event.query, ignoreCase = true) }
                } else {
                    items
                }
                updateState {
                    copy(organizations = searchedItems)
                }
            }

            is OrganizationEvent.ReceiptsClicked -> {
                setEffect { OrganizationEffect.NavigationEffect.ToReceipt }
            }

            is OrganizationEvent.Retry -> {
                // loadData clears this flag in both its success and failure branches.
                // LoadOrganizations reaches the else branch and does not reload.
                updateState { copy(isLoading = true) }
                loadData()
            }

            else -> {
                Logger.i("$event is not required to handle")
            }
        }
    }
}
