package receipt

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import com.prinonia.businessapp.shared.pagination.DataState
import microfinance.ui.composables.ReceiptItemRow as ReceiptItem
import app.model.Downloadable
import app.error2.ApiException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.Receipt
import modifiers.screenContent
import app.pagination.paginatedList as PaginatedList
import receipt.ReceiptScreenContract.ReceiptEffect as Effect
import receipt.ReceiptScreenContract.ReceiptIntent as Intent
import receipt.ReceiptScreenContract.ReceiptScreenState
import resources.R
import app.ui.theme.ColorPalette
import app.ui.theme.regularStyle as baseTextStyle
import app.ui.theme.emphasize
import app.ui.theme.bodyText
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import app.ui.composables.SearchBoxWithButton
import app.ui.composables.Toolbar

/**
 * This mirrors the FAILED branch, with an empty trailing lambda where the retry handler goes.
 */
@RetainedAnnotation
@Composable
@Preview(name = "Error view", showBackground = true)
private fun ErrorViewPreview() {
    val title = stringResource(R.string.error_title)
    val message = stringResource(R.string.error_message)
    DefaultErrorView(
        modifier = Modifier.fillMaxSize(),
        title = title,
        titleStyle = baseTextStyle().emphasize().copy(
            color = ColorPalette.titleText,
            textAlign = TextAlign.Center
        ),
        icon = R.drawable.ic_error,
        message = message,
        shape = RoundedCornerShape(20.dp),
        messageStyle = TextStyle(letterSpacing = 0.sp)
    ) { }
}

@RetainedAnnotation
@Preview(name = "No Receipt Found", showBackground = true)
@Composable
private fun NoReceiptFoundViewPreview() {
    // An empty receipt list with an empty emptyContent shows only the search box and divider.
    ReceiptScreenContent(
        state = ReceiptScreenState(
            receipts = emptyList()
        ),
        onEvent = {}
    )
}

