/*
 * Renders one month's statement summary as a lazy vertical list with these rows: last balance with
 * its update time, start balance, total transactions with an expandable per-type breakdown,
 * transaction count, and total commission. The only local state is an expanded flag. Tapping the
 * total-transactions row flips that flag, which both shows the animated breakdown and rotates the
 * arrow drawn by TrailingContentIcon. The arrow, and a tooltip around it, appear only when
 * per-type summaries exist. The tooltip is shown only when the caller passes TooltipState.OPEN.
 * The caller's onClick is wired only to the tooltip, never to the row itself.
 */
package monthlysummary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.RetainedAnnotation
import app.statement2.MonthlyTransaction
import app.statement2.TransactionSummary
import app.ui.theme.ColorPalette
import com.prinonia.businessapp.shared.composables.tooltips.TooltipState
import androidx.compose.ui.graphics.Color
import resources.R
import statement.ui.composables.BalanceView
import statement.ui.composables.SummaryDetailItem
import statement.ui.composables.SummaryItem
import app.ui.theme.summaryLabel as summaryTitleStyle
import app.ui.theme.summaryValue as summarySubtitleStyle
import tooltips.Anchor
import tooltips.Shape
import tooltips.Tooltip
import tooltips.TooltipContent
import tooltips.tooltipBuilder

/**
 * Builds the summary list from the already formatted amount strings in monthlySummary. The state
 * parameter defaults to NONE, which never opens the tooltip.
 */
@Composable
fun MonthlyTransactionSummaryItem(
    monthlySummary: MonthlyTransaction.MonthlySummary,
    lastUpdateTime: String,
    state: TooltipState = TooltipState.NONE,
    onClick: () -> Unit = {}
) {
    // remember keeps the flag across recompositions but drops it when this composable leaves
    // composition. It starts collapsed.
    val isExpanded = remember { mutableStateOf(false) }
    // Each item block holds a row together with its divider, so the two scroll as one unit.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            // The update time is the prefix string concatenated with lastUpdateTime exactly as
            // passed, with no formatting.
            BalanceView(
                balanceLabel = stringResource(R.string.summary_balance_title),
                balance = monthlySummary.lastBalance,
                updateTime = stringResource(R.string.summary_last_update_prefix) + lastUpdateTime
            )
            // Main rows are separated by 4dp textPrimary dividers, while breakdown rows use
            // thinner 2dp white ones.
            Divider(color = ColorPalette.textPrimary, thickness = 4.dp)
        }
        item {
            SummaryItem(
                label = stringResource(R.string.summary_start_balance),
                value = monthlySummary.startBalance
            )
            Divider(color = ColorPalette.textPrimary, thickness = 4.dp)
        }
        // The row, its divider and the animated breakdown share one lazy item, so expanding grows
        // this item instead of inserting new list items.
        item {
            // Radius of the circular tooltip highlight, in pixels
            val radius = with(LocalDensity.current) {
                // The conversion uses the current screen density, so at density 3.0 this yields
                // 42f.
                14.dp.toPx()
            }
            // The row is marked selected only when a breakdown exists. Its onClick toggles the
            // flag either way, but with an empty list the expanded Column has no rows.
            SummaryItem(
                label = stringResource(R.string.summary_total_transactions),
                value = monthlySummary.totalTransactionSummary.amount,
                selected = monthlySummary.transactionTypeWiseSummaries.isNotEmpty(),
                trailingContent = {
                    if (monthlySummary.transactionTypeWiseSummaries.isNotEmpty()) {
                        // NONE, CLOSE and any other state besides OPEN fall through to the bare
                        // icon.
                        if (state == TooltipState.OPEN) {
                            // The anchor icon reads the same isExpanded value as the plain branch,
                            // so the arrow rotates identically whether or not the tooltip is
                            // showing. Touching the tooltip, clicking it and pressing its action
                            // all call the caller's onClick.
                            Tooltip(
                                tooltipPosition = Anchor.Bottom(),
                                tooltipBuilder = {
                                    tooltipBuilder(
                                        arrowPosition = 0.5f,
                                        elevation = 5f,
                                        paddingLeft = 15,
                                        paddingRight = 15,
                                        shape = Shape.Circle(radius),
                                        onTouch = onClick,
                                        onClick = onClick
                                    )
                                },
                                tooltipContent = {
                                    TooltipContent(
                                        title = stringResource(R.string.summary_tooltip_title),
                                        body = stringResource(R.string.summary_tooltip_description),
                                        action = stringResource(R.string.summary_tooltip_action),
                                        onClick = onClick
                                    )
                                },
                                tooltipState = state,
                                anchorContent = {
                                    TrailingContentIcon(expanded = isExpanded.value)
                                }
                            )
                        } else {
                            // This is the same arrow drawn without a tooltip when the state is not
                            // OPEN.
                            TrailingContentIcon(expanded = isExpanded.value)
                        }
                    }
                },
                onClick = {
                    isExpanded.value = !isExpanded.value
                },
            )
            Divider(color = ColorPalette.textPrimary, thickness = 4.dp)
            // Entering fades in while expanding downward, and exiting fades out while shrinking.
            // Once the exit animation finishes, the content is removed from composition.
            AnimatedVisibility(
                visible = isExpanded.value,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                Column {
                    // One detail row is drawn per type-wise summary, in list order. The Int count
                    // is turned into text, and every row, including the last, is followed by a
                    // divider.
                    monthlySummary.transactionTypeWiseSummaries.forEach { item ->
                        SummaryDetailItem(
                            transactionType = item.transactionType,
                            transactionAmount = item.amount,
                            commission = item.commission,
                            transactionCount = item.transactionCount.toString()
                        )
                        Divider(color = ColorPalette.white, thickness = 2.dp)
                    }
                }
            }

        }
        item {
            // The count comes from the totals, not from the size of the breakdown list. For
            // example, a total count of 0 shows as "0".
            SummaryItem(
                label = stringResource(R.string.summary_transaction_count),
                value = monthlySummary.totalTransactionSummary.transactionCount.toString()
            )
            Divider(color = ColorPalette.textPrimary, thickness = 4.dp)
        }
        item {
            // This last row stands out with white label and value over a rippleDefault background
            // plus a commission icon. Nothing follows it, so it has no divider.
            SummaryItem(
                label = stringResource(R.string.summary_total_commission),
                value = monthlySummary.totalTransactionSummary.commission,
                labelStyle = MaterialTheme.typography.summaryTitleStyle.copy(color = ColorPalette.white),
                valueStyle = MaterialTheme.typography.summarySubtitleStyle.copy(color = ColorPalette.white),
                startContent = SummaryItemComposables.commissionIconLambda,
                backgroundColor = ColorPalette.rippleDefault
            )
        }
    }
}

