/*
 * Shows the campaign dashboard, split into a stateful screen, a stateless content composable and
 * three previews. DashboardScreen sends Init once, then collects the view model's effects for as
 * long as it stays composed. It hands navigation effects to onNavigation and generic errors to
 * onError. User actions such as pull to refresh, load more, retry and opening a campaign go up as
 * contract events through setEvent. The view model answers with a new state, which the screen
 * reads to choose a body by its data state. The content holds no data of its own, only the list
 * scroll position and the pull-refresh gesture state.
 */
package app.campaign.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinonia.businessapp.campaign.domain.entities.enums.Status
import com.prinonia.businessapp.campaign.domain.entities.enums.TargetType
import com.prinonia.businessapp.shared.pagination.DataState
import campaign.Campaign
import campaign.ExpirationDetails
import campaign.ServiceDetails
import campaign.Target
import app.campaign.R
import app.error2.ApiException
import app.pagination.paginatedList
import app.common.ExcludeFromKoverReport
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import app.ui.theme.errorMessageStyle
import app.ui.theme.retryButtonStyle
import app.shared.util.disableMultiTouch
import java.util.Date
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Draws the campaign list with a pull-to-refresh overlay. Everything comes in through state and
 * goes out through onEvent, so the previews can call it with an empty lambda.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun DashboardContent(
    modifier: Modifier = Modifier,
    state: CampaignDashboardContract.State,
    onEvent: (CampaignDashboardContract.Event) -> Unit,
) {
    // Remembered so the scroll position survives recompositions when a new page changes
    // state.campaigns.
    val listState = rememberLazyListState()
    // The spinner shows while state.isRefreshing is true and stops only when the view model clears
    // that flag. The gesture itself just emits PullToRefresh and fetches nothing.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = state.isRefreshing,
            onRefresh = { onEvent(CampaignDashboardContract.Event.PullToRefresh) },
        )
    // A Box lets the indicator be drawn over the list. The pullRefresh modifier sits on the Box so
    // it receives the nested scroll from the list inside it.
    Box(
        modifier =
        modifier
            .fillMaxWidth()
            .pullRefresh(pullRefreshState),
    ) {
        // Loading more and retrying a failed page go out as LoadMore and PaginationRetry, which
        // are separate from the full-screen Retry. The content lambda indexes state.campaigns, so
        // every index it receives must lie within the items passed here. Tapping a campaign emits
        // OpenDetails with whatever value the item's callback supplies.
        paginatedList(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 8.dp),
            listState = listState,
            items = state.campaigns,
            prefetchDistance = 20,
            state = state.paginationState,
            onLoadMore = { onEvent(CampaignDashboardContract.Event.LoadMore) },
            onRetry = { onEvent(CampaignDashboardContract.Event.PaginationRetry) },
            emptyContent = DashboardComposables.titleComposable,
            headerContent = {
                /** Title **/
                item(content = DashboardComposables.itemComposable)
            },
            content = { index ->
                CampaignItem(state.campaigns[index]) { onEvent(CampaignDashboardContract.Event.OpenDetails(it)) }
            },
        )

        // Declared after the list so it draws on top, centred at the top edge. It shares
        // pullRefreshState so its offset follows the drag.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ColorPalette.primaryDark,
        )
    }
}

/**
 * Previews the content after a successful load that returned no campaigns, so the list is given an
 * empty items list.
 */
@ExcludeFromKoverReport
@Composable
@Preview(
    name = "Dashboard Content Empty",
    showBackground = true,
)
fun DashboardContentEmptyPreview() {
    DashboardContent(
        state =
        CampaignDashboardContract.State(
            isLoading = false,
            dataState = DataState.SUCCESS,
            campaigns = emptyList(),
        ),
        onEvent = {},
    )
}

/**
 * DashboardContent has no error branch, so this preview calls DefaultErrorView directly with the
 * same arguments as the FAILED branch of DashboardScreen, except that retry does nothing.
 */
