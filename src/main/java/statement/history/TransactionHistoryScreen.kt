package statement.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.config3.R
import app.error2.ApiException
import app.statement.TransactionTags
import app.statement.details.Action
import app.statement.details.TransactionDetails
import com.prinonia.businessapp.shared.pagination.DataState
import com.prinonia.businessapp.shared.pagination.PaginationState
import com.prinonia.businessapp.statement.ui.history.TransactionFilter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The history tab of the statement (absent from the tree; written from its callers: StatementHomeScreen,
 * HistoryItemContent, ItemClickAction and the two button singletons). Search, in/out filter, paging
 * and the statement download entry all go through TransactionHistoryViewModel's intents.
 */
@Composable
fun TransactionHistoryScreen(
    viewModel: TransactionHistoryViewModel = hiltViewModel(),
    onError: (ApiException) -> Unit,
    onTransactionClick: (TransactionDetails, Action) -> Unit,
    onStatementDownloadClick: () -> Unit,
) {
    val state = viewModel.uiState.value

    // The key never changes, so this runs once per entry into composition. Initialize is sent
    // once, and effects are collected until the screen leaves; coming back runs it again.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(TransactionHistoryContract.Intent.Initialize)
        // collect suspends until the effect is cancelled along with the composition.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is TransactionHistoryContract.Effect.Navigation.ToTransactionDetails ->
                    onTransactionClick(effect.details, effect.action)
                is TransactionHistoryContract.Effect.Navigation.ToStatementDownload -> onStatementDownloadClick()
                is TransactionHistoryContract.Effect.GenericError -> onError(effect.exception)
            }
        }.collect()
    }

    TransactionHistoryContent(state = state, onEvent = viewModel::setEvent)
}

@Composable
private fun TransactionHistoryContent(
    state: TransactionHistoryContract.State,
    onEvent: (TransactionHistoryContract.Intent) -> Unit,
) {
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The header is the list's first item, so it scrolls away with the rows.
        item { HistoryItemContent(state, onEvent).drawItem(this) }
        itemsIndexed(state.transactions) { index, item ->
            HistoryItemRow(
                item = item,
                onClick = ItemClickAction(state, index, context, keyboard, focusManager, onEvent)
            )
            // Reaching the last row asks for the next page while the list is idle.
            if (index == state.transactions.lastIndex && state.paginationState == PaginationState.IDLE) {
                // Keyed on the list size, so LoadMore fires once per size and not on every
                // recomposition. A page that adds no rows keeps the size, and no further LoadMore
                // is sent from this row.
                LaunchedEffect(state.transactions.size) { onEvent(TransactionHistoryContract.Intent.LoadMore) }
            }
        }
        // The footer comes last, after all rows.
        item { footer(state, onEvent) }
    }
}

/**
 * Search field, the in/out filter buttons and the statement download entry above the list.
 */
@Composable
internal fun showHeaderSection(
    state: TransactionHistoryContract.State,
    onEvent: (TransactionHistoryContract.Intent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Emptying the field sends ClearSearch instead of a search for an empty key.
        OutlinedTextField(
            value = state.searchKey,
            onValueChange = { key ->
                onEvent(
                    if (key.isEmpty()) TransactionHistoryContract.Intent.ClearSearch
                    else TransactionHistoryContract.Intent.SearchHistory(key)
                )
            },
            singleLine = true,
            label = { Text(stringResource(R.string.history_search_hint)) },
            modifier = Modifier.fillMaxWidth()
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each button only selects its filter; neither one clears a filter.
            OutlinedButton(onClick = { onEvent(TransactionHistoryContract.Intent.SelectFilter(TransactionFilter.IN)) }) {
                TransactionHistorySingletons.lambda1(this)
            }
            OutlinedButton(onClick = { onEvent(TransactionHistoryContract.Intent.SelectFilter(TransactionFilter.OUT)) }) {
                TransactionHistorySingletons.lambda2(this)
            }
            TextButton(onClick = { onEvent(TransactionHistoryContract.Intent.OpenStatementDownload) }) {
                Text(stringResource(R.string.history_download_label))
            }
        }
    }
}

@Composable
private fun footer(
    state: TransactionHistoryContract.State,
    onEvent: (TransactionHistoryContract.Intent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Order matters here. Loading comes before errors, a failed load before a failed page, and
        // the empty-search message shows only when nothing else applies.
        when {
            // The first load and a page load share the one spinner.
            state.isLoading || state.paginationState == PaginationState.PAGINATING -> CircularProgressIndicator()
            // A failed load and a failed page send different retry intents, though both show the
            // same label.
            state.dataState == DataState.FAILED -> Button(onClick = { onEvent(TransactionHistoryContract.Intent.Retry) }) {
                Text(stringResource(R.string.history_retry_label))
            }
            state.paginationState == PaginationState.ERROR ->
                Button(onClick = { onEvent(TransactionHistoryContract.Intent.PaginationRetry) }) {
                    Text(stringResource(R.string.history_retry_label))
                }
            // Only after a search that found nothing. An empty list without a search leaves the
            // footer blank.
            state.showingSearchResult && state.transactions.isEmpty() -> {
                // The test tags let UI tests find the empty-search title and button.
                Text(stringResource(R.string.no_search_history_title), modifier = Modifier.testTag(TransactionTags.noSearchHistoryTitleTag))
                Button(
                    onClick = { onEvent(TransactionHistoryContract.Intent.ClearSearch) },
                    modifier = Modifier.testTag(TransactionTags.noSearchHistoryButtonTag)
                ) { NoSearchHistorySingletons.lambda1(this) }
            }
        }
    }
}

@Composable
fun historyScreenPreview() {
    // Uses default state and a no-op handler, so it renders without the view model or Hilt.
    TransactionHistoryContent(state = TransactionHistoryContract.State(), onEvent = {})
}
