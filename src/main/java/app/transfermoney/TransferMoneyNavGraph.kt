/*
 * Builds a nested navigation graph for a money transfer that runs from a cash-management home
 * screen through amount entry, PIN entry, a SelneNix step and processing, and ends on a success or
 * fail screen. Each destination asks for a view model with the graph's route as parent and passes
 * data forward by writing into that view model's request and response maps. Later destinations
 * read those values back with unchecked casts. Screens report user actions as effect objects, and
 * the graph turns them into navigate, pop or activity-finish calls, opens the drawer or toggles
 * drawer gestures. The order of destinations matters, because a screen's casts only succeed after
 * the screens before it have stored their values.
 */
package app.transfermoney

import app.viewmodel.AmountScreenState as AmountContract
import app.viewmodel.TransferMoneyAmountScreen
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.transfer.complete.TransferMoneyFinalContract
import app.transfer.complete.TransferMoneyFailScreen as transferMoneyFailScreen
import app.transfer.complete.TransferMoneySuccessScreen as transferMoneySuccessScreen
import app.model.Geofence
import lorbevio.navigation.LorbeVioRoute
import com.prinonia.businessapp.cashmanagement.domain.entities.Account
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import app.error2.ApiException
import cashmanagement.home.CashManagementHomeScreen
import cashmanagement.home.HomeContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import linkaccount.Route
import app.pinentry3.PinEntry as PinInputContract
import app.pinentry3.pinInputScreen
import transfermoney.processing.ProcessingContract
import transfermoney.processing.ProcessingScreen
import app.shared.ui.sharedViewModel
import timber.log.Timber as b_2
import androidx.compose.material.DrawerState as w1_2
import cashmanagement.transfermoney.selnenix.SelneNixContract
import cashmanagement.transfermoney.selnenix.TransferMoneySelneNixScreen
import app.transfermoney.TransferRoute as TransferMoneyRoute

/**
 * Keys into the shared view model's maps. Account, reference and encrypted PIN are written with
 * addRequests and read from requestMap. Available balance, charge, PIN nonce, geofence and time go
 * through addResponses and responseMap. A value looked up in the other map than the one it was
 * written to would be missing, and its cast would throw.
 */
private const val TRANSFER_MONEY__KEY = "transfer_money"
private const val ACCOUNT__KEY = "account"
private const val AVAILABLE_BALANCE__KEY = "available_balance"
private const val CHARGE__KEY = "charge"
private const val PIN_NONCE__KEY = "pin_nonce"
private const val ENCRYPTED_PIN__KEY = "encrypted_pin"
private const val GEOFENCE__KEY = "geofence"
private const val REFERENCE__KEY = "reference"
private const val TIME__KEY = "time"

/**
 * Adds the transfer graph to the host. The caller owns the activity, controller, drawer state and
 * scope. refreshHome and isHomeVisible are only forwarded to the home screen. isPinInputEnabled
 * only decides whether PIN entry asks for GPS permission. onDrawerGestureChange is switched off
 * before SelneNix and back on whenever the flow returns toward PIN entry.
 */
