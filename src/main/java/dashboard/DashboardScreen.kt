package dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dashboard.DashboardPage
import app.error2.ApiException
import app.history.ApplicationHistoryItemRow
import app.ui.composables.DefaultEmptyView
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import app.ui.composables.SearchBox
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import app.ui.theme.subtitleBold
import app.ui.theme.valueBold
import com.prinonia.businessapp.accountregistration.ui.dashboard.DataState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The registration dashboard that the home screen's full report opens: the summary of the chosen
 * day (previous / next day), a search box and the applications, loaded a page at a time.
 */
@Composable
fun DashboardScreen(
    dashboardPageSettings: DashboardPage,
    summaryPageState: SummaryPageState,
    invokeNavigation: (DashboardContract.DashboardEffect.NavigationEffect) -> Unit,
    onError: (ApiException) -> Unit,
    viewModel: DashboardViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.value

    // The constant key sends InitData and collects effects once while the screen stays composed.
    // Later changes to summaryPageState or the report period are not sent again.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(
            DashboardContract.DashboardAction.InitData(summaryPageState, dashboardPageSettings.summary.reportPeriod)
        )
        // Only navigation and generic errors arrive here; the when covers both.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is DashboardContract.DashboardEffect.NavigationEffect -> invokeNavigation(effect)
                is DashboardContract.DashboardEffect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopAppBar {
                Toolbar(
                    title = stringResource(accountregistration.R.string.account_registration_dashboard_title),
                    navigationIconClick = { viewModel.setEvent(DashboardContract.DashboardAction.NavigateUp) },
                    openDrawerClick = { viewModel.setEvent(DashboardContract.DashboardAction.OpenDrawer) },
                )
            }
        },
        backgroundColor = ColorPalette.white,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            SummaryHeader(dashboardPageSettings.summary, state.summaryPageState) { viewModel.setEvent(it) }
            SearchBox(
                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("tag_registration_search"),
                hintText = dashboardPageSettings.applicationHistory.searchBoxHintText,
                onClear = { viewModel.setEvent(DashboardContract.DashboardAction.Clear) },
                onQueryChange = { viewModel.setEvent(DashboardContract.DashboardAction.Search(it)) },
            )
            // In any state other than FAILED or SUCCESS, nothing is shown below the search box.
            when (state.dataState) {
                DataState.FAILED -> DefaultErrorView(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = { viewModel.setEvent(DashboardContract.DashboardAction.Retry) },
                )
                // After a successful load with no applications, the empty view replaces both the
                // header and the list.
                DataState.SUCCESS -> if (state.applications.isEmpty()) {
                    DefaultEmptyView(message = dashboardPageSettings.applicationHistory.emptyViewText)
                } else {
                    Text(
                        dashboardPageSettings.applicationHistory.listHeaderLabel,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = MaterialTheme.typography.subtitleBold,
                    )
                    LazyColumn(Modifier.fillMaxSize().testTag("tag_registration_applications")) {
                        itemsIndexed(state.applications) { index, item ->
                            ApplicationHistoryItemRow(dashboardPageSettings.applicationHistory, item)
                            Divider(color = ColorPalette.divider, thickness = 1.dp)
                            // The last row asks for the next page.
                            if (index == state.applications.lastIndex) {
                                // Keyed on the last index, so it fires once per list length and
                                // again only after more rows arrive.
                                LaunchedEffect(index) { viewModel.setEvent(DashboardContract.DashboardAction.LoadMore) }
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
        // Drawn over the content whatever the data state.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
}

/** The day's figures: the date with previous / next, then the count and the commission. */
@Composable
private fun SummaryHeader(
    settings: DashboardPage.Summary,
    page: SummaryPageState,
    onAction: (DashboardContract.DashboardAction) -> Unit,
) {
    // Only the first entry is used. With none, the count is 0 and the commission is an empty
    // string.
    val data = page.summary.summaryDataList.firstOrNull()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row {
            Text(
                "<",
                modifier = Modifier
                    .testTag("tag_summary_previous")
                    .clickable(enabled = page.hasPrevious) { onAction(DashboardContract.DashboardAction.Previous(page.summaryDate)) }
                    .padding(horizontal = 12.dp),
                style = MaterialTheme.typography.subtitleBold,
            )
            // The date string is shown as it is.
            Text(page.summaryDate, modifier = Modifier.testTag("tag_summary_date"), style = MaterialTheme.typography.subtitleBold)
            Text(
                ">",
                modifier = Modifier
                    .testTag("tag_summary_next")
                    .clickable(enabled = page.hasNext) { onAction(DashboardContract.DashboardAction.Next(page.summaryDate)) }
                    .padding(horizontal = 12.dp),
                style = MaterialTheme.typography.subtitleBold,
            )
        }
        Text(
            String.format(settings.countFormat, data?.total ?: 0),
            style = MaterialTheme.typography.valueBold,
        )
        Text(
            String.format(settings.commissionFormat, data?.commission ?: ""),
            style = MaterialTheme.typography.valueBold,
        )
    }
}
