/*
 * Builds the inbox part of a Compose navigation graph: a nested graph that starts at the inbox
 * home, with a transaction details bottom sheet and a trade letter details screen. Each screen
 * reports navigation through effect callbacks. The home screen's effects go to
 * handleNavigationEffect, which turns each one into a navigate call or opens the drawer. The
 * detail screens handle their back and browser effects inline. Success, download, error and
 * drawer-gesture callbacks come from the caller and are passed straight to the screens, and
 * navigateToTab lets other code return to the home route on a chosen tab.
 */
package app.inbox.ui

import android.net.Uri
import androidx.compose.material.DrawerState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.error2.ApiException
import app.model.Downloadable
import app.viewmodel.hilt.TransactionContract
import app.viewmodel.hilt.TransactionDetailsScreen
import com.prinonia.businessapp.inbox.ui.tradeletter.details.TradeLetterDetailsContract
import com.prinonia.businessapp.inbox.ui.tradeletter.details.TradeLetterDetailsScreen
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import promobanner.PromoBannerRoute

private const val INBOX_ROUTE = "inbox"

/**
 * Meant to be called inside a NavHost builder; drawerState and coroutineScope are used only to
 * open the drawer when the home screen asks for it.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.inboxNavGraph(
    navController: NavHostController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    onSuccess: (String) -> Unit,
    onDownloadFile: (Downloadable) -> Unit,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
) {
    navigation(
        startDestination = InboxRoute.Home.route,
        route = InboxRoute.Root.route
    ) {
        /*INBOX HOME*/
        composable(
            route = InboxRoute.Home.route,
            arguments = listOf(
                navArgument("selected_tab") {
                    // The default of 0 lets the home route be opened without a tab, which shows
                    // the first tab.
                    type = NavType.IntType
                    defaultValue = 0
                },
                navArgument("payload") {
                    type = NavType.StringType
                    defaultValue = ""
                },
            )
        ) { backStackEntry ->
            val launchAnotherInboxPage =
                backStackEntry.arguments?.getInt("selected_tab") ?: 0
            // The ?: 0 fallback covers a back stack entry with no arguments bundle, so the home
            // screen always receives a tab index.
            InboxHomeScreen(
                selectedTab = launchAnotherInboxPage,
                onNavigationRequested = { effect ->
                    handleNavigationEffect(
                        navigationEffect = effect,
                        coroutineScope = coroutineScope,
                        navController = navController,
                        drawerState = drawerState
                    )
                },
                onError = onError
            )
        }


        bottomSheet(
            route = InboxRoute.Details.route,
            arguments = listOf(navArgument("transaction-info-details") {
                type = NavType.StringType
            })
        ) {
            // Keyed on Unit, this runs once when the sheet enters composition, not on every
            // recomposition: drawer gestures are turned off while the sheet is shown and turned
            // back on when it leaves.
            DisposableEffect(Unit) {
                onDrawerGestureChange(false)
                onDispose {
                    onDrawerGestureChange(true)
                }
            }
            // Only NavigateBack is acted on; any other effect from this screen is ignored.
            TransactionDetailsScreen(
                onNavigationRequested = { effect ->
                    when (effect) {
                        is TransactionContract.Effect.Navigation.NavigateBack -> navController.navigateUp()
                        else -> {}
                    }
                },
                onError = onError
            )
        }


        composable(
            route = InboxRoute.TradeLetterDetails.route,
            arguments = listOf(
                navArgument("trade_letter") {
                    type = NavType.StringType
                }
            )
        ) {
            // Read here during composition because the effect lambda below is not composable and
            // cannot read a CompositionLocal itself.
            val uriHandler = LocalUriHandler.current
            TradeLetterDetailsScreen(
                onNavigationEffect = { effect ->
                    when (effect) {
                        TradeLetterDetailsContract.Effect.NavigationEffect.NavigateUp -> navController.navigateUp()

                        is TradeLetterDetailsContract.Effect.NavigationEffect.LaunchDefaultBrowser -> {
                            uriHandler.openUri(effect.url)
                        }
                    }
                },
                onDrawerGestureChange = onDrawerGestureChange,
                onSuccess = onSuccess,
                onDownloadFile = onDownloadFile,
                onError = onError
            )
        }
    }
}

