/*
 * Shows a day's transaction summary on screen. The public composable takes the view model's
 * current state, sends Initialize once and passes GenericError effects to the caller. It then
 * draws the content, an error view or nothing, depending on dataState. The private content
 * composable builds a LazyColumn with the balance, the start balance, the transactions total with
 * an expandable per-type breakdown and tooltip, the transaction count and the commission total.
 * Row expansion is kept locally with remember, while tooltip closing and refreshes go back to the
 * view model as events.
 */
package statement.summary.daily

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import annotations.PreviewOnly
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import app.ui.composables.DefaultErrorView
import app.ui.composables.LoadingDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.statement2.DailyTransaction as DailyTransactionSummary
import app.statement2.TransactionSummary as TxnSummary
import com.prinonia.businessapp.statement.ui.summary.daily.DataState
import app.error2.ApiException
import resources.R
import app.ui.theme.ColorPalette as AppColors
import tooltips.Anchor
import tooltips.Tooltip
import tooltips.TooltipContent
import tooltips.tooltipBuilder
import app.ui.theme.summaryLabel
import app.ui.theme.summaryValue
import statement.ui.composables.BalanceView
import statement.ui.composables.SummaryDetailItem
import statement.ui.composables.SummaryItem

/**
 * isActive only controls refreshing and the loading dialog, while content is drawn by dataState
 * either way. onError receives the exception of each GenericError effect.
 */
@Composable
fun DailyTransactionSummaryScreen(
    viewModel: DailyTransactionSummaryViewModel = hiltViewModel(),
    isActive: Boolean,
    onError: (ApiException) -> Unit,
) {

    // Reads the current state once per composition, and every branch below draws from this one
    // snapshot.
    val state = viewModel.uiState.value
    // The constant key makes this block run once while the screen stays in composition. Initialize
    // is sent before effect collection starts. Collection runs in the effect's scope, so it stops
    // when the screen leaves composition.
    LaunchedEffect(key1 = "launch-listen-to-effects", block = {
        viewModel.handleEvent(DailySummaryContract.DailySummaryEvent.Initialize)
        viewModel.effects.onEach { effect ->
            if (effect is DailySummaryContract.ErrorState.GenericError) {
                // Only GenericError effects are passed on; any other effect type is dropped here.
                onError.invoke(effect.exception)
            }
        }.launchIn(this)
    })
    if (isActive) {
        // Keyed on dataState, so Refresh is sent when the screen becomes active and again on each
        // dataState change while active. For example, a move from INITIAL to SUCCESS sends a
        // second Refresh.
        LaunchedEffect(key1 = state.dataState, block = {
            viewModel.handleEvent(DailySummaryContract.DailySummaryEvent.Refresh)
        })
        // The loading dialog shows only while active, even if isLoading is true when inactive.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
    // INITIAL and any other value draw nothing, so the screen stays blank until data or a failure
    // arrives.
    when (state.dataState) {
        DataState.INITIAL -> {}
        DataState.SUCCESS -> DailyTransactionSummaryScreenContent(
            state = state,
            onEvent = { event -> viewModel.handleEvent(event) },
        )
        // Tapping retry sends Retry; the view model decides what follows.
        DataState.FAILED -> DefaultErrorView(
            modifier = Modifier.fillMaxSize(),
            onRetry = { viewModel.handleEvent(DailySummaryContract.DailySummaryEvent.Retry) },
        )
        else -> {}
    }
}


@Composable
private fun DailyTransactionSummaryScreenContent(
    state: DailySummaryContract.State,
    onEvent: (DailySummaryContract.DailySummaryEvent) -> Unit,
) {
    // Expansion lives in this composable, not in the view model, so it resets whenever the content
    // leaves composition. It is toggled by tapping the transactions row.
    val shouldShowTooltip = remember { mutableStateOf(false) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // With no transactions, the list holds only the empty-summary view, so balance and totals
        // are hidden as well.
        if (state.dailySummary.transactionTypeWiseSummaries.isNotEmpty()) {
            item {
                // The update time shown is the date label string joined directly to
                // lastUpdateTime, with no formatting in between.
                BalanceView(
                    balanceLabel = stringResource(id = R.string.daily_summary_balance_title),
                    balance = state.dailySummary.lastBalance,
                    updateTime = stringResource(id = R.string.daily_summary_date_label) + state.dailySummary.lastUpdateTime,
                    showRefresh = true,
                    isRefreshing = state.isRefreshing,
                    onRefresh = { onEvent(DailySummaryContract.DailySummaryEvent.Refresh) },
                )
                Divider(thickness = 4.dp, color = AppColors.divider)
            }
            item {
                SummaryItem(
                    label = stringResource(id = R.string.daily_summary_total_balance),
                    value = state.dailySummary.startBalance,
                )
                Divider(thickness = 4.dp, color = AppColors.divider)
            }
            // The row, its divider and the animated breakdown all sit in one list item, so
            // expanding grows this single item rather than inserting new ones.
            item {
                // Horizontal offset of the tooltip arrow, in pixels
                val arrowOffset = with(LocalDensity.current) { 14.dp.toPx() }
                // Inside this branch the list is already known to be non-empty, so selected is
                // true and the inner check always passes. Tapping the row flips the local
                // expansion flag.
                SummaryItem(
                    label = stringResource(id = R.string.daily_summary_transactions),
                    value = state.dailySummary.totalTransactionSummary.amount,
                    selected = state.dailySummary.transactionTypeWiseSummaries.isNotEmpty(),
                    trailingContent = {
                        if (state.dailySummary.transactionTypeWiseSummaries.isNotEmpty()) {
                            // Whether the tooltip is open comes from view-model state, and its
                            // button sends CloseToolTip. The arrow icon is the tooltip's anchor,
                            // so the same icon is drawn whether or not the tooltip is open.
                            if (state.tooltipState == TooltipState.OPEN) {
                                Tooltip(
                                    tooltipState = state.tooltipState,
                                    tooltipPosition = Anchor.Bottom(xOff = arrowOffset.toInt()),
                                    tooltipBuilder = {
                                        tooltipBuilder(
                                            arrowPosition = 0.5f,
                                            paddingLeft = 5,
                                            paddingTop = 15,
                                            paddingRight = 5,
                                        )
                                    },
                                    tooltipContent = {
                                        TooltipContent(
                                            stringResource(id = R.string.daily_summary_tooltip_title),
                                            stringResource(id = R.string.daily_summary_tooltip_message),
                                            stringResource(id = R.string.daily_summary_tooltip_button),
                                            { onEvent(DailySummaryContract.DailySummaryEvent.CloseToolTip) },
                                        )
                                    },
                                    anchorContent = {
                                        TrailingContentIcon(shouldShowTooltip.value)
                                    },
                                )
                            } else {
                                TrailingContentIcon(shouldShowTooltip.value)
                            }
                        }
                    },
                    onClick = { shouldShowTooltip.value = !shouldShowTooltip.value },
                )
                Divider(thickness = 4.dp, color = AppColors.divider)
                // The breakdown fades and expands in when the flag turns on, and fades and shrinks
                // out when it turns off.
                AnimatedVisibility(
                    visible = shouldShowTooltip.value,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically(),
                ) {
                    Column {
                        // Each per-type entry gives its type, amount, commission and count, with
                        // the count converted to text. A thin accent divider follows every entry,
                        // the last one included.
                        for (index in state.dailySummary.transactionTypeWiseSummaries.indices) {
                            val transaction = state.dailySummary.transactionTypeWiseSummaries[index]
                            SummaryDetailItem(
                                transaction.transactionType,
                                transaction.amount,
                                transaction.commission,
                                transaction.transactionCount.toString(),
                            )
                            Divider(thickness = 2.dp, color = AppColors.accent)
                        }
                    }
                }
            }
            item {
                // The count comes from the total summary, not from the size of the per-type list.
                SummaryItem(
                    label = stringResource(id = R.string.daily_summary_transaction_count),
                    value = state.dailySummary.totalTransactionSummary.transactionCount.toString(),
                )
                Divider(thickness = 4.dp, color = AppColors.divider)
            }
            item {
                // The total commission row uses accent-coloured label and value styles on a pale
                // mint background. Passing an empty startContent draws nothing in that slot.
                SummaryItem(
                    label = stringResource(id = R.string.daily_summary_total_amount),
                    value = state.dailySummary.totalTransactionSummary.commission,
                    labelStyle = MaterialTheme.typography.summaryLabel.copy(color = AppColors.accent),
                    valueStyle = MaterialTheme.typography.summaryValue.copy(color = AppColors.accent),
                    backgroundColor = AppColors.paleMint,
                    startContent = {},
                )
            }
        } else {
            // With no transactions, the only item is the shared lambda from
            // DailyTransactionSummaryComposables.
            item(content = DailyTransactionSummaryComposables.summaryItemLambda)
        }
    }
}



/**
 * Draws the expand arrow. The expanded flag sets the target angle: 180 degrees when open, 0 when
 * closed.
 */
@Composable
private fun TrailingContentIcon(expanded: Boolean) {
    // animateFloatAsState moves the angle smoothly toward the new target on each change instead of
    // jumping.
    val rotation = animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "")
    // The icon is clipped to a circle at 24dp, rotated by the animated angle and left untinted, so
    // the drawable keeps its own colours.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_down),
        contentDescription = "arrow icon",
        modifier = Modifier
            .clip(CircleShape)
            .size(24.dp)
            .rotate(rotation.value),
        tint = Color.Unspecified,
    )
}


