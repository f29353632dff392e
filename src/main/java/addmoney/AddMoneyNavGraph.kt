/*
 * Builds the nested Compose navigation graph for adding money, which runs from home through
 * amount, reference and OTP (with an OTP error detour) to a success or fail screen. The
 * destinations pass data forward through one SharedViewModel scoped to the graph's back stack
 * entry: before navigating, each screen writes its output into the request or response map, and
 * later screens read it back with hard casts. The order of screens therefore matters: Amount needs
 * the account and minimum amount from Home, Reference needs the charge, Otp and OtpError need the
 * web session, and Success and Fail need the time. Reaching a later destination without those
 * earlier writes makes its casts throw.
 */
package addmoney

import app.addmoney.amount.AddMoneyAmountScreen
import app.addmoney.amount.AddMoneyContract
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.material.DrawerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import lorbevio.navigation.LorbeVioRoute
import com.prinonia.businessapp.cashmanagement.domain.entities.Account as Account2
import com.prinonia.businessapp.cashmanagement.domain.entities.Charge
import com.prinonia.businessapp.cashmanagement.domain.entities.WebSession
import app.error2.ApiException
import cashmanagement.home.CashManagementHomeScreen
import cashmanagement.home.HomeContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import linkaccount.Route.LinkAccountRoute
import addmoney.otp.OtpFlow as AddMoneyOtpContract
import addmoney.otp.AddMoneyOtpErrorScreen
import addmoney.otp.AddMoneyOtpScreen
import app.addmoney.reference.AddMoneyReferenceContract
import app.addmoney.reference.AddMoneyReferenceScreen
import app.addmoney.AddMoneyFailScreen
import app.addmoney.AddMoneyContract as AddMoneyResultContract
import app.addmoney.AddMoneySuccessScreen
import app.shared.ui.SharedViewModel
import app.shared.ui.sharedViewModel
import timber.log.Timber
import app.shared.util.KeyboardUtils

const val ROUTE = "addmoney"

/**
 * Keys for entries in the shared view model. ACCOUNT_KEY is always stored in requestMap, and the
 * other four are stored in responseMap, so each read below has to use the matching map.
 */
private const val ACCOUNT_KEY = "account"
private const val MIN_AMOUNT_KEY = "min_amount"
private const val CHARGE_KEY = "charge"
private const val WEB_SESSION_KEY = "web_session"
private const val TIME_KEY = "time"

/**
 * Every screen reports navigation as an effect, and this function maps those effects to back-stack
 * operations, drawer closes or finishing the activity. The loading flags and refreshHome are only
 * passed through to the screens. onDrawerGestureChange is switched off on entry to OTP and
 * switched back on only by the OTP back handler and its Idle effect.
 */
