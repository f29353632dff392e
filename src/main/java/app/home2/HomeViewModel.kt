package app.home2

import app.result.Result
import app.common.DispatcherProvider
import app.di.core.InjectionTarget
import app.di.factories.GetOrganizationsUseCase
import app.domain.usecases.SetEventUseCase
import app.error2.ApiException
import app.error2.ConnectivityException
import app.error2.ForbiddenException
import app.error2.ServiceUnavailableException
import app.error2.UnauthorizedException
import app.microfinance.pages.FetchPageSettingsUseCase
import analytics.Event
import com.prinonia.businessapp.microfinance.ui.home.DataState
import com.prinonia.businessapp.microfinance.utils.MicrofinanceEventType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import logging.Logger
import viewmodel.AssistedModule
import app.model.Organization

@AssistedModule
class HomeViewModel @InjectionTarget constructor(
    private val fetchPageSettingsUseCase: FetchPageSettingsUseCase,
    private val getOrganizationsUseCase: GetOrganizationsUseCase,
    private val setEventUseCase: SetEventUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<HomeContract.Event, HomeContract.State, HomeContract.Effect>(dispatcherProvider.mainDispatcher()) {
    /**
     * Full, unfiltered list from the last successful load. Search always filters from this copy,
     * so clearing the query brings every organization back. A failed load leaves it unchanged.
     */
    private var items: List<Organization> = listOf()

    init {
        // Loading starts as soon as the view model is created. Retry calls it again.
        loadData()
    }

    override fun createInitialState(): HomeContract.State {
        return HomeContract.State(
            organizations = emptyList(), dataState = DataState.INITIAL, isLoading = true
        )
    }

    private fun fetchPageSettings(organization: Organization) {
        // Both outcomes clear isLoading before emitting their effect, so the spinner never stays
        // on after the call returns.
        updateState { copy(isLoading = true) }
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            when (val result = fetchPageSettingsUseCase(organization.id)) {
                is Result.Success -> {
                    updateState { copy(isLoading = false) }
                    setEffect { HomeContract.Effect.NavigationEffect.ToCustomerInput(organization) }
                }

                is Result.Failure -> {
                    updateState { copy(isLoading = false) }
                    setEffect { HomeContract.Effect.Effects(result.value) }
                }
            }
        }
    }

    /**
     * Only these four exception types produce an effect. Any other ApiException just leaves the
     * FAILED state with no effect.
     */
    private fun handleFailure(error: ApiException) {
        when (error) {
            is ForbiddenException, is UnauthorizedException, is ServiceUnavailableException, is ConnectivityException -> {
                setEffect { HomeContract.Effect.Effects(error) }
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch(dispatcherProvider.mainDispatcher()) {
            when (val result = getOrganizationsUseCase(Unit)) {
                is Result.Success -> {
                    items = result.value
                    updateState {
                        HomeContract.State(
                            organizations = result.value, dataState = DataState.SUCCESS, isLoading = false
                        )
                    }
                }

                is Result.Failure -> {
                    // This builds a new State instead of copying the old one. Fields not passed
                    // here take State's defaults, not the previous values.
                    updateState { HomeContract.State(dataState = DataState.FAILED, isLoading = false) }
                    handleFailure(result.value)
                }
            }
        }
    }

    private fun trackEvent(event: HomeContract.Event) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            when (event) {
                is HomeContract.Event.Refresh -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.NavigateBack.toString(), emptyMap()
                        )
                    )
                }

                is HomeContract.Event.OpenItem -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.OpenDrawer.toString(), emptyMap()
                        )
                    )
                }

                is HomeContract.Event.SelectOrganization -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.SelectPartner.toString(), buildMap {
                                // The selected organization's name is sent as the "partner"
                                // property.
                                put("partner", event.organization.name)
                            })
                    )
                }

                is HomeContract.Event.OpenDrawer -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.Receipt.toString(), emptyMap()
                        )
                    )
                }

                is HomeContract.Event.Retry -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.Retry.toString(), emptyMap()
                        )
                    )
                }

                is HomeContract.Event.SelectItem -> {
                    setEventUseCase(
                        Event(
                            MicrofinanceEventType.Search.toString(), emptyMap()
                        )
                    )
                }

                else -> {
                    // Events not listed above are only logged, never sent to setEventUseCase.
                    Logger.i("$event is not required to track")
                }
            }
        }
    }

    override fun handleEvent(event: HomeContract.Event) {
        // Tracking runs first, in its own coroutine on the IO dispatcher. It does not wait for or
        // block the handling below.
        trackEvent(event)
        when (event) {
            is HomeContract.Event.Refresh -> {
                setEffect { HomeContract.Effect.NavigationEffect.NavigateBack }
            }

            is HomeContract.Event.OpenItem -> {
                setEffect { HomeContract.Effect.NavigationEffect.NavigateHome }
            }

            is HomeContract.Event.SelectOrganization -> {
                fetchPageSettings(event.organization)
            }

            is HomeContract.Event.Search -> {
                // An empty query shows the whole list. Otherwise it keeps names that contain the
                // query, ignoring case.
                val searchedItems: List<Organization> = if (event.query.isNotEmpty()) {
                    items.filter { it.name.contains(event.query, ignoreCase = true) }
                } else {
                    items
                }
                updateState {
                    copy(organizations = searchedItems)
                }
            }

            is HomeContract.Event.OpenDrawer -> {
                setEffect { HomeContract.Effect.NavigationEffect.Dismiss }
            }

            is HomeContract.Event.Retry -> {
                // loadData never sets isLoading itself, so Retry raises it here. The first load
                // relies on the initial state already being loading.
                updateState { copy(isLoading = true) }
                loadData()
            }

            else -> {
                Logger.i("$event is not required to handle")
            }
        }
    }
}
