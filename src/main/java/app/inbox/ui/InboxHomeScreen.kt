/*
 * Builds the inbox home screen: a scaffold with a drawer toolbar above a three-page tab pager for
 * transactional, promotional and trade-letter lists. Child screens report user selections as
 * events sent to the view model through setEvent. The view model answers on its effects flow, and
 * only navigation effects reach the caller. A trade-letter flow drives the badge on the third tab,
 * and a preview renders the same layout with empty pages.
 */
package app.inbox.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.common.RetainedAnnotation
import app.error2.ApiException
import app.inbox.promotion.PromotionalNotificationScreen
import app.ui.composables.TabData
import app.ui.composables.tabLayout
import app.ui.composables.Toolbar
import app.ui.theme.ColorPalette
import inbox.tradeletter.list.TradeLetterListScreen
import inbox.transaction.TransactionalNotificationScreen
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Inbox home screen with tabs for transactional notifications, promotions and trade letters.
 */

@Composable
fun InboxHomeScreen(
    viewModel: InboxHomeViewModel = hiltViewModel(),
    selectedTab: Int = 0,
    onError: (ApiException) -> Unit,
    onNavigationRequested: (InboxNavigation.NavigationEffect.Navigation) -> Unit,
) {
    // The constant key starts this collector once when the screen enters composition, so
    // recompositions do not restart it, and it is cancelled when the screen leaves.
    LaunchedEffect(key1 = "launch-listen-to-effects") {
        viewModel.effects.onEach {
            // Effects of any other type are dropped here.
            if (it is InboxNavigation.NavigationEffect.Navigation) onNavigationRequested(it)
        }.collect()
    }

    // Check if trade letter notification exists
    // Show trade letter badge if necessary
    val context = LocalContext.current
    // Starts as false, so no badge shows until the flow emits.
    val tradeLetterFlow by viewModel.tradeLetterFlow.collectAsState(initial = false)

    // remember builds the list once, so the titles, selectedTab and callbacks captured here keep
    // their first-composition values. The badge still updates because its lambda reads the
    // delegated state each time it runs.
    val tabs = remember {
        persistentListOf(
            // Transactional notifications
            TabData(
                title = context.getString(R.string.transactions)
            ) {
                TransactionalNotificationScreen(
                    onError = onError,
                    onNavigationRequest = {
                        viewModel.setEvent(InboxNavigation.Event.OpenTransactionDetails(it))
                    }
                )
            },

            // Promotions
            TabData(
                title = context.getString(R.string.notifications)
            ) {
                // The flag is true only when the screen was opened with selectedTab equal to 1,
                // the promotions page.
                PromotionalNotificationScreen(
                    isFromPromotionalNotification = selectedTab == 1,
                    onError = onError,
                    onNavigationRequested = {
                        viewModel.setEvent(InboxNavigation.Event.OpenPromotionDetails(it))
                    }
                )
            },

            // Trade letters
            TabData(
                title = context.getString(R.string.trade_letters),
                showNotificationBadge = { tradeLetterFlow }
            ) {
                TradeLetterListScreen(
                    onDetailRequested = { viewModel.setEvent(InboxNavigation.Event.OpenTradeLetterDetails(it)) },
                    onError = onError
                )
            }
        )
    }

    // selectedTab picks the starting page, so 2 opens on trade letters. The page count follows the
    // tab list, which is 3.
    val pagerState = rememberPagerState(
        initialPage = selectedTab,
        pageCount = { tabs.size }
    )

    // The scaffold's padding is passed to the tab layout so the pages are not drawn under the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar {
                Toolbar(
                    openDrawerClick = {
                        viewModel.setEvent(InboxNavigation.Event.OpenDrawer)
                    }, title = stringResource(R.string.inbox)
                )
            }
        },
        backgroundColor = ColorPalette.white
    ) { paddingValues ->
        tabLayout(tabs = tabs, pagerState = pagerState, modifier = Modifier.padding(paddingValues))
    }

}

@Composable
@RetainedAnnotation
@Preview(showBackground = true)
private fun InboxHomeContentPreview() {
    // These titles only set the pager to three pages. The tab labels come from string resources.
    val notificationTitles = arrayOf("Transactions", "Notification", "Trade Letter")
    val context = LocalContext.current
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { notificationTitles.size }
    )

    // The page contents are left empty, and the third badge is forced on so its look can be
    // previewed.
    val tabs = persistentListOf(
        TabData(
            context.getString(R.string.transactions)
        ) {

        },
        TabData(
            context.getString(R.string.notifications)
        ) {

        },
        TabData(
            context.getString(R.string.trade_letters),
            showNotificationBadge = { true }
        ) {

        }
    )

    tabLayout(tabs = tabs, pagerState = pagerState)
}
