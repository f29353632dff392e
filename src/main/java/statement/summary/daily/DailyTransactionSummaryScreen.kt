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
import model.DailyTransactionSummary
import model.TxnSummary
import app.error2.ApiException
import resources.R
import theme.AppColors
import tooltips.Tooltip
import tooltip.TooltipArrow
import tooltip.TooltipContent
import tooltip.TooltipStyle
import tooltip.rememberTooltipBuilder
import typography.summaryLabel
import typography.summaryValue
import statement.ui.composables.BalanceView
import statement.ui.composables.SummaryDetailItem
import statement.ui.composables.SummaryItem

@Composable
fun DailyTransactionSummaryScreen(
    viewModel: DailyTransactionSummaryViewModel = hiltViewModel(),
    isActive: Boolean,
    onError: (ApiException) -> Unit,
) {

    val state = viewModel.state.value
    // The constant key makes this effect start once when the screen enters composition, not on
    // every recomposition. It loads the summary, then collects effects in the effect's own scope,
    // so collection stops when the screen leaves composition. Only ShowError is forwarded; other
    // effects are ignored here.
    LaunchedEffect(key1 = "launch-listen-to-effects", block = {
        viewModel.handleEvent(DailySummaryContract.Event.LoadSummary)
        viewModel.effects.onEach { effect ->
            if (effect is DailySummaryContract.Effect.ShowError) {
                onError.invoke(effect.exception)
            }
        }.launchIn(this)
    })
    if (isActive) {
        // Keyed on dataState, so Refresh runs when the screen becomes active and again on every
        // dataState change while it stays active. When isActive turns false, this effect leaves
        // composition and is cancelled.
        LaunchedEffect(key1 = state.dataState, block = {
            viewModel.handleEvent(DailySummaryContract.Event.Refresh)
        })
        // The loading dialog only shows while the screen is active, even if isLoading is set in
        // the background.
        if (state.isLoading) {
            LoadingDialog()
        }
    }
    // INITIAL and any other unlisted state render nothing. Only SUCCESS shows content and only
    // FAILED offers Retry.
    when (state.dataState) {
        DataState.INITIAL -> {}
        DataState.SUCCESS -> DailyTransactionSummaryScreenContent(
            state = state,
            onEvent = { event -> viewModel.handleEvent(event) },
        )
        DataState.FAILED -> DefaultErrorView(
            modifier = Modifier.fillMaxSize(),
            onClick = { viewModel.handleEvent(DailySummaryContract.Event.Retry) },
        )
        else -> {}
    }
}


