/*
 * Renders the savings dashboard with Jetpack Compose. DashboardScreen reads the view model's state
 * and, based on its data state, shows content, an error view or nothing, then draws a loading
 * dialog over whichever of these is shown. When it enters composition it sends an Init intent
 * carrying the page's filters, then forwards each effect to onError or onNavigationRequested.
 * Content and FilterSection keep no state of their own: they draw from the page and screen state
 * they are given and report user actions as FilterIntent values through onEvent, which the screen
 * wires to viewModel::handleEvent. The previews call these pieces directly with fixed sample data
 * and handlers that do nothing.
 */
package savings.dashboard

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.finance.DashboardHistory
import app.home3.DashboardPage
import app.home3.FilterTag
import app.pagination.paginatedList
import app.ui.composables.DefaultEmptyView
import app.ui.composables.DefaultErrorView
import app.ui.composables.FilterTags
import app.ui.composables.LoadingDialog
import app.ui.composables.Toolbar
import modifiers.applyInsets as screenInsets
import app.ui.theme.ColorPalette
import app.ui.theme.chipTextStyle
import app.ui.theme.emptyTextStyle
import app.ui.theme.titleStyle
import com.prinonia.businessapp.shared.pagination.DataState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import savings.R
import savings.dashboard.ScreenModels.FilterIntent
import savings.dashboard.ScreenModels.State as ScreenState
import savings.dashboard.ScreenModels.FilterIntent.ClearFilters
import savings.dashboard.ScreenModels.FilterIntent.ApplyFilters
import savings.dashboard.ScreenModels.FilterIntent.CloseFilters
import savings.dashboard.ScreenModels.FilterIntent.ResetFilters
import savings.dashboard.ScreenModels.FilterIntent.OpenFilters
import savings.dashboard.ScreenModels.FilterIntent.RefreshFilters
import savings.dashboard.ScreenModels.FilterIntent.SelectFilter
import savings.dashboard.ScreenModels.ErrorState.GenericError
import savings.dashboard.ScreenModels.ErrorState.FilterAction

/**
 * dashboardPage supplies both the initial filter tags sent to the view model and all the text that
 * Content shows. The two callbacks are how this screen hands errors and navigation requests back
 * to its caller, since the screen does no navigation itself.
 */
@Composable
fun DashboardScreen(
    dashboardPage: DashboardPage, // Pass the DashboardPage here
    viewModel: DashboardViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onNavigationRequested: (FilterAction) -> Unit
) {
    // Current screen state from the ViewModel
    val screenState = viewModel.uiState.value

    // Send the initial filters, then handle side effects
    LaunchedEffect("launch-listen-to-effects") {
        // Because the key is constant, this block runs once while the screen stays in composition,
        // so recompositions neither resend Init nor start a second collector.
        viewModel.handleEvent(FilterIntent.Init(dashboardPage.filters))
        // collect() suspends for as long as the screen is composed. The coroutine is cancelled
        // when the screen leaves composition, which ends the subscription.
        viewModel.effects.onEach {
            // Only these two effect types reach a callback. The when is a statement with no else,
            // so any other effect is dropped.
            when (it) {
                is GenericError -> onError(it.exception)
                is FilterAction -> onNavigationRequested(it)
            }
        }.collect()
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // The navigation icon sends ResetFilters and the drawer button sends ApplyFilters.
                // These are the only top-bar actions that reach the view model.
                Toolbar(
                    title = stringResource(R.string.dashboard_title),
                    navigationIconClick = { viewModel.handleEvent(ResetFilters) },
                    openDrawerClick = { viewModel.handleEvent(ApplyFilters) }
                )
            }
        },
        backgroundColor = ColorPalette.primaryDark,

        ) { paddingValues ->
        when (screenState.dataState) {
            // INITIAL and every state not listed leave the body empty, so only the loading dialog
            // below can appear in those states.
            DataState.INITIAL -> Unit
            // getSelectedTag() is called again on each recomposition of this branch, so the
            // highlighted chip always follows the view model rather than a copy kept here.
            DataState.SUCCESS -> Content(
                Modifier.padding(paddingValues).screenInsets(),
                dashboardPage, // Pass the dashboardPage here
                screenState,
                viewModel.getSelectedTag(),
                viewModel::handleEvent
            )

            // The error view's retry action sends OpenFilters.
            DataState.FAILED -> DefaultErrorView(modifier = Modifier.fillMaxSize()) {
                viewModel.handleEvent(OpenFilters)
            }

            else -> Unit
        }
        // Because this check comes after the when, the dialog overlays whichever branch was drawn,
        // including the empty body shown for INITIAL.
        if (screenState.isLoading) {
            LoadingDialog()
        }
    }
}

