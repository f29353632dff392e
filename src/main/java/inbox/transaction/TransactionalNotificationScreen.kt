/*
 * Shows the history of transaction notifications driven by a view model's contract state.
 * Depending on the data state, it shows nothing, a paginated list with pull-to-refresh, or an
 * error view with retry, and it overlays a loading dialog while loading. A single launched effect
 * first sends Init and then relays effects: errors go to onError and transaction details go to
 * onNavigationRequest. Every user action in the content (pull, load more, pagination retry, item
 * click) returns to the view model as a contract event through one onEvent callback.
 */
package inbox.transaction

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.pagination.paginatedList
import app.shared.util.OnLifecycleEvent
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import app.ui.theme.ColorPalette
import app.viewmodel.hilt.TransactionDetails
import com.prinonia.businessapp.R
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import eq.Transaction
import eq.TransactionalNotificationHistory

@Composable
fun TransactionalNotificationScreen(
    viewModel: TransactionalNotificationViewModel = hiltViewModel(),
    onError: ((ApiException) -> Unit),
    onNavigationRequest: (TransactionDetails) -> Unit
) {
    // The cast assumes the view model exposes this contract's State, so any other state type
    // throws a ClassCastException during composition.
    val uiState = viewModel.uiState.value as TransactionalHistoryContract.State

    // A constant key runs this effect once each time the screen enters composition, not on every
    // recomposition. Init is sent before collect because collect suspends while collecting, so
    // code placed after it would not run meanwhile.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.setEvent(TransactionalHistoryContract.Event.Init)
        viewModel.effects.collect {
            when (it) {
                is TransactionalHistoryContract.Effect.GenericError -> {
                    onError(it.exception)
                }
                is TransactionalHistoryContract.Effect.Navigation.ToTransactionDetails -> {
                    onNavigationRequest(it.details)
                }
            }
        }
    }

    // The INITIAL check stops a resume before the first load finishes from sending LoadData on top
    // of Init.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && uiState.dataState != DataState.INITIAL) {
            viewModel.setEvent(TransactionalHistoryContract.Event.LoadData)
        }
    }

    // Handle the UI state
    when (uiState.dataState) {
        // INITIAL and any unlisted state draw no content, so the only thing shown is the loading
        // dialog when isLoading is set.
        DataState.INITIAL -> {
        }
        DataState.SUCCESS -> {
            TransactionalNotificationScreenContent(
                items = uiState.transactionalNotifications,
                state = uiState.paginationState,
                isRefreshing = uiState.isRefreshing,
                onEvent = { viewModel.setEvent(it) }
            )
        }
        DataState.FAILED -> {
            DefaultErrorView(
                modifier = Modifier.fillMaxSize(),
                onRetry = { viewModel.setEvent(TransactionalHistoryContract.Event.Retry) }
            )
        }
        else -> {
        }
    }
    // This sits after the when block, so the dialog is drawn over whichever branch was rendered.
    if (uiState.isLoading)
        LoadingDialog()
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun EmptyNotificationScreenPreview() {
    // Because emptyContent is an empty lambda in the content, an empty list renders as a blank
    // area that can still be pulled to refresh.
    TransactionalNotificationScreenContent(
        items = emptyList(),
        state = PaginationState.IDLE,
        isRefreshing = false,
        onEvent = {}
    )
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun ErrorScreenPreview() {
    // The trailing lambda is the retry callback, which does nothing here.
    DefaultErrorView(modifier = Modifier.fillMaxSize()) { }
}

/**
 * Notification screen content showing a paginated list of [TransactionalNotification]
 * with pull-to-refresh.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TransactionalNotificationScreenContent(
    modifier: Modifier = Modifier,
    items: List<TransactionalNotification>,
    state: PaginationState,
    isRefreshing: Boolean,
    onEvent: (TransactionalHistoryContract.Event) -> Unit,
) {
    // The spinner follows isRefreshing, so it keeps spinning until the view model's state clears
    // that flag.
    val pullRefreshState =
        rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { onEvent(TransactionalHistoryContract.Event.PullToRefresh) }
        )

    // The context is read here, during composition, because the click lambda below is not
    // composable and cannot read LocalContext itself.
    val context = LocalContext.current

    // The pullRefresh modifier on the Box picks up overscroll from the list inside it.
    // clipToBounds keeps the indicator from drawing outside the box while it is pulled.
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
            .clipToBounds()
    ) {
        // The item lambda receives an index into items. That same index is used again at click
        // time to build the details model, so the conversion only happens when an item is tapped.
        paginatedList(
            items = items,
            prefetchDistance = 20,
            state = state,
            onLoadMore = { onEvent(TransactionalHistoryContract.Event.LoadMore) },
            onRetry = { onEvent(TransactionalHistoryContract.Event.PaginationRetry) },
            emptyContent = {}
        ) { transaction ->
            TransactionalNotificationItem(
                item = items[transaction],
                onClick = {
                    onEvent(
                        TransactionalHistoryContract.Event.OpenTransactionDetails(
                            items[transaction].originalTransaction.toDetailsModel(context)
                        )
                    )
                }
            )
        }
        // This is declared after the list, so the Box draws it above the list at the top center.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ColorPalette.rippleDefault
        )
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
fun TransactionalNotificationScreenContentPreview() {
    // One notification instance is shared by all preview items
    val notification = TransactionalNotificationHistory.Notification(
        featureId = 1,
        transaction = Transaction(
            "", "", 20.0, "", "", "", "", "", "", "", 20.0, 20.0, "", "", "", ""
        )
    )
    // All three entries share one notification, so tapping any of them builds identical details.
    val items = listOf(
        TransactionalNotification(
            title = "B2B Send",
            reference = "01700000000",
            time = "05.24pm 03/04/23",
            amount = "180",
            commission = "",
            icon = R.drawable.ic_trx_default,
            logo = null,
            originalTransaction = notification
        ),
        TransactionalNotification(
            title = "Cash In",
            reference = "01700000000",
            time = "05.24pm 04/05/23",
            amount = "1000",
            commission = "12.0",
            icon = R.drawable.ic_trx_credit,
            logo = null,
            originalTransaction = notification
        ),
        TransactionalNotification(
            title = "Pay bill",
            reference = "01700000000",
            time = "05.24pm 04/05/23",
            amount = "2500.50",
            commission = "",
            icon = R.drawable.ic_trx_bill_payment,
            logo = null,
            originalTransaction = notification
        )
    )

    // Passing IDLE pagination and no refresh shows just the rows, without any loading footer
    // state.
    TransactionalNotificationScreenContent(
        items = items,
        state = PaginationState.IDLE,
        isRefreshing = false,
        onEvent = {}
    )
}