@Composable
private fun DailyTransactionSummaryScreenContent(
    state: DailySummaryContract.ScreenState,
    onEvent: (DailySummaryContract.Event) -> Unit,
) {
    // This local flag drives the expanded detail list and the arrow rotation. Tooltip visibility
    // comes from state.tooltipState, not from this flag. The flag resets whenever this composable
    // leaves composition.
    val shouldShowTooltip = remember { mutableStateOf(false) }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // With no transactions, the list holds one empty item, so balance and totals are hidden as
        // well.
        if (state.dailySummary.transactions.isNotEmpty()) {
            item {
                BalanceView(
                    title = stringResource(id = R.string.daily_summary_balance_title),
                    balance = state.dailySummary.availableBalance,
                    subtitle = stringResource(id = R.string.daily_summary_date_label) + state.dailySummary.date,
                    showRefreshIcon = true,
                    isRefreshing = state.isRefreshing,
                    onRefreshClick = { onEvent(DailySummaryContract.Event.RefreshBalance) },
                )
                Divider(thickness = 4.dp, color = AppColors.sectionDivider)
            }
            item {
                SummaryItem(
                    title = stringResource(id = R.string.daily_summary_total_balance),
                    value = state.dailySummary.totalBalance,
                )
                Divider(thickness = 4.dp, color = AppColors.sectionDivider)
            }
            item {
                // Horizontal offset of the tooltip arrow, in pixels
                val arrowOffset = with(LocalDensity.current) { 14.dp.toPx() }
                SummaryItem(
                    title = stringResource(id = R.string.daily_summary_transactions),
                    value = state.dailySummary.summary.txn,
                    isClickable = state.dailySummary.transactions.isNotEmpty(),
                    trailingContent = {
                        if (state.dailySummary.transactions.isNotEmpty()) {
                            // The Tooltip is composed only while tooltipState is OPEN. Both
                            // branches pass the same expanded flag, so the arrow's rotation does
                            // not jump when the tooltip opens or closes.
                            if (state.tooltipState == TooltipState.OPEN) {
                                Tooltip(
                                    state = state.tooltipState,
                                    style = TooltipStyle.Default(),
                                    builder = {
                                        rememberTooltipBuilder(
                                            arrowPosition = 0.5f,
                                            marginLeft = 5,
                                            marginTop = 15,
                                            marginRight = 5,
                                            arrow = TooltipArrow.Offset(arrowOffset),
                                            onDismiss = { onEvent(DailySummaryContract.Event.DismissTooltip) },
                                            onOutsideClick = { onEvent(DailySummaryContract.Event.DismissTooltip) },
                                        )
                                    },
                                    tooltipContent = {
                                        TooltipContent(
                                            stringResource(id = R.string.daily_summary_tooltip_title),
                                            stringResource(id = R.string.daily_summary_tooltip_message),
                                            stringResource(id = R.string.daily_summary_tooltip_button),
                                            { onEvent(DailySummaryContract.Event.DismissTooltip) },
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
                Divider(thickness = 4.dp, color = AppColors.sectionDivider)
                // The detail list sits in the same lazy item as the transactions row, so it
                // expands directly beneath it and scrolls with it.
                AnimatedVisibility(
                    visible = shouldShowTooltip.value,
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically(),
                ) {
                    Column {
                        for (index in state.dailySummary.transactions.indices) {
                            val transaction = state.dailySummary.transactions[index]
                            // Arguments are positional: type, txn, totalAmount, then count as
                            // text. Reordering them here or in SummaryDetailItem silently swaps
                            // the displayed values.
                            SummaryDetailItem(
                                transaction.type,
                                transaction.txn,
                                transaction.totalAmount,
                                transaction.count.toString(),
                            )
                            // Every row, including the last, is followed by a 2dp accent divider.
                            Divider(thickness = 2.dp, color = AppColors.accent)
                        }
                    }
                }
            }
            item {
                SummaryItem(
                    title = stringResource(id = R.string.daily_summary_transaction_count),
                    value = state.dailySummary.summary.count.toString(),
                )
                Divider(thickness = 4.dp, color = AppColors.sectionDivider)
            }
            item {
                // The total row uses accent text on a highlight background to set it apart from
                // the rows above.
                SummaryItem(
                    title = stringResource(id = R.string.daily_summary_total_amount),
                    value = state.dailySummary.summary.totalAmount,
                    titleStyle = MaterialTheme.typography.summaryLabel.copy(color = AppColors.accent),
                    valueStyle = MaterialTheme.typography.summaryValue.copy(color = AppColors.accent),
                    backgroundColor = AppColors.highlight,
                    leadingContent = {},
                )
            }
        } else {
            item {}
        }
    }
}



@Composable
private fun TrailingContentIcon(expanded: Boolean) {
    // Rotates from 0 to 180 degrees when expanded, so the down arrow animates to point up.
    val rotation = animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "")
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_down),
        contentDescription = "arrow icon",
        modifier = Modifier
            .clip(CircleShape)
            .size(24.dp)
            .rotate(rotation.value),
        tint = Color.u(),
    )
}


@PreviewOnly
@Preview(showBackground = true)
@Composable
fun DailySummaryScreenPreview() {
    // The content composable is called directly, so dataState INITIAL does not hide anything here.
    // A single zero-valued transaction is enough to render the populated layout.
    DailyTransactionSummaryScreenContent(
        state = DailySummaryContract.ScreenState(
            dataState = DataState.INITIAL,
            dailySummary = DailyTransactionSummary(
                availableBalance = "9900.00",
                date = "2023-04-06T14:39:45:000",
                totalBalance = "9900.00",
                transactions = listOf(
                    TxnSummary(
                        totalAmount = "0.0",
                        type = "",
                        count = 0,
                        txn = "0.0",
                    ),
                ),
                summary = TxnSummary(type = "Total Transaction", count = 0, txn = "0.0", totalAmount = "0.0")
            ),
        ),
        onEvent = {},
    )
}

@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun DailySummaryScreenEmptyPreview() {
    // An empty transaction list renders only the empty placeholder item.
    DailyTransactionSummaryScreenContent(
        state = DailySummaryContract.ScreenState(
            dataState = DataState.INITIAL,
            dailySummary = DailyTransactionSummary(
                availableBalance = "9900.00",
                date = "2023-04-06T14:39:45:000",
                totalBalance = "9900.00",
                transactions = emptyList(),
                summary = TxnSummary(type = "Total Transaction", count = 0, txn = "0.0", totalAmount = "0.0")
            ),
        ),
        onEvent = {},
    )
}

@PreviewOnly
@Preview(showBackground = true)
@Composable
private fun DailySummaryScreenErrorPreview() {
    DefaultErrorView(modifier = Modifier.fillMaxSize(), onClick = {})
}
