/*
 * Builds the nested home navigation graph: a home screen, a QR code screen, two bottom sheets for
 * B2B acknowledgement and rating, and the internal browser subgraph. HomeScreen emits effect
 * objects, and the when in its callback turns each one into a navigation call, a drawer open, an
 * external URI launch or a call to the injected navigateToFeature. Each sheet destination reads
 * string arguments from its back stack entry, falls back to empty values when reading fails, and
 * pops itself when its screen signals it is done. The drawer state, coroutine scope, gesture
 * toggle and error callback are shared with the browser subgraph.
 */
package app.home.navgraph

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.material.DrawerState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.b2b.ack.B2bAcknowledgement
import app.b2b.ack.B2bAcknowledgementContract
import app.b2b.ack.ZenneBexAcknowledgementScreen
import app.di3.ZenneBexRatingScreen
import app.di3.RatingEvents
import app.di.providers2.BrowserRoute
import app.di.providers2.internalWebBrowserGraph
import app.common.GsonHelper
import app.error2.ApiException
import app.model.EventRequest
import app.qrcode.QrCodeContract
import app.qrcode.QrCodeScreen
import timber.log.Timber as Log
import agentstatus.nav.AgentStatusRoute
import com.google.accompanist.navigation.material.bottomSheet
import promobanner.PromoBannerRoute
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is required because the accompanist bottomSheet destination builder used below
 * carries this experimental annotation.
 */
@OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.homeGraph(
    activity: Activity,
    navController: NavController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    onDrawerGestureChange: (Boolean) -> Unit,
    navigateToFeature: (EventRequest) -> Unit,
    onError: (ApiException) -> Unit
) {
    // Navigating to the Graph route lands on the Home destination, because Home is this nested
    // graph's start destination.
    navigation(
        startDestination = HomeRoute.Home.route,
        route = HomeRoute.Graph.route
    ) {
        composable(route = HomeRoute.Home.route) {
            // A CompositionLocal can only be read during composition, so the handler is captured
            // here and used later inside the effect callback.
            val uriHandler = LocalUriHandler.current
            HomeScreen(onError = onError) { homeUiState ->
                when (homeUiState) {
                    is HomeUiStates.HomeEffect.NavigationEffect.OpenDrawerEffect -> {
                        // DrawerState.open is a suspend function, so it has to be launched in a
                        // coroutine scope rather than called directly from the callback.
                        coroutineScope.launch {
                            drawerState.open()
                        }
                    }

                    is HomeUiStates.HomeEffect.NavigationEffect.ToQrCodeEffect -> {
                        navController.navigate(route = HomeRoute.QrCode.route)
                    }

                    is HomeUiStates.HomeEffect.NavigationEffect.LaunchDefaultBrowserEffect -> {
                        // The link is handed to the platform's URI handler and opens outside the
                        // navigation graph.
                        uriHandler.openUri(homeUiState.link)
                    }

                    is HomeUiStates.HomeEffect.NavigationEffect.LaunchInternalBrowserEffect -> {

                        // The internal browser is opened with a blank title and only the page URL;
                        // launchSingleTop reuses the browser entry if it is already on top instead
                        // of pushing a second copy.
                        navController.navigate(
                            BrowserRoute.BrowserWithArgsRoute.buildRoute(
                                title = "",
                                url = homeUiState.pageUrl
                            )
                        ) {
                            launchSingleTop = true
                        }
                    }

                    is HomeUiStates.HomeEffect.NavigationEffect.LaunchFeatureEffect -> {
                        // Feature links are not resolved in this graph; they are wrapped in an
                        // EventRequest and passed to the caller.
                        navigateToFeature(EventRequest(homeUiState.featureLink))
                    }

                    is HomeUiStates.HomeEffect.NavigationEffect.ShowAgentStatusEffect -> {
                        navController.navigate(
                            AgentStatusRoute.ModalRoute.buildRoute(
                                homeUiState.sheetLink
                            )
                        ) {
                            launchSingleTop = true
                        }
                    }

                    is HomeUiStates.HomeEffect.NavigationEffect.ShowPromoBannerEffect -> {
                        val banner = homeUiState.banner
                        // The title, image URL and body become part of the route string. They are
                        // encoded so characters such as '/', '?' or '&' in the banner text cannot
                        // break route matching. The action link, which the other side reads as is,
                        // is encoded with Uri.encode, which Navigation's decoding undoes.
                        val encodedTitle =
                            URLEncoder.encode(banner.title, StandardCharsets.UTF_8.name())
                        val encodedImageUrl =
                            URLEncoder.encode(banner.imageUrl, StandardCharsets.UTF_8.name())
                        val encodedBottomSheetBody =
                            URLEncoder.encode(banner.bottomSheetBody, StandardCharsets.UTF_8.name())
                        // The expiry date and action type go into the route unencoded. No
                        // launchSingleTop is set here, so each banner effect pushes a new entry,
                        // and fromHome is always true from this caller.
                        navController.navigate(
                            PromoBannerRoute.DetailRoute.buildRoute(
                                title = encodedTitle,
                                imageUrl = encodedImageUrl,
                                date = banner.expiryDate,
                                body = encodedBottomSheetBody,
                                actionType = banner.actionType,
                                actionLink = Uri.encode(banner.actionLink),
                                fromHome = true
                            )
                        )
                    }

                    is HomeUiStates.HomeEffect.NavigationEffect.ShowB2bAcknowledgementEffect -> {
                        val ack = homeUiState.acknowledgement
                        // The sheet destination below parses ACKNOWLEDGEMENT with GsonHelper into
                        // B2bAcknowledgement, so whatever buildRoute puts there must deserialize
                        // into that type.
                        navController.navigate(
                            HomeRoute.B2bAcknowledgementSheet.buildRoute(
                                acknowledgement = B2bAcknowledgement(
                                    title = ack.title,
                                    body = ack.body,
                                    notice = ack.notice
                                ),
                                transactionId = homeUiState.transactionId
                            )
                        ) {
                            launchSingleTop = true
                        }
                    }

                    is HomeUiStates.HomeEffect.NavigationEffect.ShowB2bRatingEffect -> {
                        // trxIdText, bodyText and titleText are read back in the rating sheet as
                        // TRX_ID, RATING_BODY and RATING_TITLE.
                        navController.navigate(
                            HomeRoute.B2bRatingSheet.buildRoute(
                                transactionId = homeUiState.trxIdText,
                                body = homeUiState.bodyText,
                                title = homeUiState.titleText
                            )
                        ) {
                            launchSingleTop = true
                        }
                    }
                }
            }
        }
        composable(route = HomeRoute.QrCode.route) {
            // With Unit as its key, the effect runs once when the QR destination enters
            // composition and disposes when it leaves. The drawer gesture is therefore off only
            // while the scanner is shown.
            DisposableEffect(Unit) {
                onDrawerGestureChange(false)
                onDispose { onDrawerGestureChange(true) }
            }
            QrCodeScreen(onError = onError) {
                when (it) {
                    // NavigateBack is the only effect handled; popping returns to the Home
                    // destination.
                    QrCodeContract.Effect.NavigationEffect.NavigateBack -> {
                        navController.popBackStack()
                    }
                }
            }
        }
        // The argument names must match the placeholders in the route string, or the values will
        // not be extracted from it.
        bottomSheet(
            route = HomeRoute.B2bAcknowledgementSheet.route,
            arguments = listOf(
                navArgument("ACKNOWLEDGEMENT") { type = NavType.StringType },
                navArgument("TRX_ID") { type = NavType.StringType }
            )
        ) {
            // Swallow back presses while the sheet is shown
            BackHandler {}
            // These defaults are what the screen receives if any argument is missing or cannot be
            // parsed.
            var transactionId = ""
            var acknowledgement = B2bAcknowledgement(title = "", body = "", notice = "")
            try {
                // Each !! turns a missing value into an exception caught below. The assignments
                // run in order, so if TRX_ID is present but ACKNOWLEDGEMENT is missing,
                // transactionId keeps its value and the acknowledgement stays at its empty
                // default.
                transactionId = it.arguments?.getString("TRX_ID")!!
                val acknAsJson = it.arguments?.getString("ACKNOWLEDGEMENT")!!
                // A null result from GsonHelper also throws at the !! and leaves the default
                // acknowledgement in place.
                acknowledgement = GsonHelper.fromJson(acknAsJson, B2bAcknowledgement::class.java)!!
            } catch (ex: Exception) {
                // The failure is only logged; the sheet still renders, using whatever values were
                // assigned before the exception.
                Log.e(ex)
            }
            ZenneBexAcknowledgementScreen(
                b2bAcknowledgement = acknowledgement,
                trxId = transactionId,
                onNavigationRequested = {
                    when (it) {
                        // NoEffect is the sheet's closing signal, and popping removes the sheet
                        // from the back stack.
                        B2bAcknowledgementContract.AcknowledgementEffect.NavigationEffect.NoEffect -> {
                            navController.popBackStack()
                        }
                    }
                }
            )
        }
        bottomSheet(
            route = HomeRoute.B2bRatingSheet.route,
            arguments = listOf(
                navArgument("RATING_TITLE") { type = NavType.StringType },
                navArgument("RATING_BODY") { type = NavType.StringType },
                navArgument("TRX_ID") { type = NavType.StringType }
            )
        ) { backStackEntry ->
            // Swallow back presses while the sheet is shown
            BackHandler {}
            var title = ""
            var body = ""
            var trxId = ""
            try {
                // The reads run in order: if RATING_BODY is missing, title keeps its value while
                // body and trxId stay empty.
                title = backStackEntry.arguments?.getString("RATING_TITLE")!!
                body = backStackEntry.arguments?.getString("RATING_BODY")!!
                trxId = backStackEntry.arguments?.getString("TRX_ID")!!
            } catch (ex: Exception) {
                // As in the acknowledgement sheet, the error is logged and the rating screen is
                // still shown.
                Log.e(ex)
            }
            ZenneBexRatingScreen(
                title = title,
                body = body,
                trxId = trxId,
                onNavigationRequested = {
                    when (it) {
                        // Only dismissal is handled, and it closes the sheet by popping it.
                        RatingEvents.RatingEvent.ClosedRatingEvent.DismissedRatingEvent -> {
                            navController.popBackStack()
                        }
                    }
                }
            )
        }
        // The browser subgraph is registered inside this nested graph, so it receives the same
        // drawer state, scope, gesture toggle and error callback as the home destinations.
        internalWebBrowserGraph(
            activity,
            navController,
            drawerState,
            coroutineScope,
            onDrawerGestureChange,
            onError
        )
    }
}
