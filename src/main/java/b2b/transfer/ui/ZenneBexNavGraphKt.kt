/*
 * Builds a nested navigation graph for a transfer flow: amount entry, PIN entry, a SelneNix step,
 * processing and a success screen. The values collected along the way are passed forward as route
 * arguments. Each screen reports effects through a callback, and the graph turns each effect into
 * a navigate, a pop, a drawer close or an activity finish. The caller owns the drawer-gesture
 * flag, which this graph switches off when leaving PIN entry and back on when the flow returns to
 * it. A one-shot flag in the PIN entry's saved state lets a failed processing run make the PIN
 * screen start with isLoading true once.
 */
package b2b.transfer.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.error2.ApiException
import app.pinentry.PinFlow
import app.pinentry.PinInputScreen
import selnenix.SelneNixContract
import selnenix.SelneNixScreen
import b2b.transfer.amount.AmountInputContract
import b2b.transfer.amount.AmountInputScreen
import zennebex.ProcessingContract
import zennebex.ProcessingScreen
import renlevex.SubmissionSuccessContract
import renlevex.SubmissionSuccessScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Registers the flow under ZenneBexRoute.RootRoute so that navigating to that route opens the
 * amount screen first. drawerGestures is read-only here, and the graph only changes it through
 * onDrawerGestureChange.
 */