@ExcludeFromKoverReport
@Composable
@Preview(
    name = "Dashboard Content Error",
    showBackground = true,
)
fun DashboardContentErrorPreview() {
    DefaultErrorView(
        modifier = Modifier.fillMaxSize(),
        message = stringResource(id = R.string.error_generic),
        messageStyle = MaterialTheme.typography.errorMessageStyle.copy(textAlign = TextAlign.Center),
        buttonText = stringResource(id = R.string.retry),
        buttonTextStyle = MaterialTheme.typography.retryButtonStyle,
        onRetry = { },
    )
}

/**
 * Previews four campaigns covering IN_PROGRESS, COMPLETED and EXPIRED. The fourth has an overlong
 * title that starts with symbols, two tags and a seven-digit aggregate incentive.
 */
@ExcludeFromKoverReport
@Composable
@Preview(
    name = "Dashboard Content",
    showBackground = true,
)
fun DashboardContentPreview() {
    // Holds only the DataState, not the contract State built below.
    val state = DataState.SUCCESS
    // Each expiry uses Date(), so the shown dates are the moment the preview renders.
    val campaigns =
        listOf(
            Campaign(
                id = "1",
                title = "Up to ৳1,000 Rewards with the Pay Bill Campaign in Special Friday at 03:00PM to 06:00PM!",
                expirationDetails = ExpirationDetails(dateTime = Date(), label = "Expires on"),
                status = Status.IN_PROGRESS,
                aggregateIncentive = 10_000.00,
                tags = listOf("Special Hour 3pm-6pm"),
                tncUrl = "https://example.com/example",
                serviceDetails =
                ServiceDetails(
                    label = "Target Services",
                    detail = "Cash In + Cash Out",
                ),
                targets =
                listOf(
                    Target(
                        targetToReach = "10000.00",
                        type = TargetType.AMOUNT,
                        label = "Target 1",
                        incentive = 5000.00,
                    ),
                ),
            ),
            Campaign(
                id = "2",
                title = "Big Rewards with the 4 services Combo Daily Campaigns!",
                expirationDetails = ExpirationDetails(dateTime = Date(), label = "Expired on"),
                status = Status.COMPLETED,
                aggregateIncentive = 10_000.00,
                tags = listOf("Daily Campaign"),
                tncUrl = "https://example.com/example",
                serviceDetails =
                ServiceDetails(
                    label = "Target Services",
                    detail = "Cash In + Cash Out",
                ),
                targets =
                listOf(
                    Target(
                        targetToReach = "10000.00",
                        type = TargetType.AMOUNT,
                        label = "Target 1",
                        incentive = 5000.00,
                    ),
                ),
            ),
            Campaign(
                id = "3",
                title = "Multi Big Rewards with the 4 Services Combo Lifetime Campaign!",
                expirationDetails = ExpirationDetails(dateTime = Date(), label = "Expired on"),
                status = Status.EXPIRED,
                aggregateIncentive = 10_000.00,
                tags = listOf("Campaign Lifetime"),
                tncUrl = "https://example.com/example",
                serviceDetails =
                ServiceDetails(
                    label = "Target Services",
                    detail = "Cash In + Cash Out",
                ),
                targets =
                listOf(
                    Target(
                        targetToReach = "10000.00",
                        type = TargetType.AMOUNT,
                        label = "Target 1",
                        incentive = 5000.00,
                    ),
                ),
            ),
            Campaign(
                id = "4",
                title = "%\$#!@^&*() Big Rewards with the 4 services Combo Daily Campaigns! Big Rewards with the 4 services Combo Daily Campaigns! Big Rewards with the 4 services Combo Daily Campaigns! Big Rewards with the 4 services Combo Daily Campaigns! Big Rewards with the 4 services Combo Daily Campaigns! Big Rewards with the 4 services Combo Daily Campaigns! Big Rewards with the 4 services Combo Daily Campaigns!",
                expirationDetails = ExpirationDetails(dateTime = Date(), label = "Expired on"),
                status = Status.EXPIRED,
                aggregateIncentive = 1_000_000.00,
                tags = listOf("Daily Campaign", "Special Hour 4pm-6pm"),
                tncUrl = "https://example.com/example",
                serviceDetails =
                ServiceDetails(
                    label = "Target Services",
                    detail = "Cash In + Cash Out",
                ),
                targets =
                listOf(
                    Target(
                        targetToReach = "10000.00",
                        type = TargetType.AMOUNT,
                        label = "Target 1",
                        incentive = 5000.00,
                    ),
                ),
            ),
        )
    // isRefreshing and paginationState are left out, so they take the defaults of the contract
    // State.
    DashboardContent(
        state =
        CampaignDashboardContract.State(
            isLoading = false,
            dataState = state,
            campaigns = campaigns,
        ),
        onEvent = {},
    )
}

