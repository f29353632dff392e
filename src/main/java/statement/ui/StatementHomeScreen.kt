/*
 * Builds the statement home screen: a scaffold with a toolbar, and a two-page pager holding a
 * transaction history tab and a transaction summary tab. Toolbar and tab actions become events
 * sent to the view model through setEvent. Effects the view model emits are collected and handed
 * to the caller as navigation effects. Errors from either tab go straight to the caller's onError,
 * and a preview renders the same tab layout with empty tab contents.
 */
package statement.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.RetainedAnnotation
import app.config3.R
import app.error2.ApiException
import app.ui.composables.TabData
import app.ui.composables.Toolbar
import app.ui.composables.tabLayout
import app.ui.theme.ColorPalette
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import statement.history.TransactionHistoryScreen
import summary.home.TransactionSummaryScreen

@Composable
fun StatementHomeScreen(
    viewModel: StatementViewModel = hiltViewModel(),
    onError: (error: ApiException) -> Unit,
    onNavigationEffect: (navigationEffect: StatementHomeContract.StatementEffect.NavigateEffect) -> Unit,
) {
    // The constant key starts effect collection once, when the screen enters composition, and
    // keeps it running across recompositions until the screen leaves composition.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects
            .onEach {
                // Each effect is cast to NavigateEffect before being passed on, so this collector
                // expects the effects flow to carry only that type.
                onNavigationEffect(it as StatementHomeContract.StatementEffect.NavigateEffect)
            }.collect()
    }
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        topBar = {
            TopAppBar {
                // Only the drawer click is wired here; opening the drawer is left to whatever
                // handles the OpenDrawer event.
                Toolbar(
                    title = stringResource(R.string.statement_title),
                    openDrawerClick = {
                        viewModel.setEvent(StatementHomeContract.StatementEvent.OpenDrawer)
                    }
                )
            }
        },
        backgroundColor = ColorPalette.white
    ) { paddingValues ->
        val context = LocalContext.current
        // The page count is fixed at 2 to match the two TabData entries below: page 0 is history
        // and page 1 is summary.
        val pagerState = rememberPagerState(pageCount = { 2 })
        // The summary tab's isEnabled reads the pager's current page, so it is true only while
        // page 1 is shown.
        val tabsData = persistentListOf(
            TabData(
                title = context.getString(R.string.transaction_history_tab),
                content = {
                    TransactionHistoryScreen(
                        onError = onError,
                        onTransactionClick = { details, action ->
                            viewModel.setEvent(StatementHomeContract.StatementEvent.OpenTransactionDetails(details, action))
                        },
                        onStatementDownloadClick = { viewModel.setEvent(StatementHomeContract.StatementEvent.OpenStatementDownload) }
                    )
                }
            ),
            TabData(
                title = context.getString(R.string.transaction_summary_tab),
                content = {
                    TransactionSummaryScreen(
                        onError = onError,
                        isEnabled = pagerState.currentPage == 1
                    )
                }
            )
        )

        // Applying the scaffold's padding keeps the tabs and pager below the top bar.
        tabLayout(
            modifier = Modifier.padding(paddingValues),
            tabs = tabsData,
            pagerState = pagerState
        )
    }
}

@Composable
@RetainedAnnotation
@Preview(
    showBackground = true
)
/**
 * Uses the same two tab titles with empty content, and derives the page count from tabsData.size,
 * which is 2.
 */
private fun HomeScreenContentPreview() {
    val context = LocalContext.current
    val tabsData = persistentListOf(
        TabData(
            title = context.getString(R.string.transaction_history_tab),
            content = {
            }
        ),
        TabData(
            title = context.getString(R.string.transaction_summary_tab),
            content = {
            }
        )
    )

    tabLayout(
        modifier = Modifier,
        tabs = tabsData,
        pagerState = rememberPagerState(pageCount = { tabsData.size })
    )
}