fun NavGraphBuilder.zenneBexGraph(
    activity: Activity,
    navController: NavController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    drawerGestures: Boolean,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit
) {
    navigation(
        route = ZenneBexRoute.RootRoute.route,
        startDestination = ZenneBexRoute.AmountInputRoute.route
    ) {
        composable(
            route = ZenneBexRoute.AmountInputRoute.route
        ) {
            AmountInputScreen(
                onError = onError,
                onNavigationRequested = { nav ->
                    when (nav) {
                        is AmountInputContract.Effect.NavigationEffect.ToBack -> {
                            // popBackStack returns false when nothing could be popped, for example
                            // when this graph was the first thing on the stack, so the activity is
                            // closed instead of leaving an empty host.
                            if (!navController.popBackStack()) activity.finish()
                        }

                        is AmountInputContract.Effect.NavigationEffect.CloseDrawer -> {
                            // DrawerState.close is a suspend function, so it must run in the
                            // caller's coroutine scope rather than inside the callback.
                            coroutineScope.launch { drawerState.close() }
                        }

                        is AmountInputContract.Effect.NavigationEffect.ToPinInput -> {
                            navController.navigate(
                                ZenneBexRoute.PinInputRoute.buildRoute(
                                    user = nav.user,
                                    balance = nav.balance,
                                    inputAmount = nav.inputAmount
                                )
                            )
                        }
                    }
                }
            )
        }

        // enterTransition only fades in when the screen being left is ProcessingRoute, which is
        // the error path below. Returning null from a transition lambda falls back to the host's
        // default animation.
        composable(
            route = ZenneBexRoute.PinInputRoute.route,
            arguments = listOf(
                navArgument(Argument.USER.name) { type = NavType.StringType },
                navArgument(Argument.BALANCE.name) { type = NavType.StringType },
                navArgument(Argument.INPUT_AMOUNT.name) { type = NavType.StringType }
            ),
            enterTransition = {
                if (initialState.destination.route == ZenneBexRoute.ProcessingRoute.route) {
                    fadeIn(tween(700))
                } else null
            },
            exitTransition = {
                fadeOut(tween(700))
            },
            popEnterTransition = {
                fadeIn(tween(700))
            },
            popExitTransition = {
                null
            }
        ) {
            // isLoading consumes the one-shot CALL_PRE_INIT flag, so it can be true on the first
            // read after a processing failure and false on every later recomposition. isError
            // receives the caller's drawer-gesture flag as it stands.
            PinInputScreen(
                isLoading = navController.shouldCallPreInit(),
                isError = drawerGestures,
                onError = onError,
                onNavigationRequested = { nav ->
                    when (nav) {
                        is PinFlow.Effect.Action.ToBack -> navController.popBackStack()
                        is PinFlow.Effect.Action.ToRetry -> coroutineScope.launch { drawerState.close() }

                        is PinFlow.Effect.Action.ToSelneNix -> {
                            // Drawer gestures are switched off before leaving PIN entry. They are
                            // switched back on by the SelneNix back press, by its Idle effect, and
                            // by the processing failure path.
                            onDrawerGestureChange(false)
                            // The encrypted PIN is URL-encoded because it is embedded in a route
                            // string, where characters such as '/' or '+' would break argument
                            // parsing. For example, "a+b/c" becomes "a%2Bb%2Fc".
                            val encodePin = URLEncoder.encode(
                                nav.encryptedPin,
                                StandardCharsets.UTF_8.name()
                            )

                            navController.navigate(
                                ZenneBexRoute.SelneNixRoute.buildRoute(
                                    user = nav.user,
                                    balance = nav.balance,
                                    inputAmount = nav.inputAmount,
                                    pinNonce = nav.pinNonce,
                                    encryptedPin = encodePin,
                                    geofence = nav.geofence
                                )
                            )
                        }
                    }
                }
            )
        }

        composable(
            route = ZenneBexRoute.SelneNixRoute.route,
            arguments = listOf(
                navArgument(Argument.USER.name) {
                    type = NavType.StringType
                },
                navArgument(Argument.BALANCE.name) {
                    type = NavType.StringType
                },
                navArgument(Argument.INPUT_AMOUNT.name) {
                    type = NavType.StringType
                },
                navArgument(Argument.GEO_FENCE.name) {
                    type = NavType.StringType
                },
                navArgument(Argument.PIN_NONCE.name) {
                    type = NavType.StringType
                },
                navArgument(Argument.ENCRYPTED_PIN.name) {
                    type = NavType.StringType
                }
            ),
            enterTransition = {
                fadeIn(tween(700))
            },
            exitTransition = {
                fadeOut(tween(700))
            },
            popEnterTransition = {
                fadeIn(tween(700))
            }
        ) {

            // Intercepts system back so drawer gestures are re-enabled before returning to PIN
            // entry, matching what the Idle effect does.
            BackHandler {
                onDrawerGestureChange(true)
                navController.popBackStack()
            }

            SelneNixScreen(
                onError = onError,
                onNavigationRequested = { nav ->
                    when (nav) {
                        is SelneNixContract.Effect.Step.Idle -> {
                            onDrawerGestureChange(true)
                            navController.popBackStack()
                        }

                        is SelneNixContract.Effect.Step.Processing -> {
                            // This encoding is needed again because the value passed through this
                            // screen is used to build a new route string.
                            val encodePin = URLEncoder.encode(
                                nav.encryptedPinValue,
                                StandardCharsets.UTF_8.name()
                            )
                            navController.navigate(
                                ZenneBexRoute.ProcessingRoute.buildRoute(
                                    user = nav.userValue,
                                    balance = nav.balanceValue,
                                    inputAmount = nav.inputAmountValue,
                                    pinNonce = nav.pinNonceValue,
                                    encryptedPin = encodePin,
                                    geofence = nav.geofenceValue
                                )
                            )
                        }
                    }
                }
            )
        }

        composable(
            route = ZenneBexRoute.ProcessingRoute.route,
            arguments = listOf(
                navArgument(Argument.USER.name) {
                    type = NavType.StringType
                },
                navArgument(Argument.BALANCE.name) {
                    type = NavType.StringType
                },
                navArgument(Argument.GEO_FENCE.name) {
                    type = NavType.StringType
                },
                navArgument(Argument.PIN_NONCE.name) {
                    type = NavType.StringType
                },
                navArgument(Argument.ENCRYPTED_PIN.name) {
                    type = NavType.StringType
                },
                navArgument(Argument.INPUT_AMOUNT.name) {
                    type = NavType.StringType
                },
            ),
            enterTransition = {
                fadeIn(tween(700))
            },
            exitTransition = {
                fadeOut(tween(700))
            }
        ) {
            // An enabled handler with an empty body consumes every back press while processing is
            // shown. Without it, back would pop to the SelneNix screen mid-request.
            BackHandler(enabled = true) {
                // don't use any back button while this screen
            }

            ProcessingScreen(
                onError = onError,
                onNavigationRequested = { nav ->
                    when (nav) {
                        is ProcessingContract.ProcessingEffect.NavigateRequest.ToPinInput -> {
                            onDrawerGestureChange(true)
                            // The flag is written into the PIN entry's own saved state before
                            // popping, so shouldCallPreInit finds it once PIN entry is current
                            // again. getBackStackEntry throws if that route is not on the back
                            // stack.
                            navController
                                .getBackStackEntry(ZenneBexRoute.PinInputRoute.route)
                                .savedStateHandle["CALL_PRE_INIT"] = true

                            // Pops everything above PIN entry but keeps PIN entry itself. With
                            // saveState false, the state of the popped screens is discarded rather
                            // than kept for a later restore.
                            navController.popBackStack(
                                ZenneBexRoute.PinInputRoute.route,
                                inclusive = false,
                                saveState = false
                            )
                            // The error is reported after the pop, so it is handled once the flow
                            // is back on PIN entry.
                            onError(nav.exception)
                        }

                        is ProcessingContract.ProcessingEffect.NavigateRequest.ToSuccess -> {
                            navController.navigate(
                                ZenneBexRoute.SuccessRoute.buildRoute(nav.user, nav.zenneBex)
                            ) {
                                // launchSingleTop keeps a repeated ToSuccess effect from stacking
                                // a second success entry when one is already on top.
                                launchSingleTop = true
                            }
                        }
                    }
                }
            )
        }
        composable(
            route = ZenneBexRoute.SuccessRoute.route,
            arguments = listOf(
                navArgument(Argument.USER.name) { type = NavType.StringType },
                navArgument(Argument.B2B_TRANSFER_RESULT.name) {
                    type = NavType.StringType
                }
            ),
            enterTransition = {
                fadeIn(tween(700))
            },
            exitTransition = {
                fadeOut(tween(700))
            }
        ) {
            // The earlier entries are still on the back stack, so back from the success screen
            // closes the activity instead of returning into the finished flow.
            BackHandler {
                activity.finish()
            }
            SubmissionSuccessScreen(
                onError = onError,
                onNavigationRequested = { nav ->
                    when (nav) {
                        is SubmissionSuccessContract.Status2.Content.Empty -> {
                            activity.finish()
                        }
                    }
                }
            )
        }
    }
}


// Reads the one-shot pre-init flag of the current entry and clears it once it was set.
private fun NavController.shouldCallPreInit(): Boolean {
    // The Elvis falls back to false when there is no current entry or the key was never set. The
    // read and the reset both target whichever entry is current at composition time.
    return currentBackStackEntry?.savedStateHandle?.get<Boolean>("CALL_PRE_INIT")?.also { callPre ->
        if (callPre)
            // Resetting to false rather than removing the key keeps later reads returning false,
            // and that is what makes the flag one-shot.
            currentBackStackEntry?.savedStateHandle?.set("CALL_PRE_INIT", false)
    } ?: false
}
