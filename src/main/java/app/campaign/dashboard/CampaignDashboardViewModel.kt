package app.campaign.dashboard

import androidx.lifecycle.viewModelScope
import api.session.EventApi
import app.campaign.CampaignParam
import app.campaign.domain.CampaignRepository
import app.campaign.dashboard.CampaignDashboardContract.Effect
import app.campaign.dashboard.CampaignDashboardContract.Event
import app.campaign.dashboard.CampaignDashboardContract.State
import app.common.DispatcherProvider
import app.pagination.PaginationController
import app.pagination.PaginationControllerImpl
import app.result.Result
import campaign.Campaign
import com.prinonia.businessapp.campaign.utils.CampaignEventType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.base.BaseViewModel

/**
 * The campaign dashboard: pages of campaigns with pull-to-refresh; a tap opens the details sheet.
 */
@HiltViewModel
class CampaignDashboardViewModel @Inject constructor(
    private val campaignRepository: CampaignRepository,
    private val eventRepository: EventApi,
    private val dispatcherProvider: DispatcherProvider,
) : BaseViewModel<Event, State, Effect>(dispatcherProvider.mainDispatcher()),
    PaginationController<Campaign> by PaginationControllerImpl() {

    override fun createInitialState(): State = State()

    /**
     * A refresh starts again from the first page; any other load continues from the saved token.
     */
    private suspend fun loadData(isRefresh: Boolean) {
        // An empty token asks for the first page; otherwise the token saved from the last page
        // continues the list. A page is applied as a refresh when asked as one or while a
        // pull-to-refresh is still showing.
        when (val result = campaignRepository.getCampaigns(CampaignParam(pageToken = if (isRefresh) "" else currentPageToken))) {
            is Result.Success -> applyPageResult(
                isRefresh || uiState.value.isRefreshing,
                result.data.first,
                result.data.second
            ) { data, dataState, paginationState, loading, refreshing ->
                updateState {
                    // The list handed back by applyPageResult replaces the campaigns in the state
                    // whole.
                    copy(isLoading = loading, isRefreshing = refreshing, dataState = dataState, paginationState = paginationState, campaigns = data)
                }
            }

            is Result.Failure -> reportPageError(
                uiState.value.isRefreshing,
                forRefreshing = { loading, refreshing ->
                    updateState { copy(isLoading = loading, isRefreshing = refreshing) }
                    setEffect { Effect.GenericError(result.exception) }
                },
                forSearching = { _, _ -> },
                forFetching = { dataState, paginationState, loading, refreshing ->
                    updateState {
                        // The flags are cleared in the state before the exception is handled, so
                        // the loader does not stay on after an error effect.
                        copy(isLoading = loading, isRefreshing = refreshing, dataState = dataState, paginationState = paginationState)
                    }
                    handleUnrecoverableException(result.exception) { Effect.GenericError(it) }
                }
            )
        }
    }

    override fun handleEvent(event: Event) {
        // Tracking runs in its own coroutine, so it never delays handling the event.
        trackEvent(event)
        when (event) {
            is Event.Init -> doOnInitialize { loadData(true) }
            is Event.Retry -> {
                // The loader shows at once, before the first-page request starts.
                updateState { copy(isLoading = true) }
                viewModelScope.launch { loadData(true) }
            }
            is Event.PullToRefresh -> startRefresh(
                onLoad = { viewModelScope.launch { loadData(true) } },
                action = { refreshing -> updateState { copy(isRefreshing = refreshing) } }
            )
            is Event.LoadMore -> beginNextPage(
                onLoad = { viewModelScope.launch { loadData(false) } },
                action = { paginationState -> updateState { copy(paginationState = paginationState) } }
            )
            is Event.PaginationRetry -> startInitialLoad(
                onLoad = { viewModelScope.launch { loadData(false) } },
                action = { loading -> updateState { copy(isLoading = loading) } }
            )
            is Event.OpenDrawer -> setEffect { Effect.Navigation.OpenDrawer }
            is Event.OpenDetails -> setEffect { Effect.Navigation.ToDetails(event.campaign) }
        }
    }

    private fun trackEvent(event: Event) {
        viewModelScope.launch(dispatcherProvider.ioDispatcher()) {
            // Init and LoadMore map to null and are only logged, never sent.
            val type = when (event) {
                is Event.OpenDrawer -> CampaignEventType.OpenDrawer
                is Event.Retry -> CampaignEventType.Retry
                is Event.PaginationRetry -> CampaignEventType.PaginationRetry
                is Event.PullToRefresh -> CampaignEventType.PullToRefresh
                is Event.OpenDetails -> CampaignEventType.OpenDetails
                else -> null
            }
            // The event name sent is the type's toString().
            if (type != null) eventRepository.sendEvent(app.model.Event(type.toString())) else Timber.i("$event is not required to track")
        }
    }
}
