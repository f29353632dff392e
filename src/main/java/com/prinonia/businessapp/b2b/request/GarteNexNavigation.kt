package com.prinonia.businessapp.b2b.request

import amountinput2.AmountInputScreen
import amountinput2.PinInput
import android.app.Activity
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.R
import app.b2b.request.GarteNexConstants
import app.b2b.request.GarteNexConstants.Keys
import app.error2.ApiException
import app.gartenex.route.Route
import b2b.processing.ProcessingContract
import b2b.processing.ProcessingScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pin.input.PinContract
import pin.input.PinInputScreen
import request.home.HomeContract
import request.home.HomeScreen
import submission.success.SubmissionSuccessContract
import submission.success.SubmissionSuccessScreen
import ui.SelneNixContract
import ui.SelneNixScreen

/**
 * The B2B request NavHost: the caller's sub-graph, then the request graph (Route.Base) starting at
 * the home screen. Absent from the tree; written from the routes (app.gartenex.route.Route), the
 * argument keys (GarteNexConstants.Keys) and the effects each screen hands on. Text put into a route
 * (request label, encrypted PIN, time) is URL-encoded; Navigation hands arguments over decoded.
 */
@Composable
fun GarteNexNavigation(
    activity: Activity,
    navController: NavHostController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    subGraph: NavGraphBuilder.() -> Unit,
    onDrawerGestureChange: (Boolean) -> Unit,
    onOpenDrawer: () -> Unit,
    onError: (ApiException) -> Unit,
) {
    // Records the open event first, then opens the drawer in the coroutine scope; the Dismiss,
    // Confirm and Submit effects all go through it.
    val openDrawer: () -> Unit = {
        onOpenDrawer()
        coroutineScope.launch { drawerState.open() }
    }
    // Forward steps slide left and back steps slide right, all with the same duration.
    NavHost(
        navController = navController,
        startDestination = Route.Base.route,
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(GarteNexConstants.SHORT_DELAY_MS)) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(GarteNexConstants.SHORT_DELAY_MS)) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(GarteNexConstants.SHORT_DELAY_MS)) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(GarteNexConstants.SHORT_DELAY_MS)) },
    ) {
        // The caller's sub-graph is added before the request graph; its routes must not clash with
        // the request routes.
        subGraph()

        navigation(route = Route.Base.route, startDestination = Route.Home.route) {
            composable(Route.Home.route) {
                HomeScreen(
                    onError = onError,
                    onNavigationRequested = { nav ->
                        when (nav) {
                            is HomeContract.Effect.Navigation.Close -> if (!navController.popBackStack()) activity.finish()
                            is HomeContract.Effect.Navigation.Dismiss -> openDrawer()
                            is HomeContract.Effect.Navigation.ToAmountInput -> {
                                // Any event type other than EMONEY_REQUEST_TYPE gets the cash
                                // label.
                                val label = activity.getString(
                                    if (nav.eventType == GarteNexConstants.EMONEY_REQUEST_TYPE) R.string.b2b_emoney_request
                                    else R.string.b2b_cash_request
                                )
                                // The label is encoded because it is free text that could hold
                                // characters that split or end the route.
                                navController.navigate(Route.AmountInput.buildUrl(nav.requestType, Uri.encode(label), nav.eventType, nav.user))
                            }
                        }
                    }
                )
            }

            // The amount screen needs only the four values chosen on the home screen.
            composable(Route.AmountInput.route, arguments = stringArguments(Keys.REQUEST_TYPE_KEY, Keys.REQUEST_LABEL_KEY, Keys.EVENT_TYPE_KEY, Keys.USER_KEY)) {
                AmountInputScreen(
                    onError = onError,
                    onNavigationRequested = { nav ->
                        when (nav) {
                            is PinInput.Effect.Navigation.Dismiss -> navController.popBackStack()
                            is PinInput.Effect.Navigation.Confirm -> openDrawer()
                            is PinInput.Effect.Navigation.ToPinInput -> navController.navigate(
                                Route.PinInput.buildUrl(nav.requestType, Uri.encode(nav.requestLabel), nav.eventType, nav.user, nav.inputAmount)
                            )
                        }
                    }
                )
            }

            composable(
                Route.PinInput.route,
                arguments = stringArguments(Keys.REQUEST_TYPE_KEY, Keys.REQUEST_LABEL_KEY, Keys.EVENT_TYPE_KEY, Keys.USER_KEY, Keys.INPUT_AMOUNT_KEY)
            ) {
                // The pre-init flag is set only when processing sends the flow back here; it is
                // cleared on read so pre-init runs once. Geofencing is always off in this flow.
                PinInputScreen(
                    isPreInit = navController.shouldCallPreInit(),
                    isGeofenceEnabled = false,
                    onError = onError,
                    onNavigationRequested = { nav ->
                        when (nav) {
                            is PinContract.Effect.Action.Reset -> navController.popBackStack()
                            is PinContract.Effect.Action.Submit -> openDrawer()
                            is PinContract.Effect.Action.ToSelneNix -> {
                                // Drawer gestures stay off from tap-and-hold until the flow comes back.
                                onDrawerGestureChange(false)
                                // The amount becomes text here; the encrypted PIN is encoded so
                                // reserved characters in it cannot break the route.
                                navController.navigate(
                                    Route.SelneNix.buildUrl(
                                        nav.requestType, Uri.encode(nav.requestLabel), nav.eventType, nav.user,
                                        nav.inputAmount.toString(), nav.pinNonce, Uri.encode(nav.encryptedPin), nav.geofence
                                    )
                                )
                            }
                        }
                    }
                )
            }

            // Drawer gestures were switched off on the way in, so both system back and the
            // Dismissed effect must switch them back on before popping.
            composable(Route.SelneNix.route, arguments = stringArguments(*FLOW_ARGUMENTS)) {
                BackHandler {
                    onDrawerGestureChange(true)
                    navController.popBackStack()
                }
                SelneNixScreen(
                    onError = onError,
                    onNavigationRequested = { nav ->
                        when (nav) {
                            is SelneNixContract.Effect.Navigation.Dismissed -> {
                                // Same as the back handler: gestures come back on before leaving
                                // tap-and-hold.
                                onDrawerGestureChange(true)
                                navController.popBackStack()
                            }
                            is SelneNixContract.Effect.Navigation.ToProcessing -> navController.navigate(
                                Route.Processing.buildUrl(
                                    nav.requestType, Uri.encode(nav.requestLabel), nav.eventType, nav.user,
                                    nav.inputAmount, nav.pinNonce, Uri.encode(nav.encryptedPin), nav.geofence
                                )
                            )
                        }
                    }
                )
            }

            // launchSingleTop keeps a repeated success effect from stacking a second success
            // screen.
            composable(Route.Processing.route, arguments = stringArguments(*FLOW_ARGUMENTS)) {
                // No way back while the request is being processed.
                BackHandler(enabled = true) {}
                ProcessingScreen(
                    onError = onError,
                    onNavigationRequested = { nav ->
                        when (nav) {
                            is ProcessingContract.Effect.Navigation.ToSuccess -> navController.navigate(
                                Route.Success.buildUrl(Uri.encode(nav.requestLabel), nav.eventType, nav.user, nav.inputAmount, Uri.encode(nav.time))
                            ) { launchSingleTop = true }
                            is ProcessingContract.Effect.Navigation.ToPinInput -> {
                                // Back to the PIN step, which calls pre-init again, then the error is shown.
                                onDrawerGestureChange(true)
                                // The flag is set on the PIN entry before popping so that its
                                // screen reads true. getBackStackEntry throws if the PIN route is
                                // not on the back stack.
                                navController.getBackStackEntry(Route.PinInput.route).savedStateHandle[GarteNexConstants.CALL_PRE_INIT_TYPE] = true
                                // inclusive = false leaves the PIN screen on top; the state of the
                                // popped screens is dropped, not saved.
                                navController.popBackStack(Route.PinInput.route, inclusive = false, saveState = false)
                                // Reported after the pop so the error appears over the PIN screen.
                                onError(nav.exception)
                            }
                        }
                    }
                )
            }

            // The success screen gets neither the request type, nonce nor encrypted PIN.
            composable(
                Route.Success.route,
                arguments = stringArguments(Keys.REQUEST_LABEL_KEY, Keys.EVENT_TYPE_KEY, Keys.USER_KEY, Keys.INPUT_AMOUNT_KEY, Keys.TIME_KEY)
            ) {
                // Back from success closes the activity rather than returning into the finished request.
                BackHandler { activity.finish() }
                // Done finishes the activity, like back from this screen.
                SubmissionSuccessScreen(
                    onError = onError,
                    onNavigationRequested = { nav ->
                        when (nav) {
                            is SubmissionSuccessContract.ViewState.ClosedState.ClosedStateDone -> activity.finish()
                        }
                    }
                )
            }
        }
    }
}

/** The arguments of the tap-and-hold and processing routes. */
private val FLOW_ARGUMENTS = arrayOf(
    Keys.REQUEST_TYPE_KEY, Keys.REQUEST_LABEL_KEY, Keys.EVENT_TYPE_KEY, Keys.USER_KEY, Keys.INPUT_AMOUNT_KEY,
    Keys.PIN_NONCE_KEY, Keys.ENCRYPTED_PIN_KEY, Keys.GEO_FENCE_KEY,
)

/**
 * Every argument is a non-nullable string with no default, so each route must supply all of its
 * values.
 */
private fun stringArguments(vararg names: String) = names.map { name -> navArgument(name) { type = NavType.StringType } }

/** Reads the one-shot pre-init flag of the current entry and clears it once it was set. */
private fun NavController.shouldCallPreInit(): Boolean =
    currentBackStackEntry?.savedStateHandle?.get<Boolean>(GarteNexConstants.CALL_PRE_INIT_TYPE)?.also { callPre ->
        if (callPre) currentBackStackEntry?.savedStateHandle?.set(GarteNexConstants.CALL_PRE_INIT_TYPE, false)
    } ?: false