/**
 * Draws the success state: a title, the filter chips, a divider and a paginated request list, all
 * wrapped in pull-to-refresh. Every user action leaves as an intent through onEvent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    dashboardPage: DashboardPage, // Pass the DashboardPage here
    screenState: ScreenState,
    selectedTag: FilterTag?,
    onEvent: (FilterIntent) -> Unit
) {
    // The refreshing flag comes from screenState.isRefreshing, so the spinner stops only when the
    // view model's state says so. Pulling down sends ClearFilters.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = screenState.isRefreshing,
        onRefresh = { onEvent(ClearFilters) }
    )

    // pullRefresh sits on the Box that contains the list so that the list's scrolling can drive
    // the gesture. clipToBounds keeps the indicator from drawing outside the Box while it moves.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clipToBounds()
            .pullRefresh(pullRefreshState)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                dashboardPage.title, // Directly use dashboardPage.title
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                style = MaterialTheme.typography.titleStyle
            )

            FilterSection(
                selectedTag = selectedTag,
                filterTags = dashboardPage.filters,
                onEvent = onEvent
            )

            Divider(
                color = ColorPalette.divider,
                thickness = 4.dp,
                modifier = Modifier
            )

            // The row lambda indexes screenState.requests, the same list passed as items, so any
            // index handed back must lie within that list. Load-more sends CloseFilters and retry
            // sends RefreshFilters. prefetchDistance and paginationState are passed through
            // unchanged.
            paginatedList(
                contentPadding = PaddingValues(vertical = 4.dp),
                items = screenState.requests,
                prefetchDistance = 60,
                state = screenState.paginationState,
                onLoadMore = { onEvent(CloseFilters) },
                onRetry = { onEvent(RefreshFilters) },
                emptyContent = {
                    DefaultEmptyView(
                        modifier = Modifier.fillMaxSize(),
                        message = dashboardPage.emptyViewText,
                        style = MaterialTheme.typography.emptyTextStyle
                    )
                }
            ) { index ->
                DashboardItemRow(
                    modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                    item = screenState.requests[index],
                    dashboardPage = dashboardPage, // Pass the DashboardPage to the Row
                )
            }
        }

        // Declared after the Column so that it draws on top of the list, centred at the top of the
        // Box. It takes the same isRefreshing value as the pull state.
        PullRefreshIndicator(
            screenState.isRefreshing,
            pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ColorPalette.primary
        )
    }
}

/**
 * A horizontal strip of filter chips that keeps no selection of its own: it takes selectedTag from
 * the caller and sends SelectFilter with whichever tag is tapped.
 */
@Composable
private fun FilterSection(
    selectedTag: FilterTag?,
    filterTags: List<FilterTag>,
    onEvent: (FilterIntent) -> Unit
) {
    // horizontalScroll lets the chips extend past the screen width. The scroll position is
    // remembered only while the section stays in composition, so it resets if the section leaves
    // and returns.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        FilterTags(
            items = filterTags,
            selectedItem = selectedTag,
            textStyle = MaterialTheme.typography.chipTextStyle,
            onSelectItem = { tag -> onEvent(SelectFilter(tag)) }
        )
    }
}

/**
 * Previews Content with five identical sample requests and four status filters. ScreenState is
 * built from requests alone, so its other fields keep their defaults, and onEvent ignores every
 * intent.
 */
