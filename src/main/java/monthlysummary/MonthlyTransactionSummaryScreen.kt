/*
 * Shows a monthly transaction summary that is driven by a view model. The public screen reads the
 * view model's state and sends an initialize action once. It listens for one-off effects that move
 * the pager or report errors, and it picks loading, content or error output from the data state.
 * The content shows a header with arrow buttons and a horizontal pager with swiping turned off.
 * The arrows therefore only send actions carrying the current page, and the pager moves only when
 * the view model answers with an effect naming the new page.
 */
package monthlysummary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import com.prinonia.businessapp.statement.ui.summary.monthly.DataState
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import app.error2.ApiException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.statement2.MonthlyTransaction
import app.statement2.MonthlyTransaction.MonthlySummary
import app.statement2.TransactionSummary
import monthlysummary.MonthlySummaryContract.SummaryAction
import monthlysummary.MonthlySummaryContract.State as SummaryState
import monthlysummary.MonthlySummaryContract.ToolTipAction
import resources.R
import app.ui.theme.ColorPalette
import app.ui.theme.headerTitle

/**
 * Renders the shared error view full size with a retry callback that does nothing, so the failed
 * state can be checked in isolation.
 */
@Preview(showBackground = true)
@Composable
private fun ErrorViewPreview() {
    DefaultErrorView(
        modifier = Modifier.fillMaxSize(),
        onRetry = {}
    )
}

/**
 * The arrow buttons do not change pages themselves. They report the page currently shown, and the
 * real move arrives later as a view model effect. A disabled arrow is both unclickable and drawn
 * with the pinPad tint instead of overlayLight.
 */
@Composable
private fun HeaderContent(
    title: String,
    isNextEnabled: Boolean,
    isPreviousEnabled: Boolean,
    currentPage: Int,
    onEvent: (ToolTipAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = {
                onEvent(ToolTipAction.PreviousPage(currentPage))
            },
            enabled = isPreviousEnabled
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_previous_arrow),
                contentDescription = "previous arrow icon",
                tint = if (isPreviousEnabled) ColorPalette.overlayLight else ColorPalette.pinPad,
            )
        }

        // Weight 1f gives the title all width left between the two 52dp-high icon buttons, so
        // centred text stays between the arrows.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headerTitle,
        )

        IconButton(
            onClick = {
                onEvent(ToolTipAction.NextPage(currentPage))
            },
            enabled = isNextEnabled
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_next_arrow),
                contentDescription = "next arrow icon",
                tint = if (isNextEnabled) ColorPalette.overlayLight else ColorPalette.pinPad
            )
        }
    }
}

/**
 * The preview passes three tabs and three month summaries in the same order. The content indexes
 * both lists with the same page number, so they must stay the same length. With previousMonth true
 * and nextMonth false, only the previous arrow is enabled.
 */
@Preview(showBackground = true)
@Composable
fun MonthlySummaryScreenPreview() {
    val arrayData = listOf("April", "March", "Feb")
    val monthlyTransaction = MonthlyTransaction(
        trxMonthSummaries = listOf(
            MonthlySummary(
                lastBalance = "100.0",
                startBalance = "120.0",
                transactionMonth = "April",
                transactionYear = "2023",
                transactionTypeWiseSummaries = listOf(
                    TransactionSummary(
                        transactionType = "Total Transaction",
                        transactionCount = 1,
                        amount = "10.0",
                        commission = "100.0"
                    )
                ),
                totalTransactionSummary = TransactionSummary(
                    transactionType = "Total Transaction",
                    transactionCount = 1,
                    amount = "10.0",
                    commission = "10.0"
                )
            ),
            MonthlySummary(
                lastBalance = "100.0",
                startBalance = "120.0",
                transactionMonth = "March",
                transactionYear = "2023",
                transactionTypeWiseSummaries = listOf(
                    TransactionSummary(
                        transactionType = "Total Transaction",
                        transactionCount = 1,
                        amount = "10.0",
                        commission = "100.0"
                    )
                ),
                totalTransactionSummary = TransactionSummary(
                    transactionType = "Total Transaction",
                    transactionCount = 1,
                    amount = "10.0",
                    commission = "10.0"
                ),
            ),
            MonthlySummary(
                lastBalance = "100.0",
                startBalance = "120.0",
                transactionMonth = "Feb",
                transactionYear = "2023",
                transactionTypeWiseSummaries = listOf(
                    TransactionSummary(
                        transactionType = "Total Transaction",
                        transactionCount = 1,
                        amount = "10.0",
                        commission = "100.0"
                    )
                ),
                totalTransactionSummary = TransactionSummary(
                    transactionType = "Total Transaction",
                    transactionCount = 1,
                    amount = "10.0",
                    commission = "10.0"
                )
            )
        ),
        lastUpdateTime = "2022-12-29T00:00:00:000"
    )
    // Arguments are passed by position as state, pager state and a no-op event handler. Page count
    // comes from the tab list size.
    MonthlyTransactionSummaryScreenContent(
        SummaryState(
            monthTabs = arrayData,
            monthlySummary = monthlyTransaction,
            previousMonth = true,
            nextMonth = false,
        ),
        rememberPagerState(initialPage = 0, pageCount = { arrayData.size }),
        {},
    )
}

