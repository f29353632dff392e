package customerservice.ui.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.error2.ApiException
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.prinonia.businessapp.customerservice.domain.entities.ServiceHistory
import com.prinonia.businessapp.shared.pagination.PaginationState
import customerservice.ui.dashboard.ServiceHistoryContract.ServiceHistoryAction

/**
 * The customer-service dashboard: the monthly summary pager, the search box and the agent's service
 * requests (a page at a time, pulled to refresh); a request's remarks open in a bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun DashboardScreen(
    onError: (ApiException) -> Unit,
    onNavigation: (ServiceHistoryContract.SummaryEffect.Navigation) -> Unit,
    viewModel: DashboardViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.value
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    val listState = rememberLazyListState()
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val forwarder = remember(viewModel) { EventForwarder(viewModel) }
    val onAction: (ServiceHistoryAction) -> Unit = forwarder::forwardEvent
    val remarks = remember(viewModel) { StateTextGetter(viewModel) }

    LaunchedEffect(viewModel) {
        val handler = DashboardEventHandler(onNavigation, onError, pagerState, scope, bottomSheetState)
        viewModel.effects.collect { handler.handle(it) }
    }

    val refreshState = rememberPullRefreshState(state.refreshing, { onAction(ServiceHistoryAction.Click) })
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.cs_dashboard_remarks))
                Text(remarks(), Modifier.padding(vertical = 12.dp).testTag("tag_remarks"))
                TextButton(onClick = { onAction(ServiceHistoryAction.Retry) }) {
                    Text(stringResource(R.string.cs_dashboard_close))
                }
            }
        },
    ) {
        Scaffold(
            topBar = {
                TopAppBar {
                    Toolbar(
                        title = stringResource(R.string.cs_dashboard_title),
                        navigationIconClick = SendEventOne(viewModel)::sendEvent,
                        openDrawerClick = SendEventTwo(viewModel)::sendEvent,
                    )
                }
            },
            backgroundColor = ColorPalette.white,
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding).pullRefresh(refreshState)) {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize().testTag("tag_service_history")) {
                    item { with(DashboardItemContent(state, pagerState, onAction)) { renderItem() } }
                    item { with(DashboardSearchItem(onAction, scope, listState)) { renderSearchField() } }
                    item(content = DashboardComposables.ItemComposable)
                    if (state.serviceHistories.isEmpty() && !state.loading) {
                        item { DashboardComposables.HintComposable() }
                    }
                    itemsIndexed(state.serviceHistories) { index, history ->
                        ServiceHistoryRow(history, RemarksForwarder(onAction)::emitRemarks)
                        // The last row asks for the next page, once a page (the controller stops at the end).
                        if (index == state.serviceHistories.lastIndex && state.paginationState == PaginationState.IDLE) {
                            LaunchedEffect(state.serviceHistories.size) { onAction(ServiceHistoryAction.Open) }
                        }
                    }
                    if (state.paginationState == PaginationState.ERROR) {
                        item {
                            TextButton(onClick = { onAction(ServiceHistoryAction.Reload) }) {
                                Text(stringResource(R.string.cs_dashboard_retry))
                            }
                        }
                    }
                }
                PullRefreshIndicator(state.refreshing, refreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * The summary pager: one page a month (older months to the right), each with its services' success,
 * pending and failed counts; the arrows ask the view model for the previous (older) or next month.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SummaryPageState.summaryContent(pagerState: PagerState, onAction: (ServiceHistoryAction) -> Unit) {
    val months = summaryInfo.serviceHistories
    if (months.isEmpty()) {
        DashboardComposables.TitleComposable()
        return
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(enabled = hasPrevious, onClick = { onAction(ServiceHistoryAction.Previous(pagerState.currentPage)) }) {
                Text("<")
            }
            Text(stringResource(R.string.cs_dashboard_updated, summaryInfo.pageInfo), Modifier.weight(1f))
            TextButton(enabled = hasNext, onClick = { onAction(ServiceHistoryAction.Next(pagerState.currentPage)) }) {
                Text(">")
            }
        }
        HorizontalPager(count = months.size, state = pagerState, userScrollEnabled = false) { page ->
            val month = months[page]
            Column(Modifier.fillMaxWidth()) {
                Text("${month.month} ${month.year}", Modifier.testTag("tag_summary_month"))
                month.data.forEach { row ->
                    Text(
                        stringResource(R.string.cs_dashboard_summary_row, row.displayName, row.success, row.pending, row.failed),
                        Modifier.padding(top = 4.dp),
                    )
                }
            }
        }
    }
}

/** One service request; its remarks, when it has some, open in the bottom sheet. */
@Composable
private fun ServiceHistoryRow(history: ServiceHistory, onRemarks: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(history.displayName)
        Text("${history.customerMsisdn} · ${history.serviceRequestNo}")
        Text("${history.status} · ${history.createdTime}")
        history.remarks?.let { remarks ->
            Text(
                stringResource(R.string.cs_dashboard_remarks),
                Modifier.clickable { onRemarks(remarks) }.padding(top = 4.dp),
                color = ColorPalette.primary,
            )
        }
        Divider(Modifier.padding(top = 8.dp))
    }
}