/**
 * The screen's entry point. The view model comes from Hilt by default, and the two callbacks
 * receive the effects that the view model emits.
 */
@Composable
fun DashboardScreen(
    viewModel: CampaignDashboardViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigation: (CampaignDashboardContract.Effect.Navigation) -> Unit,
) {
    // Read on each composition, and every branch below is chosen from this snapshot.
    val state = viewModel.uiState.value

    // The constant key starts this effect once when the screen enters composition. It is cancelled
    // when the screen leaves and starts again if the screen comes back. Init is sent before
    // collection begins.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(CampaignDashboardContract.Event.Init)
        // collect() suspends for the life of the effect, handling each effect in order as it
        // arrives.
        viewModel.effects.onEach {
            when (it) {
                is CampaignDashboardContract.Effect.Navigation ->
                    onNavigation.invoke(
                        it,
                    )

                is CampaignDashboardContract.Effect.GenericError -> onError.invoke(it.exception)
            }
        }.collect()
    }

    // systemBarsPadding keeps the whole scaffold clear of the status and navigation bars.
    // disableMultiTouch applies to every body and to the top bar.
    Scaffold(
        modifier =
        Modifier.systemBarsPadding().disableMultiTouch(),
        backgroundColor = ColorPalette.background,
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The drawer request is sent as an event; any navigation it causes comes back through the effect
                // flow.
                Toolbar(
                    stringResource(R.string.campaigns),
                    openDrawerClick = {
                        viewModel.setEvent(CampaignDashboardContract.Event.OpenDrawer)
                    },
                )
            }
        },
    ) { paddingValues ->
        when (state.dataState) {
            // The scaffold's paddingValues are applied so the list is not covered by the top bar.
            // Every content event is passed to the view model unchanged.
            DataState.SUCCESS ->
                DashboardContent(
                    Modifier.padding(paddingValues),
                    state,
                ) { event ->
                    viewModel.setEvent(event)
                }

            // Fills the whole area and does not use paddingValues. Retry here asks for a full
            // reload, while a failed extra page is retried through PaginationRetry inside the
            // list.
            DataState.FAILED -> DefaultErrorView(
                modifier = Modifier.fillMaxSize(),
                message = stringResource(id = R.string.error_generic),
                messageStyle = MaterialTheme.typography.errorMessageStyle.copy(textAlign = TextAlign.Center),
                buttonText = stringResource(id = R.string.retry),
                buttonTextStyle = MaterialTheme.typography.retryButtonStyle,
                onRetry = { viewModel.setEvent(CampaignDashboardContract.Event.Retry) },
            )

            // Nothing is drawn in the body before the first result, so only the loading dialog can
            // appear.
            DataState.INITIAL -> {}
        }
        // Checked after the when, so the dialog can appear over any of the three bodies, whatever
        // the dataState.
        if (state.isLoading) LoadingDialog()
    }
}
