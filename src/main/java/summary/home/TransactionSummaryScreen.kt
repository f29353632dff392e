/*
 * Shows a transaction summary as a filter row above a two-page pager, with daily figures on page 0
 * and monthly figures on page 1. The view model's state picks the starting page, and filter taps
 * go back to the view model as events. The view model answers on its effects flow with
 * NavigateTab, which scrolls the pager. Swiping is turned off, so that effect is the only way the
 * page changes here. Each child screen is active only while the whole screen is enabled and its
 * own page is the current one.
 */
package summary.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.resources.R
import app.ui.theme.ColorPalette
import app.ui.theme.filterLabelStyle
import com.prinonia.businessapp.statement.ui.summary.home.Filter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import monthlysummary.MonthlyTransactionSummaryScreen
import statement.summary.daily.DailyTransactionSummaryScreen

@Composable
fun TransactionSummaryScreen(
    viewModel: TransactionSummaryViewModel = hiltViewModel(),
    isEnabled: Boolean,
    onError: (ApiException) -> Unit,
) {
    // The selected filter is used only as the pager's initial page, because rememberPagerState
    // reads initialPage only when it is first created; later filter changes move the pager through
    // the NavigateTab effect.
    val state = viewModel.uiState.value
    val pagerState =
        androidx.compose.foundation.pager.rememberPagerState(
            initialPage =
                when (state.selectedFilter) {
                    // DAILY maps to page 0 and MONTHLY to page 1, the same order in which the
                    // pager below renders topBar and bottomBar.
                    Filter.DAILY -> 0
                    Filter.MONTHLY -> 1
                },
            pageCount = { 2 },
        )

    // The constant key starts this collector once, when the screen enters composition, and
    // recompositions do not restart it; it is cancelled when the screen leaves composition.
    LaunchedEffect("launch-listen-to-effects") {
        viewModel.effects
            .onEach {
                when (it) {
                    is TransactionSummaryContract.SideEffect.NavigateTab -> {
                        // This jumps to the page without animation; with a page count of 2, only 0
                        // and 1 name existing pages.
                        pagerState.scrollToPage(it.newPage)
                    }
                }
            }.collect()
    }

    // For example, with isEnabled true and page 1 current, the daily screen gets false and the
    // monthly screen gets true; with isEnabled false, both get false.
    TransactionSummaryScreenContent(
        filter = state.selectedFilter,
        pagerState = pagerState,
        topBar = {
            DailyTransactionSummaryScreen(
                isActive = isEnabled && pagerState.currentPage == 0,
                onError = onError,
            )
        },
        bottomBar = {
            MonthlyTransactionSummaryScreen(
                isCustomDialog = isEnabled && pagerState.currentPage == 1,
                onError = onError,
            )
        },
        onEvent = viewModel::setEvent,
    )
}

@Composable
private fun TransactionSummaryScreenContent(
    filter: Filter,
    pagerState: androidx.compose.foundation.pager.PagerState,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    onEvent: (TransactionSummaryContract.Event) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        FilterContent(filter, onEvent)
        // With user scrolling disabled, a swipe cannot put the pager out of step with the selected
        // filter.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = false,
        ) { page ->
            // Our page content
            when (page) {
                0 -> topBar()
                1 -> bottomBar()
            }
        }
    }
}

/**
 * Draws the title with two pill-shaped buttons that send filter events; it draws the chosen button
 * from the filter it is passed and keeps no selection state of its own.
 */
@Composable
private fun FilterContent(
    filter: Filter,
    onEvent: (TransactionSummaryContract.Event) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .background(ColorPalette.white)
                .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.filter_title),
            style = MaterialTheme.typography.filterLabelStyle,
        )
        // The button matching the current filter is filled, with a rippleDefault background and
        // white text, while the other uses the reverse colours.
        OutlinedButton(
            onClick = {
                onEvent(TransactionSummaryContract.Event.DailyFilter(Filter.DAILY))
            },
            modifier =
                Modifier
                    .height(32.dp)
                    .widthIn(min = 84.dp)
                    .padding(horizontal = 6.dp),
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, ColorPalette.rippleDefault),
            colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = if (filter == Filter.DAILY) ColorPalette.rippleDefault else ColorPalette.white,
                    contentColor = if (filter == Filter.DAILY) ColorPalette.white else ColorPalette.rippleDefault,
                ),
            content = { Text(text = stringResource(id = R.string.daily)) },
        )
        // Tapping a button that is already selected still sends its event; any deduplication is
        // left to the view model.
        OutlinedButton(
            onClick = {
                onEvent(TransactionSummaryContract.Event.MonthlyFilter(Filter.MONTHLY))
            },
            modifier =
                Modifier
                    .height(32.dp)
                    .widthIn(min = 84.dp)
                    .padding(horizontal = 6.dp),
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, ColorPalette.rippleDefault),
            colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = if (filter == Filter.MONTHLY) ColorPalette.rippleDefault else ColorPalette.white,
                    contentColor = if (filter == Filter.MONTHLY) ColorPalette.white else ColorPalette.rippleDefault,
                ),
            content = { Text(text = stringResource(id = R.string.monthly)) },
        )
    }
    // The divider is emitted outside the Row, so in the caller's Column it sits below the filter
    // row.
    Divider(
        color = ColorPalette.textPrimary,
        thickness = 2.dp,
    )
}

@RetainedAnnotation
@Composable
@Preview(showBackground = true)
fun TransactionSummaryScreenPreview() {
    // The preview fixes the filter to DAILY on page 0, uses text placeholders for the pages and
    // ignores events, so it needs no view model.
    val filter = Filter.DAILY
    val pagerState =
        androidx.compose.foundation.pager.rememberPagerState(
            initialPage = 0,
            pageCount = { 2 },
        )

    TransactionSummaryScreenContent(
        filter = filter,
        pagerState = pagerState,
        topBar = { Text(text = "Daily") },
        bottomBar = { Text(text = "Monthly") },
        onEvent = {},
    )
}