/**
 * Does nothing if there is no current destination yet, or if the home route is already showing, so
 * calling it from home never switches the tab. Otherwise, from trade letter details for example,
 * navigateToTab(2) opens Home.toPath(2) and pops up to the start destination inclusive, leaving
 * the new home entry at the base of the stack.
 */
fun NavController.navigateToTab(tab: Int) {
    val navDestination = this.currentDestination ?: return
    if (navDestination.route != InboxRoute.Home.route) {
        this.navigate(InboxRoute.Home.toPath(tab)) {
            launchSingleTop = true
            restoreState = true
            popUpTo(this@navigateToTab.graph.findStartDestination().id) {
                inclusive = true
            }
        }
    }
}

/**
 * Turns each navigation effect from the inbox home into a navigate call or, for OpenDrawer, a
 * drawer animation.
 */
private fun handleNavigationEffect(
    navigationEffect: InboxNavigation.NavigationEffect.Navigation,
    coroutineScope: CoroutineScope,
    navController: NavHostController,
    drawerState: DrawerState
) {
    when (navigationEffect) {
        is InboxNavigation.NavigationEffect.Navigation.ToTradeLetterDetails -> {
            // No launchSingleTop is set here, so each such effect pushes a new entry even if the
            // same screen is already on top.
            navController.navigate(
                route = InboxRoute.TradeLetterDetails.toPath(navigationEffect.tradeLetter)
            )
        }

        is InboxNavigation.NavigationEffect.Navigation.ToTransactionDetails -> {
            navController.navigate(
                route = InboxRoute.Details.toPath(navigationEffect.transactionDetails)
            ) {
                // If the details sheet is already on top, it is reused instead of a second copy
                // being stacked.
                launchSingleTop = true
            }
        }

        is InboxNavigation.NavigationEffect.Navigation.ToPromotionDetails -> {
            val promotion = navigationEffect.promotion

            // Title, body and image are URL-encoded because they are placed into a route string,
            // where a '/', '?' or '&' would break route matching. URLEncoder turns spaces into
            // '+', so the receiving side has to decode them. The action link, which the receiving
            // side reads as is, is encoded with Uri.encode, which Navigation's decoding undoes.
            val encodedBodyValue = URLEncoder.encode(
                /* s = */ promotion.body,
                /* enc = */ StandardCharsets.UTF_8.name()
            )
            val encodedTitleValue = URLEncoder.encode(
                /* s = */ promotion.title,
                /* enc = */ StandardCharsets.UTF_8.name()
            )
            // A missing image is encoded as an empty string, just as a null action type or action
            // link becomes empty below.
            val encodedIconValue = URLEncoder.encode(
                /* s = */ promotion.image ?: "",
                /* enc = */ StandardCharsets.UTF_8.name()
            )
            // From this path fromHome is always false and date is always empty.
            navController.navigate(
                route = PromoBannerRoute.DetailRoute.buildRoute(
                    title = encodedTitleValue,
                    imageUrl = encodedIconValue,
                    body = encodedBodyValue,
                    fromHome = false,
                    actionType = promotion.actionType ?: "",
                    actionLink = Uri.encode(promotion.actionLink ?: ""),
                    date = ""
                )
            ) {
                launchSingleTop = true
            }
        }

        is InboxNavigation.NavigationEffect.Navigation.OpenDrawer -> {
            // DrawerState.open() is a suspending animation, so it runs in the caller's scope
            // instead of blocking this non-suspending handler.
            coroutineScope.launch {
                drawerState.open()
            }
        }
    }
}