@RetainedAnnotation
@Preview(name = "Dashboard", showBackground = true)
@Composable
private fun DashboardPreview() {
    val sampleRequests = listOf(
        DashboardHistory.Request2(
            "+ ৳100",
            "8.00pm 12/03/19",
            "019XXXX1234",
            "xdshkuh",
            "8.00pm 12/03/19",
            "Opened",
            "Opened"
        ),
        DashboardHistory.Request2(
            "+ ৳100",
            "8.00pm 12/03/19",
            "019XXXX1234",
            "xdshkuh",
            "8.00pm 12/03/19",
            "Opened",
            "Opened"
        ),
        DashboardHistory.Request2(
            "+ ৳100",
            "8.00pm 12/03/19",
            "019XXXX1234",
            "xdshkuh",
            "8.00pm 12/03/19",
            "Opened",
            "Opened"
        ),
        DashboardHistory.Request2(
            "+ ৳100",
            "8.00pm 12/03/19",
            "019XXXX1234",
            "xdshkuh",
            "8.00pm 12/03/19",
            "Opened",
            "Opened"
        ),
        DashboardHistory.Request2(
            "+ ৳100",
            "8.00pm 12/03/19",
            "019XXXX1234",
            "xdshkuh",
            "8.00pm 12/03/19",
            "Opened",
            "Opened"
        ),
    )

    Content(
        modifier = Modifier,
        dashboardPage = DashboardPage(
            title = "Requests Filter by Status",
            requestIdFormat = "RequestId: %s",
            requestDateFormat = "Request Time: %s",
            statusFormat = "Status: %s",
            commissionFormat = "Commission: %s",
            emptyViewText = "No Data Found",
            filters = listOf(
                FilterTag(label = "Opened", displayOrder = 1, status = "OPENED"),
                FilterTag(label = "Cancelled", displayOrder = 2, status = "CANCELLED"),
                FilterTag(label = "Expired", displayOrder = 3, status = "EXPIRED"),
                FilterTag(label = "Pending", displayOrder = 4, status = "PENDING")
            )
        ),
        screenState = ScreenState(requests = sampleRequests),
        selectedTag = FilterTag(label = "Opened", displayOrder = 1, status = "Opened"),
        onEvent = { }
    )
}

/**
 * Previews the chip strip on its own, with the Opened tag passed as selected.
 */
@RetainedAnnotation
@Preview(name = "Filter list", showBackground = true)
@Composable
private fun FilterSectionPreview() {
    FilterSection(
        selectedTag = FilterTag(label = "Opened", displayOrder = 1, status = "Opened"),
        filterTags = listOf(
            FilterTag(label = "Opened", displayOrder = 1, status = "OPENED"),
            FilterTag(label = "Cancelled", displayOrder = 2, status = "CANCELLED"),
            FilterTag(label = "Expired", displayOrder = 3, status = "EXPIRED"),
            FilterTag(label = "Pending", displayOrder = 4, status = "PENDING")
        ),
        onEvent = { }
    )
}

/**
 * Previews the failure view with a retry action that does nothing.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun ErrorViewPreview() {
    DefaultErrorView(
        modifier = Modifier.fillMaxSize(),
        onRetry = {}
    )
}
/**
 * Uses the same page as the dashboard preview but an empty request list, so Content is drawn with
 * no items, the case that paginatedList's emptyContent slot covers.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun RequestsEmptyViewPreview() {
    Content(
        modifier = Modifier,
        dashboardPage = DashboardPage(
            title = "Requests Filter by Status",
            requestIdFormat = "RequestId: %s",
            requestDateFormat = "Request Time: %s",
            statusFormat = "Status: %s",
            commissionFormat = "Commission: %s",
            emptyViewText = "No Data Found",
            filters = listOf(
                FilterTag(label = "Opened", displayOrder = 1, status = "OPENED"),
                FilterTag(label = "Cancelled", displayOrder = 2, status = "CANCELLED"),
                FilterTag(label = "Expired", displayOrder = 3, status = "EXPIRED"),
                FilterTag(label = "Pending", displayOrder = 4, status = "PENDING")
            )
        ),
        screenState = ScreenState(requests = emptyList()),
        selectedTag = FilterTag(label = "Opened", displayOrder = 1, status = "Opened"),
        onEvent = { }
    )
}