/**
 * The preview passes an empty breakdown, so no arrow or tooltip is drawn, and CLOSE would hide the
 * tooltip anyway.
 */
@RetainedAnnotation
@Preview(showBackground = true)
@Composable
private fun MonthlyTransactionSummaryItemPreview() {
    val monthlySummary: MonthlyTransaction.MonthlySummary =
        MonthlyTransaction.MonthlySummary(
            startBalance = "100.00",
            lastBalance = "120.0",
            transactionMonth = "April",
            transactionYear = "2023",
            transactionTypeWiseSummaries = emptyList(),
            totalTransactionSummary = TransactionSummary(
                amount = "0.0",
                commission = "0.0",
                transactionCount = 0,
                transactionType = ""
            )
        )
    // The time string is shown verbatim after the prefix.
    MonthlyTransactionSummaryItem(
        monthlySummary = monthlySummary,
        lastUpdateTime = "2023-04-06T14:39:45:000",
        state = TooltipState.CLOSE,
        onClick = {}
    )
}

@Composable
private fun TrailingContentIcon(expanded: Boolean) {
    // The angle animates between 0 and 180 degrees, so the arrow flips when the breakdown opens
    // and flips back when it closes.
    val rotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "")
    // Color.Unspecified leaves the drawable's own colors untinted, and the icon is clipped to a
    // 24dp circle before rotation.
    Icon(
        painter = painterResource(R.drawable.ic_arrow),
        contentDescription = "arrow icon",
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .rotate(rotation),
        tint = Color.Unspecified
    )
}
