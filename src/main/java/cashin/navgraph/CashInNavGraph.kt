/*
 * Builds the cash-in flow as a nested navigation graph: an optional wallet-fetch step or a home
 * screen, then amount entry, PIN entry, a SelneNix step, processing and a success screen. Every
 * destination calls sharedViewModel with the same parent route. Values move forward as
 * string-keyed entries: one screen writes them with addRequests or addResponses, and later screens
 * read them back from state with unchecked casts. So each key must be written before any screen
 * that reads it is navigated to. The activity's launch intent picks the start destination, and
 * that choice also changes the amount screen's transitions and how it exits. Screen callbacks
 * close the drawer, toggle its gesture through onDrawerGestureChange, pop the back stack or finish
 * the activity.
 */
package cashin.navgraph

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import amountinput.CashInContract.CashInEffect
import amountinput.AmountInputScreen
import app.cashin.CashIn
import com.prinonia.businessapp.cashin.domain.entities.CashInType
import app.model.Geofence
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.error2.ApiException
import cashin.ui.home.CashInContract.CashInEffect.CashInNavigation
import cashin.ui.home.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.shared.util.consumeCallPreInit
import app.cashin.pin.PinContract.PinEffect
import app.cashin.pin.PinInputScreen
import app.cashin.processing.CashInContract as ProcessingContract
import app.cashin.processing.ProcessingScreen
import recommendation.navigation.RecommendationRoute.LoadingRoute
import app.cashin.success.SuccessContract.SuccessEffect
import app.cashin.success.SuccessScreen
import androidx.compose.material.DrawerState
import app.evtetix.SelneNixContract
import app.evtetix.SelneNixScreen
import app.shared.ui.sharedViewModel
import app.cashin.state.CashInUiState as CashInContract
import app.cashin.state.WalletFetcherScreen

/**
 * Meant to be called inside a NavHost builder, and navController must really be a
 * NavHostController, because the PIN destination casts it to one. isEnabled reaches only the PIN
 * screen as its geofence switch. onError goes to every screen and is also called directly when
 * processing sends the user back to PIN entry.
 */