fun NavGraphBuilder.addMoneyGraph(
    activity: Activity,
    navController: NavController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    serviceName: String,
    isHomeLoading: Boolean,
    isOtpLoading: Boolean,
    refreshHome: MutableState<Boolean>,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // Graph.route is also the parentRoute used by each destination below, so all of them resolve
    // the same SharedViewModel instance from the graph's entry.
    navigation(startDestination = AddMoneyRoute.Home.route, route = AddMoneyRoute.Graph.route) {
        composable(route = AddMoneyRoute.Home.route) {
            // Obtained from the parent graph entry rather than this destination, which is why data
            // written here is still available after navigating to Amount.
            val sharedViewModel: SharedViewModel =
                it.sharedViewModel(navController = navController, parentRoute = AddMoneyRoute.Graph.route)
            CashManagementHomeScreen(
                serviceName = serviceName,
                isLoading = isHomeLoading,
                refreshHome = refreshHome,
                onError = onError,
                onNavigationRequested = { effect ->
                    when (effect) {
                        is HomeContract.Effect.Navigation.NavigateBack -> {
                            onNavigateUp()
                            // popBackStack returns false when nothing could be popped; finishing
                            // the activity in that case makes back leave the flow instead of doing
                            // nothing.
                            if (!navController.popBackStack()) {
                                activity.finish()
                            }
                        }

                        is HomeContract.Effect.Navigation.NavigateHome -> {
                            // DrawerState.close is a suspend function, so it has to run in the
                            // supplied coroutine scope and cannot be called directly from this
                            // callback.
                            coroutineScope.launch {
                                drawerState.close()
                            }
                        }

                        is HomeContract.Effect.Navigation.ToAddMoneyAmountInput -> {
                            // The account and minimum amount go into different maps, and the
                            // Amount destination reads each one from the same map it was written
                            // to.
                            sharedViewModel.addRequests(mapOf(ACCOUNT_KEY to effect.account))
                            sharedViewModel.addResponses(mapOf(MIN_AMOUNT_KEY to effect.minimumAmount))
                            navController.navigate(route = AddMoneyRoute.Amount.route)
                        }

                        is HomeContract.Effect.Navigation.ToLinkAccount -> {
                            // Written under literal keys, not the constants above; any reader has
                            // to use these exact strings.
                            sharedViewModel.addRequests(mapOf("bank" to effect.bank))
                            navController.navigate(route = LinkAccountRoute.route)
                        }

                        is HomeContract.Effect.Navigation.ToLorbeVio -> {
                            sharedViewModel.addRequests(mapOf("selected_account" to effect.account))
                            navController.navigate(route = LorbeVioRoute.DelinkRoute.route)
                        }
                        else -> {}
                    }
                },
            )
        }
        composable(route = AddMoneyRoute.Amount.route) {
            val sharedViewModel: SharedViewModel =
                it.sharedViewModel(navController = navController, parentRoute = AddMoneyRoute.Graph.route)
            val sharedState by sharedViewModel.state.collectAsState()
            // These casts are unchecked: if Home did not store an account and a Double minimum
            // amount first, composition throws here.
            val account = sharedState.requestMap[ACCOUNT_KEY] as Account2
            val minAmount = sharedState.responseMap[MIN_AMOUNT_KEY] as Double
            // This sits in the composable body, so it logs again on every recomposition triggered
            // by sharedState changes.
            Timber.tag("Compose").d("Account: $account, minimumAmount: $minAmount")
            AddMoneyAmountScreen(
                account = account,
                minimumAmount = minAmount,
                onError = onError,
                onEffectConsumed = { effect ->
                    Timber.tag("Compose").d("Effect: $effect")
                    when (effect) {
                        is AddMoneyContract.Effect.Navigation.Dismiss -> {
                            onNavigateUp()
                            if (!navController.popBackStack()) {
                                activity.finish()
                            }
                        }

                        is AddMoneyContract.Effect.Navigation.Close -> {
                            coroutineScope.launch {
                                drawerState.close()
                            }
                        }

                        is AddMoneyContract.Effect.Navigation.ToReference -> {
                            // The charge stored here is read by every later destination, including
                            // Success and Fail.
                            sharedViewModel.addResponses(mapOf(CHARGE_KEY to effect.charge))
                            navController.navigate(route = AddMoneyRoute.Reference.route)
                        }
                    }
                },
            )
        }
        composable(route = AddMoneyRoute.Reference.route) {
            val sharedViewModel: SharedViewModel =
                it.sharedViewModel(navController = navController, parentRoute = AddMoneyRoute.Graph.route)
            val sharedState by sharedViewModel.state.collectAsState()
            val account = sharedState.requestMap[ACCOUNT_KEY] as Account2
            val charge = sharedState.responseMap[CHARGE_KEY] as Charge
            Timber.tag("Compose").d("Account: $account, Charge: $charge")
            AddMoneyReferenceScreen(
                account = account,
                charge = charge,
                onError = onError,
                onNavigationRequested = { effect ->
                    Timber.tag("Compose").d("Effect: $effect")
                    when (effect) {
                        is AddMoneyReferenceContract.Effect.Navigation.BackToPrevious -> {
                            onNavigateUp()
                            if (!navController.popBackStack()) {
                                activity.finish()
                            }
                        }

                        is AddMoneyReferenceContract.Effect.Navigation.ToOtp -> {
                            // Drawer swiping is turned off before the OTP screen opens, and it
                            // stays off until the OTP back handler or its Idle effect turns it
                            // back on.
                            onDrawerGestureChange(false)
                            sharedViewModel.addResponses(mapOf(WEB_SESSION_KEY to effect.webSession))
                            navController.navigate(route = AddMoneyRoute.Otp.route)
                        }

                        is AddMoneyReferenceContract.Effect.Navigation.ShowHome -> {
                            coroutineScope.launch { drawerState.close() }
                        }
                    }
                },
            )
        }
        // Reads all three stored values, so it can only be entered after Reference has written the
        // web session.
        composable(route = AddMoneyRoute.Otp.route) {
            val sharedViewModel: SharedViewModel =
                it.sharedViewModel(navController = navController, parentRoute = AddMoneyRoute.Graph.route)
            val sharedState by sharedViewModel.state.collectAsState()
            val account = sharedState.requestMap[ACCOUNT_KEY] as Account2
            val charge = sharedState.responseMap[CHARGE_KEY] as Charge
            val webSession = sharedState.responseMap[WEB_SESSION_KEY] as WebSession
            Timber.tag("Compose").d("Account: $account, Charge: $charge, WebSession: $webSession")
            // Intercepts system back on this screen: it restores the drawer gesture and pops
            // without calling onNavigateUp or finishing the activity, even if the pop fails.
            BackHandler {
                onDrawerGestureChange(true)
                navController.popBackStack()
            }
            AddMoneyOtpScreen(
                account = account,
                charge = charge,
                webSession = webSession,
                enableGeofence = isOtpLoading,
                onNavigationRequested = { effect ->
                    Timber.tag("Compose").d("Effect: $effect")
                    when (effect) {
                        is AddMoneyOtpContract.Effect.OtpEffect.Idle -> {
                            // Restores the drawer gesture first, then follows the same
                            // pop-or-finish rule as the other back effects.
                            onDrawerGestureChange(true)
                            onNavigateUp()
                            if (!navController.popBackStack()) {
                                activity.finish()
                            }
                        }

                        is AddMoneyOtpContract.Effect.OtpEffect.Dismiss -> {
                            // The keyboard is hidden before the drawer is closed.
                            KeyboardUtils.hideKeyboard(activity = activity)
                            coroutineScope.launch {
                                drawerState.close()
                            }
                        }

                        is AddMoneyOtpContract.Effect.OtpEffect.ToSuccess -> {
                            // popUpTo Home inclusive removes Home through Otp from the back stack,
                            // so back from the result screen cannot reopen the flow. The result
                            // screen still reads the account and charge from the shared state,
                            // plus the time stored on this line.
                            sharedViewModel.addResponses(mapOf(TIME_KEY to effect.time))
                            navController.navigate(route = AddMoneyRoute.Success.route) {
                                popUpTo(AddMoneyRoute.Home.route) { inclusive = true }
                            }
                        }

                        is AddMoneyOtpContract.Effect.OtpEffect.ToFail -> {
                            // Same as the success path: time is stored first and the flow screens
                            // are popped before Fail is shown.
                            sharedViewModel.addResponses(mapOf(TIME_KEY to effect.time))
                            navController.navigate(route = AddMoneyRoute.Fail.route) {
                                popUpTo(AddMoneyRoute.Home.route) { inclusive = true }
                            }
                        }

                        is AddMoneyOtpContract.Effect.OtpEffect.ToOtpError -> {
                            // Pushed on top of Otp without popping, so Otp stays underneath
                            // OtpError.
                            navController.navigate(route = AddMoneyRoute.OtpError.route)
                        }
                        else -> {}
                    }
                },
            )
        }
        // Uses the same account, charge and web session as Otp, so a retry has what it needs
        // without any new writes.
        composable(route = AddMoneyRoute.OtpError.route) {
            val sharedViewModel: SharedViewModel =
                it.sharedViewModel(navController = navController, parentRoute = AddMoneyRoute.Graph.route)
            val sharedState by sharedViewModel.state.collectAsState()
            val account = sharedState.requestMap[ACCOUNT_KEY] as Account2
            val charge = sharedState.responseMap[CHARGE_KEY] as Charge
            val webSession = sharedState.responseMap[WEB_SESSION_KEY] as WebSession
            Timber.tag("Compose").d("Account: $account, Charge: $charge, WebSession: $webSession")
            AddMoneyOtpErrorScreen(
                account = account,
                charge = charge,
                webSession = webSession,
                onNavigationRequested = { effect ->
                    Timber.tag("Compose").d("Effect: $effect")
                    when (effect) {
                        is AddMoneyOtpContract.Effect.OtpEffect.RetryOtpInput ->
                            navController.navigate(route = AddMoneyRoute.Otp.route) {
                                // Popping Otp inclusive also removes OtpError above it. For
                                // example, the stack Home, Amount, Reference, Otp, OtpError
                                // becomes Home, Amount, Reference, Otp with a fresh Otp entry,
                                // instead of stacking a second one.
                                popUpTo(route = AddMoneyRoute.Otp.route) { inclusive = true }
                            }
                        else -> {}
                    }
                },
            )
        }
        // The result screens fade in and out over 700 ms instead of using the default transition.
        composable(
            route = AddMoneyRoute.Success.route,
            enterTransition = { fadeIn(animationSpec = tween(700)) },
            exitTransition = { fadeOut(animationSpec = tween(700)) },
        ) {
            val sharedViewModel: SharedViewModel =
                it.sharedViewModel(navController = navController, parentRoute = AddMoneyRoute.Graph.route)
            val sharedState by sharedViewModel.state.collectAsState()
            val account = sharedState.requestMap[ACCOUNT_KEY] as Account2
            val charge = sharedState.responseMap[CHARGE_KEY] as Charge
            // Stored as a String by ToSuccess before navigating; a missing or non-string value
            // throws here.
            val time = sharedState.responseMap[TIME_KEY] as String
            Timber.tag("Compose").d("Account: $account, Charge: $charge, Time: $time")
            // Close finishes the whole activity instead of popping, since the flow screens were
            // already removed by popUpTo when this screen was reached.
            AddMoneySuccessScreen(
                account = account,
                charge = charge,
                time = time,
                onNavigationRequested = { effect ->
                    Timber.tag("Compose").d("Effect: $effect")
                    when (effect) {
                        is AddMoneyResultContract.UiEffect.Navigation.Close -> activity.finish()
                    }
                },
            )
        }
        // Mirrors the success destination, with the same transitions, the same shared state reads
        // and the same Close handling.
        composable(
            route = AddMoneyRoute.Fail.route,
            enterTransition = { fadeIn(animationSpec = tween(700)) },
            exitTransition = { fadeOut(animationSpec = tween(700)) },
        ) {
            val sharedViewModel: SharedViewModel =
                it.sharedViewModel(navController = navController, parentRoute = AddMoneyRoute.Graph.route)
            val sharedState by sharedViewModel.state.collectAsState()
            val account = sharedState.requestMap[ACCOUNT_KEY] as Account2
            val charge = sharedState.responseMap[CHARGE_KEY] as Charge
            val time = sharedState.responseMap[TIME_KEY] as String
            Timber.tag("Compose").d("Account: $account, Charge: $charge, Time: $time")
            AddMoneyFailScreen(
                account = account,
                charge = charge,
                time = time,
                onNavigationRequested = { effect ->
                    Timber.tag("Compose").d("Effect: $effect")
                    when (effect) {
                        is AddMoneyResultContract.UiEffect.Navigation.Close -> activity.finish()
                    }
                },
            )
        }
    }
}