/**
 * When isCustomDialog is false, there is no tooltip request and no loading dialog. In that case
 * INITIAL and any unlisted data state render nothing.
 */
@Composable
fun MonthlyTransactionSummaryScreen(
    viewModel: MonthlyTransactionSummaryViewModel = hiltViewModel(),
    isCustomDialog: Boolean,
    onError: (ApiException) -> Unit,
) {
    val state = viewModel.uiState.value
    // initialPage is only used when the pager state is first created. Later position changes come
    // only from scrollToPage calls in the effect collector below.
    val pagerState = rememberPagerState(
        initialPage = state.currentPage,
        pageCount = { state.monthTabs.size }
    )
    // The constant key makes this block start once while the screen stays composed. Initialize is
    // sent first, then collect suspends here for as long as the effect lives. Both arrow effects
    // jump straight to action.newPage without animation.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.setEvent(ToolTipAction.Initialize)
        viewModel.effects.onEach { action ->
            when (action) {
                is SummaryAction.NextSummary -> pagerState.scrollToPage(action.newPage)
                is SummaryAction.PreviousSummary -> pagerState.scrollToPage(action.newPage)
                is SummaryAction.GenericError -> onError(action.exception)
            }
        }.collect()
    }
    if (isCustomDialog) {
        // Keyed on dataState, so the tooltip request is sent again on every data state change,
        // including the first INITIAL value.
        LaunchedEffect(state.dataState) {
            viewModel.setEvent(ToolTipAction.ShowTooltip)
        }
        // The loading dialog is drawn in addition to whatever the data state branch below renders,
        // not instead of it.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
    // Only SUCCESS builds the pager content. INITIAL and the else branch deliberately draw
    // nothing.
    when (state.dataState) {
        DataState.INITIAL -> {
        }

        DataState.SUCCESS -> {
            MonthlyTransactionSummaryScreenContent(
                state = state,
                pagerState = pagerState,
                onEvent = { viewModel.setEvent(it) },
            )
        }

        DataState.FAILED -> {
            // Retry hands control back to the view model, which is expected to move dataState away
            // from FAILED.
            DefaultErrorView(
                modifier = Modifier.fillMaxSize(),
                onRetry = {
                    viewModel.setEvent(ToolTipAction.Retry)
                }
            )
        }
        else -> {
        }
    }
}

@Composable
private fun MonthlyTransactionSummaryScreenContent(
    state: SummaryState,
    pagerState: PagerState,
    onEvent: (ToolTipAction) -> Unit,
) {
    Column {
        HeaderContent(
            title = state.monthTabs[pagerState.currentPage],
            isNextEnabled = state.nextMonth,
            isPreviousEnabled = state.previousMonth,
            currentPage = pagerState.currentPage,
            onEvent = onEvent,
        )

        Divider(color = ColorPalette.outline, thickness = 4.dp)

        // With user scrolling off, pages change only through effects. reverseLayout puts page 0 at
        // the end edge, so higher pages appear toward the start side. beyondViewportPageCount
        // keeps two pages on each side composed.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 2,
            userScrollEnabled = false,
            reverseLayout = true,
        ) { page ->
            val currentItem: MonthlySummary = state.monthlySummary.trxMonthSummaries[page]
            // Every page receives the same update time, taken from the whole summary rather than
            // from the month.
            val dataUpdateTime = state.monthlySummary.lastUpdateTime
            // Only the first page shows the tooltip
            val toolTipState = if (page == 0) state.tooltipState else TooltipState.NONE
            MonthlyTransactionSummaryItem(
                currentItem,
                dataUpdateTime,
                toolTipState,
            ) {
                // Closing the tooltip on page 0 sends CloseToolTip. Other pages receive
                // TooltipState.NONE, so they have no tooltip to close.
                onEvent(ToolTipAction.CloseToolTip)
            }
        }
    }
}
