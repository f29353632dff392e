/*
 * Shows a paginated history of statement download requests, with pull-to-refresh, a top bar and a
 * modal bottom sheet for starting a new request. User actions go to the view model through
 * setEvent. One-shot effects come back through viewModel.effects and are collected once in a
 * LaunchedEffect, which turns them into a file download, navigation, an error callback or opening
 * the sheet. viewModel.requestStatus picks the sheet's content, and state.dataState picks the
 * screen body. The drawer gesture is switched off just before the sheet opens and restored when
 * the sheet returns to Hidden.
 */
package app.download.history

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.statement.domain.enums.DownloadStatus
import com.prinonia.businessapp.statement.domain.enums.StatementType
import com.prinonia.businessapp.statement.ui.download.history.RequestStatus
import app.model.Downloadable
import app.error2.ApiException
import app.ui.requestlimit.RequestInProgressContent
import app.ui.requestlimit.RequestLimitExceedContent
import app.ui.requestlimit.RequestTypeContent
import app.ui.theme.ColorPalette
import app.pagination.paginatedList as PaginatedList
import app.download.history.CreateRequestView as EmptyListWithRemainingRequestContent
import app.download.history.LimitExceedView as EmptyListWithNoRemainingRequestContent
import app.ui.composables.Toolbar
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import app.common.RetainedAnnotation
import app.pages.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DownloadHistoryScreen(
    viewModel: DownloadHistoryViewModel = hiltViewModel(),
    onDrawerGestureChange: (isEnabled: Boolean) -> Unit,
    onDownloadFile: (downloadable: Downloadable) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (navState: StatementContract.StatementEffect.Navigation) -> Unit
) {
    // Read once per composition and shared by the sheet, the floating button and the body; the
    // SUCCESS branch reads remainingRequest through viewModel.uiState.value again rather than
    // through this local.
    val state = viewModel.uiState.value
    // Strings are resolved here because stringResource is composable and cannot be called inside
    // the effect coroutine below; the Download effect captures these values.
    val screenTitle = stringResource(R.string.download_history_title)
    val screenSubtitle = stringResource(R.string.download_history_subtitle)
    val emptyListMessage = stringResource(R.string.download_history_empty)

    // skipHalfExpanded makes show() go straight from Hidden to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // Click callbacks are not coroutines, so this composition-bound scope runs the suspending
    // sheetState.hide() calls.
    val scope = rememberCoroutineScope()

    // The constant key runs the block once when the screen enters composition and keeps it running
    // across recompositions. Initialize is sent first, then the coroutine suspends in collect
    // until the screen leaves composition, which cancels it.
    LaunchedEffect(key1 = "launch-listen-to-effects", block = {
        viewModel.setEvent(StatementContract.StatementAction.Initialize)
        viewModel.effects.collect {
            when (it) {
                is StatementContract.StatementEffect.Download -> onDownloadFile(
                    Downloadable(
                        it.url,
                        it.fileName,
                        screenTitle,
                        screenSubtitle,
                        emptyListMessage
                    )
                )
                is StatementContract.StatementEffect.Navigation -> onNavigationRequested(it)
                is StatementContract.StatementEffect.ShowBottomSheet -> {
                    // The drawer gesture is disabled, then show() waits 300 ms. The isVisible
                    // check skips show() if a repeated ShowBottomSheet effect arrives while the
                    // sheet is already up.
                    onDrawerGestureChange(false)
                    delay(300)
                    if (!sheetState.isVisible) {
                        sheetState.show()
                    }
                }
                is StatementContract.StatementEffect.GenericError -> onError(it.exception)
            }
        }
    })

    // Enabled only while the sheet is visible, so back closes the sheet first; when it is hidden,
    // back goes to the next handler.
    BackHandler(enabled = sheetState.isVisible) {
        scope.launch {
            sheetState.hide()
        }
    }

    // While the sheet is showing, the drawer gesture stays off; it is turned back on once the sheet is hidden.
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        // onDispose runs when this branch leaves composition, either when currentValue goes back
        // to Hidden or when the whole screen is removed with the sheet open. The Unit key stops
        // the effect restarting while the sheet stays open.
        DisposableEffect(key1 = Unit) {
            onDispose {
                onDrawerGestureChange(true)
            }
        }
    }

    // Each sheet variant closes itself through scope.launch; any requestStatus not matched below
    // gives an empty sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            when (viewModel.requestStatus) {
                RequestStatus.IN_PROGRESS -> RequestInProgressContent {
                    scope.launch { sheetState.hide() }
                }
                RequestStatus.LIMIT_EXCEED -> RequestLimitExceedContent {
                    scope.launch { sheetState.hide() }
                }
                // Picking a type sends SelectStatementType and then hides the sheet; the second
                // callback only hides it and sends nothing.
                RequestStatus.PROCEED -> RequestTypeContent(
                    state.remainingRequest,
                    { type ->
                        viewModel.setEvent(StatementContract.StatementAction.SelectStatementType(type))
                        scope.launch { sheetState.hide() }
                    },
                    { scope.launch { sheetState.hide() } }
                )
                else -> {}
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 5.dp
    ) {
        Scaffold(
            scaffoldState = rememberScaffoldState(),
            topBar = {
                TopAppBar {
                    Toolbar(
                        stringResource(R.string.download_history_toolbar_title),
                        { viewModel.setEvent(StatementContract.StatementAction.NavigateUp) },
                        { viewModel.setEvent(StatementContract.StatementAction.OpenDrawer) }
                    )
                }
            },
            floatingActionButton = {
                if (state.statementList.isNotEmpty()) {
                    // Shown only when the list has rows; an empty list relies on the empty-state
                    // view's own create-request action instead.
                    ExtendedFloatingActionButton(
                        text = { Text(text = stringResource(R.string.download_history_new_request)) },
                        onClick = { viewModel.setEvent(StatementContract.StatementAction.CreateRequest) },
                        icon = { Icon(imageVector = Icons.Default.Add, contentDescription = null) }
                    )
                }
            },
            backgroundColor = ColorPalette.backgroundColor
        ) { paddingValues ->
            when (state.dataState) {
                // INITIAL draws no body, so before the first result only the loading dialog, if
                // any, is visible.
                DataState.INITIAL -> {}
                DataState.SUCCESS -> {
                    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                        // remainingRequest becomes the selectedIndex argument, which decides which
                        // empty-state view appears.
                        StatementDownloadListScreenContent(
                            viewModel.uiState.value.remainingRequest,
                            state,
                            { event -> viewModel.setEvent(event) }
                        )
                    }
                }
                // Full-screen failure retries with Retry(true), while the list's paging retry
                // sends Retry(false).
                DataState.FAILED -> DefaultErrorView(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = { viewModel.setEvent(StatementContract.StatementAction.Retry(true)) }
                )
                else -> {}
            }
            // Drawn after the dataState branch, so it overlays whichever body is showing.
            if (state.isLoading) {
                LoadingDialog()
            }
        }
    }
}