@Composable
fun ReceiptScreen(
    onError: (error: ApiException) -> Unit,
    onDownloadFile: (downloadable: Downloadable) -> Unit,
    onNavigationRequested: (destination: Effect.Terminal) -> Unit
) {
    val viewModel: ReceiptScreenViewModel = hiltViewModel()
    val state: ReceiptScreenState = viewModel.state.value
    // Strings are resolved here because stringResource is composable and cannot be called inside
    // the effect coroutine.
    val strDownloading = stringResource(R.string.downloading)
    val strDownloadingSummary = stringResource(R.string.search_hint)
    val strCompleted = stringResource(R.string.empty_text)
    // The constant key starts this collector once when the screen enters composition and keeps it
    // running until the screen leaves. Recomposition never restarts it, so the callbacks and
    // strings captured on the first composition stay in use.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach { effect ->
            when (effect) {
                is Effect.Terminal -> {
                    onNavigationRequested(effect)
                }
                is Effect.GenericError -> {
                    onError(effect.exception)
                }
                is Effect.Download -> {
                    onDownloadFile.invoke(
                        Downloadable(
                            url = effect.url,
                            fileName = effect.fileName,
                            fileDownloadingMessage = strDownloading,
                            permissionTitle = strDownloadingSummary,
                            permissionBodyMessage = strCompleted
                        )
                    )
                }
            }
        }.collect()
    }
    Scaffold(
        backgroundColor = ColorPalette.primary,
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                Toolbar(
                    title = stringResource(R.string.receipt_title),
                    navigationIconClick = {
                        viewModel.onEvent(Intent.Dismiss)
                    },
                    openDrawerClick = {
                        viewModel.onEvent(Intent.Open)
                    }
                )
            }
        }
    ) {
        // INITIAL and any unlisted state draw nothing, which leaves the screen blank apart from
        // the loading dialog.
        when (state.dataState) {
            DataState.SUCCESS -> {
                // The scaffold's inner padding is applied here so the list starts below the top
                // bar.
                ReceiptScreenContent(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize()
                        .screenContent(),
                    state = state,
                    onEvent = { event ->
                        viewModel.onEvent(event)
                    }
                )

            }
            DataState.INITIAL -> {}
            DataState.FAILED -> {
                DefaultErrorView(
                    modifier = Modifier.fillMaxSize(),
                    title = stringResource(R.string.error_title),
                    titleStyle = baseTextStyle().emphasize().copy(
                        color = ColorPalette.titleText,
                        textAlign = TextAlign.Center
                    ),
                    icon = R.drawable.ic_error,
                    message = stringResource(R.string.error_message),
                    shape = RoundedCornerShape(20.dp),
                    messageStyle = TextStyle(letterSpacing = 0.sp),
                    onRetry = {
                        viewModel.onEvent(Intent.Retry)
                    }
                )
            }
            else -> {}
        }
        // The dialog is emitted after the state branch so it is drawn over whichever branch is
        // showing.
        if (state.isLoading)
            LoadingDialog()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ReceiptScreenContent(
    modifier: Modifier = Modifier,
    state: ReceiptScreenState,
    onEvent: (Intent) -> Unit,
) {
    // The indicator follows state.isRefreshing, not the gesture, so it keeps spinning until the
    // view model clears that flag. A pull sends PullRefresh, which is separate from the Refresh
    // that PaginatedList sends.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = {
            onEvent(Intent.Refresh)
        }
    )
    // pullRefresh comes before the caller's modifier, so the pull gesture also covers any padding
    // the caller adds.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .then(modifier)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp)
        ) {
            // The list state and scope are created above the search box so that clearing the
            // search can scroll the same list that PaginatedList renders. scrollToItem suspends,
            // so it needs this scope.
            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            Box(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // Only a query that becomes empty dispatches anything while typing. Other edits
                // send nothing until onSearch fires.
                SearchBoxWithButton(
                    hintText = stringResource(R.string.search),
                    textStyle = MaterialTheme.typography.bodyText,
                    maxLines = 1,
                    onQueryChange = {
                        if(it.isEmpty())
                            onEvent(Intent.ClearSearch)
                    },
                    onButtonClick = {
                        onEvent(Intent.Search(it))
                    },
                    onClear = {
                        onEvent(Intent.ClearSearch)
                        // Jump back to the top of the list
                        scope.launch {
                            listState.scrollToItem(0)
                        }
                    },
                )
            }
            Spacer(modifier = Modifier.height(13.dp))
            Divider(
                modifier = Modifier.testTag("tag_divider"),
                color = ColorPalette.divider,
                thickness = 2.dp
            )
            // itemContent reads state.receipts by index, so the index must stay within the same
            // list passed as items.
            PaginatedList(
                contentPadding = PaddingValues(vertical = 4.dp),
                listState = listState,
                items = state.receipts,
                prefetchDistance = 10,
                state = state.paginationState,
                onRetry = {
                    onEvent(Intent.Refresh)
                },
                onLoadMore = {
                    onEvent(Intent.LoadMore)
                },
                emptyContent = {},
                content = { index ->

                    ReceiptItem(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .testTag("tag_pagination_list_item_index"),
                        receipt = state.receipts[index],
                        onDownloadClick = {
                            onEvent(Intent.DownloadReceipt(it))
                        }
                    )
                }
            )
        }
        // The indicator is the last child of the Box, so it is drawn above the list at the top
        // centre.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = ColorPalette.indicator
        )
    }
}

@RetainedAnnotation
@Preview(name = "Receipts", showBackground = true)
@Composable
private fun ReceiptsPreview() {
    // onEvent is a no-op, so taps and searches in this preview do nothing.
    ReceiptScreenContent(
        state = ReceiptScreenState(
            receipts = listOf(
                Receipt(
                    receiptName = "Alpha Credit",
                    receiptImage = "https://logos.example/images/alpha-credit-logo.png",
                    transactionAmount = 5000.00,
                    receiptPurpose = "Saving",
                    receiptNumber = "1212133",
                    customerName = "Customer One",
                    receiptUrl = "https://www.africau.edu/images/default/sample.pdf",
                    receiptAlternateUrl = "",
                    customerMobile =  "01700000000"
                ),
                Receipt(
                    receiptName = "Northwind Trust",
                    receiptImage = "https://logos.example/images/northwind-trust-logo.jpg",
                    transactionAmount = 2100.00,
                    receiptPurpose = "Dabi(Loan)",
                    receiptNumber = "7643342",
                    customerName = "Customer Two",
                    receiptUrl = "https://www.africau.edu/images/default/sample.pdf",
                    receiptAlternateUrl = "",
                    customerMobile =  "01700000000"
                ),
                Receipt(
                    receiptName = "Riverside Finance",
                    receiptImage = "https://logos.example/images/riverside-finance-logo.png",
                    transactionAmount = 1800.0,
                    receiptPurpose = "Sanchoy(Savings)",
                    receiptNumber = "47343436",
                    customerName = "Customer Three",
                    receiptUrl = "https://www.africau.edu/images/default/sample.pdf",
                    receiptAlternateUrl = "",
                    customerMobile = "01700000000"
                )
            )
        ),
        onEvent = {

        }
    )
}
