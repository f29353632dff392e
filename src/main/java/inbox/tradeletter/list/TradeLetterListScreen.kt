package inbox.tradeletter.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.pagination.paginatedList
import app.shared.util.OnLifecycleEvent
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import app.ui.theme.ColorPalette
import app.ui.theme.titleStyle
import com.prinonia.businessapp.inbox.domain.enums.TradeLetterState
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import eq.TradeLetter

/**
 * Trade letter tab of the inbox: a paginated list with pull-to-refresh; a tap opens the letter.
 */
@Composable
fun TradeLetterListScreen(
    viewModel: TradeLetterListViewModel = hiltViewModel(),
    onDetailRequested: (TradeLetter) -> Unit,
    onError: (ApiException) -> Unit,
) {
    val uiState = viewModel.uiState.value

    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.setEvent(TradeLetterListContract.Event.Init)
        viewModel.effects.collect {
            when (it) {
                is TradeLetterListContract.Effect.GenericError -> onError(it.exception)
                is TradeLetterListContract.Effect.TradeLetterEffect.ToTradeLetterDetails -> onDetailRequested(it.tradeLetter)
            }
        }
    }

    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && uiState.dataState != DataState.INITIAL) {
            viewModel.setEvent(TradeLetterListContract.Event.LoadData)
        }
    }

    when (uiState.dataState) {
        DataState.SUCCESS -> TradeLetterListScreenContent(
            items = uiState.tradeLetters,
            state = uiState.paginationState,
            isRefreshing = uiState.isRefreshing,
            onEvent = { viewModel.setEvent(it) }
        )
        DataState.FAILED -> DefaultErrorView(
            modifier = Modifier.fillMaxSize(),
            onRetry = { viewModel.setEvent(TradeLetterListContract.Event.Retry) }
        )
        else -> Unit
    }
    if (uiState.isLoading) LoadingDialog()
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TradeLetterListScreenContent(
    items: List<TradeLetter>,
    state: PaginationState,
    isRefreshing: Boolean,
    onEvent: (TradeLetterListContract.Event) -> Unit,
) {
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onEvent(TradeLetterListContract.Event.PullToRefresh) }
    )
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
            .clipToBounds()
    ) {
        paginatedList(
            items = items,
            prefetchDistance = 20,
            state = state,
            onLoadMore = { onEvent(TradeLetterListContract.Event.LoadMore) },
            onRetry = { onEvent(TradeLetterListContract.Event.PaginationRetry) },
            emptyContent = TradeLetterListComposables.listScreenLambda
        ) { index ->
            TradeLetterItem(items[index]) { onEvent(TradeLetterListContract.Event.OpenTradeLetter(items[index])) }
        }
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ColorPalette.rippleDefault
        )
    }
}

/**
 * One letter: its title (bold while unacknowledged) over its publish time.
 */
@Composable
private fun TradeLetterItem(tradeLetter: TradeLetter, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("tag_trade_letter_item")
    ) {
        Text(
            text = tradeLetter.title,
            style = if (tradeLetter.state == TradeLetterState.UNACKNOWLEDGED) MaterialTheme.typography.titleStyle
            else MaterialTheme.typography.body2
        )
        Text(text = tradeLetter.publishTime, style = MaterialTheme.typography.caption, color = ColorPalette.mediumGray)
    }
}

@RetainedAnnotation
@Preview(showBackground = true)
@Composable
fun TradeLetterListScreenContentPreview() {
    TradeLetterListScreenContent(
        items = listOf(
            TradeLetter("1", "Trade letter", "05.24pm 03/04/23", "", "", TradeLetterState.UNACKNOWLEDGED),
            TradeLetter("2", "Trade letter", "05.24pm 03/03/23", "", "", TradeLetterState.ACKNOWLEDGED)
        ),
        state = PaginationState.IDLE,
        isRefreshing = false,
        onEvent = {}
    )
}