@PreviewOnly
@Preview(showBackground = true)
@Composable
fun DailySummaryScreenPreview() {
    // This preview has one zero-valued per-type entry, so the full layout is shown. dataState is
    // INITIAL here, which does not matter because the content composable never reads it.
    DailyTransactionSummaryScreenContent(
        state = DailySummaryContract.State(
            dataState = DataState.INITIAL,
            dailySummary = DailyTransactionSummary(
                lastBalance = "9900.00",
                lastUpdateTime = "2023-04-06T14:39:45:000",
                startBalance = "9900.00",
                transactionTypeWiseSummaries = listOf(
                    TxnSummary(
                        commission = "0.0",
                        transactionType = "",
                        transactionCount = 0,
                        amount = "0.0",
                    ),
                ),
                totalTransactionSummary = TxnSummary(transactionType = "Total Transaction", transactionCount = 0, amount = "0.0", commission = "0.0")
            ),
        ),
        onEvent = {},
    )
}

@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun DailySummaryScreenEmptyPreview() {
    // The empty per-type list makes the content show only the empty-summary item, with no balance
    // rows.
    DailyTransactionSummaryScreenContent(
        state = DailySummaryContract.State(
            dataState = DataState.INITIAL,
            dailySummary = DailyTransactionSummary(
                lastBalance = "9900.00",
                lastUpdateTime = "2023-04-06T14:39:45:000",
                startBalance = "9900.00",
                transactionTypeWiseSummaries = emptyList(),
                totalTransactionSummary = TxnSummary(transactionType = "Total Transaction", transactionCount = 0, amount = "0.0", commission = "0.0")
            ),
        ),
        onEvent = {},
    )
}

@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun DailySummaryScreenErrorPreview() {
    // Shows the failure view on its own, with a retry action that does nothing.
    DefaultErrorView(modifier = Modifier.fillMaxSize(), onRetry = {})
}