@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
fun NavGraphBuilder.transferMoneyGraph(
    activity: Activity,
    navController: NavController,
    drawerState: w1_2,
    coroutineScope: CoroutineScope,
    serviceName: String,
    isHomeVisible: Boolean,
    isPinInputEnabled: Boolean,
    refreshHome: MutableState<Boolean>,
    onDrawerGestureChange: (enable: Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // Home is the start destination, so entering the transfer route shows the home screen first.
    // The graph route is also the parentRoute that every destination below passes to
    // sharedViewModel, and the flow relies on that lookup giving all of them the same maps.
    navigation(
        startDestination = TransferMoneyRoute.HomeRoute.route,
        route = TransferMoneyRoute.TransferMoneyRoute.route
    ) {
        // Home reads nothing from the maps itself. It only writes the first values that later
        // screens need.
        composable(route = TransferMoneyRoute.HomeRoute.route) { navBackStackEntry ->
            val mainViewModel =
                navBackStackEntry.sharedViewModel(
                    navController = navController,
                    parentRoute = TransferMoneyRoute.TransferMoneyRoute.route
                )
            CashManagementHomeScreen(
                serviceName = serviceName,
                isLoading = isHomeVisible,
                refreshHome = refreshHome,
                onError = onError,
            ) { effect ->
                when (effect) {
                    is HomeContract.Effect.Navigation.NavigateBack -> {
                        // onNavigateUp is called first in either case. popBackStack returns false
                        // when there is no entry left to pop, and then the whole activity is
                        // closed instead.
                        onNavigateUp()
                        if (!navController.popBackStack()) {
                            activity.finish()
                        }
                    }

                    is HomeContract.Effect.Navigation.NavigateHome -> {
                        // drawerState.open is a suspending call that waits for the drawer
                        // animation, so it is launched in the caller's scope rather than run
                        // inside the effect callback.
                        coroutineScope.launch {
                            // opens the drawer
                            drawerState.open()
                        }
                    }

                    is HomeContract.Effect.Navigation.ToTransferMoneyAmountInput -> {
                        // Both values must be stored before navigating, because the amount screen
                        // casts them as soon as it composes. For example, a balance stored as an
                        // Int would fail the Double cast there.
                        mainViewModel.addRequests(mapOf(ACCOUNT__KEY to effect.account))
                        mainViewModel.addResponses(mapOf(AVAILABLE_BALANCE__KEY to effect.availableBalance))

                        navController.navigate(TransferMoneyRoute.AmountRoute.route)
                    }

                    is HomeContract.Effect.Navigation.ToLinkAccount -> {
                        // This uses a literal key rather than one of the constants above, and the
                        // route leads outside this graph, so whatever reads the bank must use the
                        // same spelling.
                        mainViewModel.addRequests(mapOf("bank" to effect.bank))
                        navController.navigate(Route.AckIntroRoute.route)
                    }

                    is HomeContract.Effect.Navigation.ToLorbeVio -> {
                        // Stores the chosen account under its own literal key, separate from the
                        // account key, before leaving for the LorbeVio delink confirmation route.
                        mainViewModel.addRequests(mapOf("selected_account" to effect.account))
                        navController.navigate(LorbeVioRoute.DelinkConfirmRoute.route)
                    }
                    else -> {}
                }
            }
        }
        composable(route = TransferMoneyRoute.AmountRoute.route) { navBackStackEntry ->
            val mainViewModel =
                navBackStackEntry.sharedViewModel(
                    navController = navController,
                    parentRoute = TransferMoneyRoute.TransferMoneyRoute.route
                )
            // collectAsState recomposes this destination whenever the view model state changes.
            // The casts below therefore run again on every update and must keep succeeding.
            val state by mainViewModel.state.collectAsState()
            // The non-null cast throws if Home did not store an account, so this route can only be
            // reached through the ToTransferMoneyAmountInput branch.
            val account = state.requestMap[ACCOUNT__KEY] as Account
            val availableBalance = state.responseMap[AVAILABLE_BALANCE__KEY] as Double
            b_2.tag("Compose").d("Account: $account")
            TransferMoneyAmountScreen(
                account = account,
                availableBalance = availableBalance,
                onError = onError
            ) { effect ->
                b_2.tag("Compose").d("Effect: $effect")
                when (effect) {
                    is AmountContract.AmountEffect.NavigationEffect.NavigateBack -> {
                        // Back is handled the same way as on Home: notify the caller, pop one
                        // entry, and finish the activity if the stack was already empty.
                        onNavigateUp()
                        if (!navController.popBackStack()) {
                            activity.finish()
                        }
                    }

                    is AmountContract.AmountEffect.NavigationEffect.NavigateHome -> {
                        coroutineScope.launch {
                            drawerState.open()
                        }
                    }

                    is AmountContract.AmountEffect.NavigationEffect.ToPinInput -> {
                        // The charge is read by PinInput, SelneNix, Processing, Success and
                        // Fail, so it is stored once here for the whole flow.
                        mainViewModel.addResponses(mapOf(CHARGE__KEY to effect.charge))
                        navController.navigate(TransferMoneyRoute.PinInputRoute.route)
                    }
                }
            }
        }
        // The enter fade applies only when PIN entry is reached from Processing, which happens on
        // the retry path. Arriving from Amount returns null, so no transition is given here.
        // Moving forward fades out, coming back from SelneNix fades in, and being popped has no
        // transition of its own. Each fade lasts 700 ms.
        composable(
            route = TransferMoneyRoute.PinInputRoute.route,
            enterTransition = {
                when (initialState.destination.route) {
                    TransferMoneyRoute.ProcessingRoute.route ->
                        fadeIn(animationSpec = tween(700))

                    else -> null
                }
            },
            exitTransition = { fadeOut(animationSpec = tween(700)) },
            popEnterTransition = { fadeIn(animationSpec = tween(700)) },
            popExitTransition = { null }
        ) { navBackStackEntry ->
            val mainViewModel =
                navBackStackEntry.sharedViewModel(
                    navController = navController,
                    parentRoute = TransferMoneyRoute.TransferMoneyRoute.route
                )
            val state by mainViewModel.state.collectAsState()
            // Account and charge must already have been stored by Home and Amount, or these casts
            // throw.
            val account = state.requestMap[ACCOUNT__KEY] as Account
            val charge = state.responseMap[CHARGE__KEY] as Charge
            pinInputScreen(
                account = account,
                charge = charge,
                shouldAskGpsPermission = isPinInputEnabled,
                onError = onError
            ) { effect ->
                when (effect) {
                    is PinInputContract.Effect.Command.Retry -> {
                        // Retry pops one entry, which lands on Amount in both possible stacks:
                        // Home, Amount, PinInput on the first pass, and the same stack after the
                        // processing retry rebuilds it.
                        onNavigateUp()
                        navController.popBackStack()
                    }

                    is PinInputContract.Effect.Command.Dismiss -> {
                        // Dismiss only opens the drawer and leaves the back stack unchanged.
                        coroutineScope.launch {
                            drawerState.open()
                        }
                    }

                    is PinInputContract.Effect.Command.ToSelneNix -> {
                        // Gestures stay off until one of three paths turns them back on:
                        // SelneNix's system back handler, its Processing effect, or the processing
                        // screen's ToPinInput branch.
                        onDrawerGestureChange(false)
                        // Reference and encrypted PIN go to requests, while nonce and geofence go
                        // to responses. SelneNix and Processing read each from that same map.
                        mainViewModel.addRequests(buildMap {
                            put(REFERENCE__KEY, effect.reference)
                            put(ENCRYPTED_PIN__KEY, effect.encryptedPin)
                        })

                        mainViewModel.addResponses(buildMap {
                            put(PIN_NONCE__KEY, effect.pinNonce)
                            put(GEOFENCE__KEY, effect.geofence)
                        })
                        navController.navigate(TransferMoneyRoute.SelneNixRoute.route)
                    }
                }
            }
        }
        // All six values read below, the four written by ToSelneNix plus account and charge, must
        // be present, so this route is only valid right after the PIN step.
        composable(
            route = TransferMoneyRoute.SelneNixRoute.route,
            enterTransition = { fadeIn(animationSpec = tween(700)) },
            exitTransition = { fadeOut(animationSpec = tween(700)) },
            popEnterTransition = { fadeIn(animationSpec = tween(700)) }
        ) { navBackStackEntry ->
            val mainViewModel =
                navBackStackEntry.sharedViewModel(
                    navController = navController,
                    parentRoute = TransferMoneyRoute.TransferMoneyRoute.route
                )
            val state by mainViewModel.state.collectAsState()
            val account: Account = state.requestMap[ACCOUNT__KEY] as Account
            val charge: Charge = state.responseMap[CHARGE__KEY] as Charge
            val reference: String = state.requestMap[REFERENCE__KEY] as String
            val pinNonce: String = state.responseMap[PIN_NONCE__KEY] as String
            val encryptedPin: String = state.requestMap[ENCRYPTED_PIN__KEY] as String
            val geofence: Geofence = state.responseMap[GEOFENCE__KEY] as Geofence
            // System back re-enables gestures before popping to PinInput. The Processing effect
            // below does the same, so gestures come back on whichever way the user returns to PIN
            // entry.
            BackHandler {
                onDrawerGestureChange(true)
                navController.popBackStack()
            }
            TransferMoneySelneNixScreen(
                account,
                charge,
                reference,
                pinNonce,
                encryptedPin,
                geofence
            ) { effect ->
                when (effect) {
                    is SelneNixContract.SelneNixEffect.ProcessingEffect.Processing -> {
                        // This effect goes back rather than forward. It re-enables gestures,
                        // notifies the caller and pops to PinInput, the same as the back handler
                        // above.
                        onDrawerGestureChange(true)
                        onNavigateUp()
                        navController.popBackStack()
                    }

                    is SelneNixContract.SelneNixEffect.ProcessingEffect.ToProcessing -> {
                        navController.navigate(TransferMoneyRoute.ProcessingRoute.route) {
                            // Non-inclusive popUpTo drops PinInput and SelneNix, leaving Home,
                            // Amount, Processing on the stack. A later pop from Processing
                            // therefore lands on Amount, not on the PIN or tap screens.
                            popUpTo(TransferMoneyRoute.AmountRoute.route)
                        }
                    }
                }
            }
        }
        // Processing fades in and out over 700 ms and defines no pop transitions. Its enabled
        // BackHandler with an empty body consumes system back, so the user cannot leave while the
        // transfer is being processed.
        composable(
            route = TransferMoneyRoute.ProcessingRoute.route,
            enterTransition = {
                fadeIn(animationSpec = tween(700))
            },
            exitTransition = {
                fadeOut(animationSpec = tween(700))
            }
        ) { navBackStackEntry ->
            BackHandler(true) { }
            val mainViewModel =
                navBackStackEntry.sharedViewModel(
                    navController = navController,
                    parentRoute = TransferMoneyRoute.TransferMoneyRoute.route
                )
            val state by mainViewModel.state.collectAsState()
            val account: Account = state.requestMap[ACCOUNT__KEY] as Account
            val charge: Charge = state.responseMap[CHARGE__KEY] as Charge
            val reference: String = state.requestMap[REFERENCE__KEY] as String
            val pinNonce: String = state.responseMap[PIN_NONCE__KEY] as String
            val encryptedPin: String = state.requestMap[ENCRYPTED_PIN__KEY] as String
            val geofence: Geofence = state.responseMap[GEOFENCE__KEY] as Geofence
            // The arguments are passed by position, and here reference comes before charge, unlike
            // the SelneNix call. Swapping two String arguments, for example pinNonce and
            // encryptedPin, would still compile.
            ProcessingScreen(
                account,
                reference,
                charge,
                pinNonce,
                encryptedPin,
                geofence,
                onError
            ) { effect ->
                when (effect) {
                    is ProcessingContract.Effect.Outcome.ToSuccess -> {
                        // The time is stored before navigating, because the success screen casts
                        // it to String as soon as it composes. launchSingleTop keeps a repeated
                        // ToSuccess from stacking a second copy of Success when it is already on
                        // top.
                        mainViewModel.addResponses(mapOf(TIME__KEY to effect.time))
                        navController.navigate(TransferMoneyRoute.SuccessRoute.route) {
                            launchSingleTop = true
                        }
                    }

                    is ProcessingContract.Effect.Outcome.ToFail -> {
                        // Same as the success branch: the fail screen also casts the time to
                        // String, so it is stored first.
                        mainViewModel.addResponses(mapOf(TIME__KEY to effect.time))
                        navController.navigate(TransferMoneyRoute.FailRoute.route) {
                            launchSingleTop = true
                        }
                    }

                    is ProcessingContract.Effect.Outcome.ToPinInput -> {
                        // Gestures were turned off before SelneNix. This path leaves that flow,
                        // so they are turned back on here.
                        onDrawerGestureChange(true)
                        //Navigate up to pin entry screen for retry
                        navController.navigate(TransferMoneyRoute.PinInputRoute.route) {
                            // Popping Processing inclusively before pushing PinInput gives Home,
                            // Amount, PinInput, because SelneNix was already removed on the way
                            // in. The error is reported only after navigation has been queued.
                            popUpTo(TransferMoneyRoute.ProcessingRoute.route) {
                                inclusive = true
                            }
                        }
                        // The error is reported with the exception that ended processing, while
                        // the retried PIN screen is being shown.
                        onError(effect.exception)
                    }
                }
            }
        }
        composable(
            route = TransferMoneyRoute.SuccessRoute.route,
            enterTransition = {
                fadeIn(animationSpec = tween(700))
            },
            exitTransition = {
                fadeOut(animationSpec = tween(700))
            }
        ) { navBackStackEntry ->
            BackHandler {
                // Success is an end point of the flow. System back finishes the activity instead
                // of popping, so it cannot return into Processing.
                activity.finish()
            }
            val mainViewModel =
                navBackStackEntry.sharedViewModel(
                    navController = navController,
                    parentRoute = TransferMoneyRoute.TransferMoneyRoute.route
                )
            val state by mainViewModel.state.collectAsState()
            val account: Account = state.requestMap[ACCOUNT__KEY] as Account
            val charge: Charge = state.responseMap[CHARGE__KEY] as Charge
            // The time is present here because the ToSuccess branch wrote it just before
            // navigating. Reaching this route any other way would make the cast throw.
            val time: String = state.responseMap[TIME__KEY] as String
            transferMoneySuccessScreen(account, charge, time) { effect ->
                b_2.tag("Compose").d("Effect: $effect")
                when (effect) {
                    is TransferMoneyFinalContract.Effect.Navigate.Home -> {
                        // The Home effect closes the activity, the same as back, rather than
                        // navigating to the graph's home destination.
                        activity.finish()
                    }
                }
            }
        }
        composable(
            route = TransferMoneyRoute.FailRoute.route,
            enterTransition = {
                fadeIn(animationSpec = tween(700))
            },
            exitTransition = { fadeOut(animationSpec = tween(700)) },
        ) { navBackStackEntry ->
            BackHandler {
                // Fail is handled like Success: back finishes the activity instead of returning
                // into Processing.
                activity.finish()
            }
            val mainViewModel =
                navBackStackEntry.sharedViewModel(
                    navController = navController,
                    parentRoute = TransferMoneyRoute.TransferMoneyRoute.route
                )
            val state by mainViewModel.state.collectAsState()
            val account: Account = state.requestMap[ACCOUNT__KEY] as Account
            val charge: Charge = state.responseMap[CHARGE__KEY] as Charge
            // The time comes from the ToFail branch, which stores it before navigating here.
            val time: String = state.responseMap[TIME__KEY] as String
            b_2.tag("Compose").d("Account: $account, Charge: $charge, Time: $time")
            transferMoneyFailScreen(account, charge, time) { effect ->
                b_2.tag("Compose").d("Effect: $effect")
                // As on Success, the Home effect finishes the activity rather than navigating
                // within the graph.
                when (effect) {
                    is TransferMoneyFinalContract.Effect.Navigate.Home -> activity.finish()
                }
            }
        }
    }
}