/**
 * Wraps the paginated list and chooses the empty state from selectedIndex: a value above 0 (for
 * example 2) shows the create-request view with that number and a CreateRequest action, while 0 or
 * less shows the limit view with no action.
 */
@Composable
private fun DownloadHistoryContent(
    state: StatementContract.StatementState,
    selectedIndex: Int,
    onEvent: (StatementContract.StatementAction) -> Unit
) {
    // The bottom padding of 76 dp leaves scroll room past the last row, where the floating button
    // sits.
    PaginatedList(
        contentPadding = PaddingValues(bottom = 76.dp),
        items = state.statementList,
        prefetchDistance = 10,
        state = state.paginationState,
        onLoadMore = { onEvent(StatementContract.StatementAction.LoadMore) },
        onRetry = { onEvent(StatementContract.StatementAction.Retry(false)) },
        emptyContent = {
            if (selectedIndex > 0) {
                EmptyListWithRemainingRequestContent(Modifier.fillMaxSize(), selectedIndex) {
                    onEvent(StatementContract.StatementAction.CreateRequest)
                }
            } else {
                EmptyListWithNoRemainingRequestContent(Modifier.fillMaxSize())
            }
        },
        headerContent = {
            if (state.statementList.isNotEmpty()) {
                // The top spacer is added only when rows exist, so the empty-state content is not
                // pushed down.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        },
        content = { index ->
            DownloadHistoryItemRow(
                item = state.statementList[index],
                onItemClick = {
                    onEvent(StatementContract.StatementAction.DownloadStatement(state.statementList[index]))
                }
            )
        }
    )
}

/**
 * Previews call StatementDownloadListScreenContent directly with a fixed count and state, so they
 * need no view model.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun DownloadHistoryPreview() {
    // One row for each of the processing, failed, completed and link-expired statuses, with a mix
    // of both statement types.
    val statementList = listOf(
        DownloadHistoryItem(
            "05:10PM 07/07/24",
            "01/01/24 - 30/06/24",
            "processing",
            "",
            DownloadStatus.PROCESSING,
            StatementType.SUMMARY_STATEMENT
        ),
        DownloadHistoryItem(
            "03:15PM 07/08/24",
            "01/01/24 - 30/06/24",
            "Unable to process, please try a shorter date range",
            "downloadUrl",
            DownloadStatus.FAILED,
            StatementType.DETAILED_STATEMENT
        ),
        DownloadHistoryItem(
            "03:15PM 07/08/24",
            "01/01/24 - 30/06/24",
            "Expire on: 11:59PM 22/08/24",
            "downloadUrl",
            DownloadStatus.COMPLETED,
            StatementType.DETAILED_STATEMENT
        ),
        DownloadHistoryItem(
            "01:10PM 06/06/24",
            "01/03/24 - 30/05/24",
            "Download Link Expired",
            "",
            DownloadStatus.LINK_EXPIRED,
            StatementType.SUMMARY_STATEMENT
        )
    )
    // A count of 2 with a non-empty list shows the rows; the count only matters when the list is
    // empty.
    StatementDownloadListScreenContent(
        2,
        StatementContract.StatementState(statementList = statementList),
        {}
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun EmptyListWithNoRemainingRequestPreview() {
    // A count of 0 with no rows selects the limit view.
    StatementDownloadListScreenContent(
        0,
        StatementContract.StatementState(statementList = emptyList()),
        {}
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun EmptyListWithRemainingRequestPreview() {
    // A count of 2 with no rows selects the create-request view.
    StatementDownloadListScreenContent(
        2,
        StatementContract.StatementState(statementList = emptyList()),
        {}
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun RetryView() {
    // The error body on its own, with a retry callback that does nothing.
    DefaultErrorView(modifier = Modifier.fillMaxSize(), onRetry = {})
}

/**
 * Adds pull-to-refresh around the list. A swipe sends SwipeRefresh, and the indicator stays shown
 * until the view model sets isRefreshing back to false in the state passed here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun StatementDownloadListScreenContent(
    selectedIndex: Int,
    s: StatementContract.StatementState,
    onEvent: (StatementContract.StatementAction) -> Unit
) {
    val pullRefreshState = rememberPullRefreshState(
        refreshing = s.isRefreshing,
        onRefresh = { onEvent(StatementContract.StatementAction.SwipeRefresh) }
    )
    // clipToBounds keeps the indicator from drawing outside the box while it is pulled down.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
            .clipToBounds()
    ) {
        DownloadHistoryContent(s, selectedIndex, onEvent)
        // Placed after the list in the Box, so it draws on top of the rows, centred at the top.
        PullRefreshIndicator(
            refreshing = s.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ColorPalette.primaryColor
        )
    }
}