fun NavGraphBuilder.cashInNavGraph(
    activity: Activity,
    navController: NavController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    isEnabled: Boolean,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit
) {
    // Read once, when the graph is built. A non-null value picks the wallet fetcher as start and
    // is later handed to it. It also decides whether leaving the amount screen pops or finishes
    // the activity.
    val walletUrl: String? = activity.intent.getStringExtra("extra_wallet_url")
    // Example: launched with extra_wallet_url set, the graph opens on WalletFetcherRoute and
    // HomeRoute is never composed; launched without it, HomeRoute is the start.
    val startDestination = when (walletUrl) {
        null -> CashInRoute.HomeRoute.route
        else -> CashInRoute.WalletFetcherRoute.route
    }

    // Every destination below sits under RootRoute, which is the parentRoute each screen passes to
    // sharedViewModel, so they all read and write one shared state.
    navigation(
        route = CashInRoute.RootRoute.route,
        startDestination = startDestination
    ) {
        composable(
            route = CashInRoute.WalletFetcherRoute.route,
            enterTransition = { fadeIn(animationSpec = tween(700), initialAlpha = 0f) },
            exitTransition = { fadeOut(animationSpec = tween(700)) },
            popEnterTransition = { fadeIn(animationSpec = tween(700), initialAlpha = 0f) },
            popExitTransition = { fadeOut(animationSpec = tween(700)) }
        ) { backStackEntry ->
            val sharedViewModel = backStackEntry.sharedViewModel(
                navController = navController,
                parentRoute = CashInRoute.RootRoute.route
            )

            // The only way into this route in the code shown is as the start destination, which
            // happens only when walletUrl is non-null; the !! relies on that.
            WalletFetcherScreen(
                walletUrl = walletUrl!!,
                onError = onError,
                onNavigationRequested = { navEffect ->
                    when (navEffect) {
                        is CashInContract.CashInStep.AmountStep.ToAmountInput -> {
                            // Writes the same three request keys and the same balance response as
                            // the Home path, so the amount screen reads identical state whichever
                            // start was used.
                            sharedViewModel.addRequests(
                                mapOf("name" to navEffect.customerName, "wallet" to navEffect.customerWallet, "cash_in_type" to navEffect.cashInType)
                            )
                            sharedViewModel.addResponses(mapOf("available_balance" to navEffect.availableBalance))

                            navController.navigate(CashInRoute.AmountRoute.route) {
                                // Removing the fetcher inclusively leaves AmountRoute as the
                                // graph's only entry, so back from amount cannot return here; this
                                // is why ToPinLoading finishes the activity when walletUrl is set.
                                popUpTo(CashInRoute.WalletFetcherRoute.route) {
                                    inclusive = true
                                }
                            }
                        }
                    }
                }
            )
        }

        composable(
            route = CashInRoute.HomeRoute.route
        ) { backStackEntry ->
            LaunchedEffect("launch-listen-to-effects") {
                // The constant key makes this run once each time Home enters composition, not on
                // every recomposition. It sets a white window background and a black navigation
                // bar.
                val window = activity.window
                val decorView = window.decorView

                decorView.setBackgroundColor(Color.White.toArgb())
                window.navigationBarColor = Color.Black.toArgb()
            }

            val sharedViewModel = backStackEntry.sharedViewModel(
                navController = navController,
                parentRoute = CashInRoute.RootRoute.route
            )

            HomeScreen(
                onError = onError,
                navigate = { navEffect ->
                    when (navEffect) {
                        is CashInNavigation.ToAmountInput -> {
                            // The amount, PIN, processing and success screens cast these back as
                            // String, String and CashInType, so they must be stored before
                            // navigating.
                            sharedViewModel.addRequests(
                                mapOf(
                                    "name" to navEffect.customerName,
                                    "wallet" to navEffect.customerWallet,
                                    "cash_in_type" to navEffect.cashInType
                                )
                            )
                            // available_balance is read back as Double by the amount, PIN and
                            // success screens.
                            sharedViewModel.addResponses(mapOf("available_balance" to navEffect.availableBalance))

                            // Unlike the wallet path, Home stays on the back stack here, so
                            // popping from amount returns to it.
                            navController.navigate(CashInRoute.AmountRoute.route)
                        }
                        is CashInNavigation.ConfirmNavigation -> coroutineScope.launch { drawerState.close() }
                        is CashInNavigation.CloseNavigation ->
                            if (!navController.popBackStack()) activity.finish()
                    }
                }
            )
        }

        // Transitions depend on the start destination fixed when the graph was built. From the
        // wallet fetcher, every direction is a 100 ms fade. Otherwise pushes slide toward the left
        // and pops slide toward the right, each over 500 ms.
        composable(
            route = CashInRoute.AmountRoute.route,
            enterTransition = {
                if (startDestination == CashInRoute.WalletFetcherRoute.route)
                    fadeIn(animationSpec = tween(100))
                else
                    slideIntoContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Left,
                        animationSpec = tween(500)
                    )
            },
            exitTransition = {
                if (startDestination == CashInRoute.WalletFetcherRoute.route)
                    fadeOut(animationSpec = tween(100))
                else
                    slideOutOfContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Left,
                        animationSpec = tween(500)
                    )
            },
            popEnterTransition = {
                if (startDestination == CashInRoute.WalletFetcherRoute.route)
                    fadeIn(animationSpec = tween(100))
                else
                    slideIntoContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = tween(500)
                    )
            },
            popExitTransition = {
                if (startDestination == CashInRoute.WalletFetcherRoute.route)
                    fadeOut(animationSpec = tween(100))
                else
                    slideOutOfContainer(
                        towards = AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = tween(500)
                    )
            }
        ) { backStackEntry ->
            val sharedViewModel = backStackEntry.sharedViewModel(
                navController = navController,
                parentRoute = CashInRoute.RootRoute.route
            )

            val uiState by sharedViewModel.state.collectAsState()

            // Each cast assumes an earlier screen stored the key. A missing key gives null, and
            // casting null to a non-null type throws.
            val customerName = uiState.requests["name"] as String
            val customerWallet = uiState.requests["wallet"] as String
            val cashInType = uiState.requests["cash_in_type"] as CashInType
            val availableBalance = uiState.responses["available_balance"] as Double

            // In the wallet start Home never composes, so its colour setup never runs and this
            // screen applies the same colours itself.
            if (startDestination == CashInRoute.WalletFetcherRoute.route) {
                // Window colours are set once the short delay job has completed
                LaunchedEffect("launch-listen-to-effects") {
                    launch {
                        // The 100 ms wait equals the 100 ms fade this route uses in the wallet
                        // start. invokeOnCompletion also fires when the job is cancelled, so the
                        // colours are still applied if the screen leaves composition before the
                        // delay ends.
                        delay(100)
                    }
                        .invokeOnCompletion {
                            val window = activity.window
                            val decorView = window.decorView

                            decorView.setBackgroundColor(Color.White.toArgb())
                            window.navigationBarColor = Color.Black.toArgb()
                        }
                }
            }

            AmountInputScreen(
                customerName = customerName,
                customerWallet = customerWallet,
                cashInType = cashInType,
                balance = availableBalance,
                onError = onError,
                onNavigationRequested = { navEffect ->
                    when (navEffect) {
                        is CashInEffect.ToPinStep.ToPinInput -> {
                            // The PIN, SelneNix and processing screens read amount as Double, and
                            // the PIN screen also reads commission as Double.
                            sharedViewModel.addRequests(mapOf("amount" to navEffect.amount))
                            sharedViewModel.addResponses(mapOf("commission" to navEffect.commission))
                            navController.navigate(CashInRoute.PinInputRoute.route)
                        }

                        // drawerState.close suspends, so it is launched in the outer
                        // coroutineScope instead of running inline in this callback.
                        CashInEffect.ToPinStep.ToPinDone -> coroutineScope.launch { drawerState.close() }
                        // With no walletUrl, Home lies beneath this screen and popping returns to
                        // it. With one, amount is the graph's only entry, so the activity is
                        // finished instead.
                        CashInEffect.ToPinStep.ToPinLoading ->
                            if (walletUrl == null) navController.popBackStack() else activity.finish()
                    }
                }
            )
        }

        // Fades in only when the previous destination was ProcessingRoute. For any other origin,
        // and for the pop exit, the lambdas return null, so the NavHost's default transition
        // applies.
        composable(
            route = CashInRoute.PinInputRoute.route,
            enterTransition = { if (initialState.destination.route == CashInRoute.ProcessingRoute.route) fadeIn(animationSpec = tween(700), initialAlpha = 0f) else null },
            exitTransition = {
                fadeOut(animationSpec = tween(700))
            },
            popEnterTransition = { fadeIn(animationSpec = tween(700), initialAlpha = 0f) },
            popExitTransition = { null }
        ) { backStackEntry ->
            val sharedViewModel = backStackEntry.sharedViewModel(
                navController = navController,
                parentRoute = CashInRoute.RootRoute.route
            )
            val uiState by sharedViewModel.state.collectAsState()
            val customerName = uiState.requests["name"] as String
            val customerWallet = uiState.requests["wallet"] as String
            val amount = uiState.requests["amount"] as Double
            val commission = uiState.responses["commission"] as Double
            val availableBalance = uiState.responses["available_balance"] as Double

            // isLoading casts navController to NavHostController, which throws at runtime for any
            // other controller type. The callPreInit flag written by processing's failure path
            // lives in this destination's own back stack entry.
            PinInputScreen(
                customerName = customerName,
                customerWallet = customerWallet,
                amount = amount,
                commission = commission,
                availableBalance = availableBalance,
                enableGeofence = isEnabled,
                isLoading = (navController as androidx.navigation.NavHostController).consumeCallPreInit(),
                onError = onError,
                onNavigationRequested = { navEffect ->
                    when (navEffect) {
                        is PinEffect.PinStep.ToSelneNix -> {
                            // Turns the drawer swipe gesture off for SelneNix and processing. It
                            // is turned back on by SelneNix's back handler, by its Close effect,
                            // and by processing's failure path.
                            onDrawerGestureChange(false)

                            // Processing later casts encrypted_pin and pin_nonce as String and
                            // geofence as Geofence. SelneNix casts new_balance as Double. All
                            // four must be stored before navigating.
                            sharedViewModel.addRequests(
                                mapOf(
                                    "encrypted_pin" to navEffect.encryptedPin,
                                    "new_balance" to navEffect.newBalance
                                )
                            )
                            sharedViewModel.addResponses(
                                mapOf(
                                    "pin_nonce" to navEffect.pinNonce,
                                    "geofence" to navEffect.geofence
                                )
                            )
                            // PinInput stays on the back stack beneath SelneNix, which
                            // processing's failure path relies on to pop back to it.
                            navController.navigate(CashInRoute.SelneNixRoute.route)
                        }

                        is PinEffect.PinStep.HideKeypad -> coroutineScope.launch { drawerState.close() }
                        is PinEffect.PinStep.ShowKeypad ->
                            navController.popBackStack()
                    }
                }
            )
        }

        composable(
            route = CashInRoute.SelneNixRoute.route,
            enterTransition = { fadeIn(animationSpec = tween(700), initialAlpha = 0f) },
            exitTransition = {
                fadeOut(animationSpec = tween(700))
            },
            popEnterTransition = { fadeIn(animationSpec = tween(700), initialAlpha = 0f) }
        ) { backStackEntry ->
            val sharedViewModel = backStackEntry.sharedViewModel(
                navController = navController,
                parentRoute = CashInRoute.RootRoute.route
            )

            val uiState by sharedViewModel.state.collectAsState()
            val customerName = uiState.requests["name"] as String
            val customerWallet = uiState.requests["wallet"] as String
            val amount = uiState.requests["amount"] as Double
            val newBalance = uiState.requests["new_balance"] as Double

            // Overrides system back so the drawer gesture is restored before popping to PinInput,
            // the same steps as the Close effect below.
            BackHandler {
                onDrawerGestureChange(true)
                navController.popBackStack()
            }

            SelneNixScreen(
                customerName = customerName,
                customerWallet = customerWallet,
                amount = amount,
                fee = newBalance,
                onError = onError,
                onNavigationRequested = {
                    when (it) {
                        is SelneNixContract.UiState.Navigation.Close -> {
                            onDrawerGestureChange(true)
                            navController.popBackStack()
                        }

                        is SelneNixContract.UiState.Navigation.Retry -> {
                            // Retry pushes Processing on top of SelneNix. A failure there pops
                            // back to PinInput past both screens.
                            navController.navigate(CashInRoute.ProcessingRoute.route)
                        }
                    }
                }
            )
        }

        composable(
            route = CashInRoute.ProcessingRoute.route,
            enterTransition = { fadeIn(animationSpec = tween(700), initialAlpha = 0f) },
            exitTransition = {
                fadeOut(animationSpec = tween(700))
            }
        ) { backStackEntry ->
            val sharedViewModel = backStackEntry.sharedViewModel(
                navController = navController,
                parentRoute = CashInRoute.RootRoute.route
            )

            val uiState by sharedViewModel.state.collectAsState()
            val customerWallet = uiState.requests["wallet"] as String
            val amount = uiState.requests["amount"] as Double
            val cashInType = uiState.requests["cash_in_type"] as CashInType
            val encryptedPin = uiState.requests["encrypted_pin"] as String
            val pinNonce = uiState.responses["pin_nonce"] as String
            val geofence = uiState.responses["geofence"] as Geofence

            ProcessingScreen(
                amount = amount,
                customerWallet = customerWallet,
                pinNonce = pinNonce,
                encryptedPin = encryptedPin,
                geofence = geofence,
                onError = onError,
                cashInType = cashInType,
                onNavigationRequested = {
                    when (it) {
                        is ProcessingContract.Effect.Navigation.ToPinInput -> {
                            onDrawerGestureChange(true)

                            // Flag the PIN entry with callPreInit before popping back to it
                            navController.getBackStackEntry(CashInRoute.PinInputRoute.route)
                                .savedStateHandle["callPreInit"] = true
                            // getBackStackEntry above throws IllegalArgumentException when no
                            // PinInput entry is on the back stack. With inclusive set to false,
                            // the PinInput entry itself survives the pop and becomes current.
                            navController.popBackStack(CashInRoute.PinInputRoute.route, inclusive = false)
                            // The error is reported only after the pop, once PinInput is back on
                            // top.
                            onError(it.exception)
                        }
                        is ProcessingContract.Effect.Navigation.ToSuccess -> {
                            // Stored before navigating because the success screen casts cash_in to
                            // CashIn.
                            sharedViewModel.addResponses(mapOf("cash_in" to it.cashIn))

                            navController.navigate(CashInRoute.SuccessRoute.route)
                        }
                    }
                }
            )
        }

        composable(
            route = CashInRoute.SuccessRoute.route,
            enterTransition = { fadeIn(animationSpec = tween(700), initialAlpha = 0f) },
            exitTransition = {
                fadeOut(animationSpec = tween(700))
            }
        ) { backStackEntry ->
            val sharedViewModel = backStackEntry.sharedViewModel(
                navController = navController,
                parentRoute = CashInRoute.RootRoute.route
            )

            // System back on success ends the activity instead of returning to processing or any
            // earlier step.
            BackHandler {
                activity.finish()
            }

            val uiState by sharedViewModel.state.collectAsState()
            val customerName = uiState.requests["name"] as String
            val customerWallet = uiState.requests["wallet"] as String
            val availableBalance = uiState.responses["available_balance"] as Double
            val cashIn = uiState.responses["cash_in"] as CashIn

            SuccessScreen(customerName, customerWallet, cashIn, availableBalance, onError) { navEffect ->
                when (navEffect) {
                    SuccessEffect.NavigationEffect.ToHome -> {
                        // ToHome finishes the activity rather than navigating, just as system back
                        // does on this screen.
                        activity.finish()
                    }
                    SuccessEffect.NavigationEffect.ToRecommendation -> {
                        // The route is built from the customer name and wallet read above from
                        // shared state, and the success entry stays on the back stack beneath it.
                        navController.navigate(LoadingRoute.buildRoute(customerName, customerWallet))
                    }
                }
            }
        }
    }
}
