/*
 * Declares the customer-service flow as one nested navigation graph that starts at the home screen
 * and moves through customer input, SRN entry, an acknowledgement bottom sheet, document upload,
 * face-scan instructions, a liveness check and the success or failure screens. Each destination
 * renders one screen and passes it an effect callback, and a `when` over that screen's effects
 * turns each one into a back-stack change, a drawer opening or finishing the activity. The host
 * composable supplies the shared `NavController`, drawer state, bottom-sheet state and coroutine
 * scope. Route arguments written by each `buildRoute` call are read back through the `navArgument`
 * declarations on the target destination, so names and types must agree on both sides.
 */
package customerservice.navigation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import customerservice.success.SubmissionSuccessContract
import customerservice.success.SubmissionSuccessScreen
import customerservice.ui.acknowledgement.AcknowledgementContract
import customerservice.ui.acknowledgement.AcknowledgementScreen
import app.screen.PaymentScreen
import app.screen.CustomerInputScreen
import customerservice.ui.dashboard.ServiceHistoryContract
import customerservice.ui.dashboard.DashboardScreen
import app.error2.ApiException
import app.facescan.FaceScanContract as FaceScanningInstructionsContract
import app.facescan.FaceScanningInstructionsScreen
import app.flutter.bridge.FlutterEngineManager
import app.flutter.bridge.FlutterViewEngine
import app.ui.home.HomeScreenState
import app.ui.home.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.liveliness.LivelinessCheckContract
import app.liveliness.LivelinessCheckScreen
import app.srn.ui.SrnFlow
import app.srn.ui.SrnInputScreen
import app.inject.ZalviViaContract
import app.inject.ZalviViaScreen
import ui.customerdocuments.DocumentUploadContract as UploadCustomerDocumentsContract
import ui.customerdocuments.UploadCustomerDocumentsScreen

/**
 * Adds the graph to a `NavGraphBuilder`, so it must be called inside the builder of a `NavHost`
 * that uses this same `navController`. The bottom-sheet destination also needs that host to be set
 * up with a bottom-sheet navigator. Errors from every screen are passed to the single `onError`
 * callback.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.customerServiceGraph(
    activity: Activity,
    navController: NavController,
    drawerState: DrawerState,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    flutterViewEngine: () -> FlutterViewEngine,
    onDrawerGestureChange: (Boolean) -> Unit = {},
    onError: (ApiException) -> Unit
) {
    // The route string of the nested graph; other graphs can navigate to it as a whole.
    val rootRoute = CustomerServiceRoute.RootRoute.route
    // Used as the nested graph's start destination, so entering `rootRoute` lands on the home
    // screen.
    val homeRoute = CustomerServiceRoute.HomeRoute.route

    navigation(route = rootRoute, startDestination = homeRoute) {
        composable(
            route = homeRoute
        ) {
            HomeScreen(
                onError,
                { effect ->
                    when (effect) {
                        is HomeScreenState.Effect.NavigationEffect.NavigateUp -> {
                            // `popBackStack` returns false when no entry could be popped, for
                            // example when home is the only entry, and in that case the activity
                            // is closed instead.
                            if (!navController.popBackStack()) activity.finish()
                        }

                        is HomeScreenState.Effect.NavigationEffect.Refresh -> {
                            // `DrawerState.open()` is a suspend function, so every drawer opening
                            // in this graph is launched on the caller-supplied scope rather than
                            // called directly from the callback.
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        is HomeScreenState.Effect.NavigationEffect.ToCustomerInputScreen -> {
                            // The service value is placed into the route by `buildRoute` and read
                            // back through the "service" argument declared on
                            // `CustomerInputRoute`.
                            navController.navigate(
                                CustomerServiceRoute.CustomerInputRoute.buildRoute(
                                    effect.service
                                )
                            )
                        }

                        is HomeScreenState.Effect.NavigationEffect.ToServiceList -> {
                            navController.navigate(CustomerServiceRoute.DashboardRoute.route)
                        }
                    }
                },
            )
        }

        // The argument names listed here must match the placeholders in the route pattern, or the
        // values passed in by `buildRoute` cannot be read.
        composable(route = CustomerServiceRoute.CustomerInputRoute.route,
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                }
            )) {
            CustomerInputScreen(
                { onError(it) },
                { effect ->
                    when (effect) {
                        is PaymentScreen.Effect.Navigation.Dismiss -> {
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        is PaymentScreen.Effect.Navigation.Close -> {
                            // Pops one entry, which returns to home when this screen was opened
                            // from there.
                            navController.popBackStack()
                        }

                        is PaymentScreen.Effect.Navigation.ToSrnInput -> {
                            navController.navigate(
                                CustomerServiceRoute.SrnInputRoute.buildRoute(
                                    effect.service, effect.srnCountDownTimer
                                )
                            )
                        }
                    }
                }
            )

        }

        // The countdown value that `buildRoute` writes is read back here as an `Int` under the
        // name "srn_countdown_time".
        composable(route = CustomerServiceRoute.SrnInputRoute.route,
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                },
                navArgument("srn_countdown_time") {
                    type = NavType.IntType
                }
            )
        ) {
            SrnInputScreen(
                onError,
                { effect ->
                    when (effect) {
                        is SrnFlow.NavEffect.Navigation.ToHomeScreen -> {
                            navController.popBackStack()
                        }

                        is SrnFlow.NavEffect.Navigation.ToWarningScreen -> {
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        is SrnFlow.NavEffect.Navigation.ToAcknowledgementScreen -> {
                            navController.navigate(
                                CustomerServiceRoute.AcknowledgementRoute.buildRoute(
                                    effect.service
                                )
                            )
                        }

                        is SrnFlow.NavEffect.Navigation.ToFaceScanningInstructionsScreen -> {
                            navController.navigate(
                                CustomerServiceRoute.FaceScanningInstructionsRoute.buildRoute(
                                    effect.service, effect.customerMsisdn
                                )
                            ) {
                                // `popUpTo` without `inclusive` keeps `CustomerInputRoute` and
                                // removes the entries above it. Stack Home, CustomerInput,
                                // SrnInput becomes Home, CustomerInput, FaceScanningInstructions,
                                // so back skips the SRN screen.
                                popUpTo(CustomerServiceRoute.CustomerInputRoute.route)
                            }
                        }
                    }
                },
            )
        }

        // This destination is shown in the modal bottom sheet instead of as a full screen.
        bottomSheet(
            route = CustomerServiceRoute.AcknowledgementRoute.route,
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                }
            )
        ) {
            // Back presses are consumed while the sheet is shown
            BackHandler {}
            // The screen receives only the error and effect callbacks; the service argument is not
            // read in this block.
            AcknowledgementScreen(
                { exception -> onError(exception) }, { effect ->
                    when (effect) {
                        // `Dismiss` is matched by equality rather than `is`, so it is a single
                        // object. Hiding the sheet is only launched, and the pop below runs
                        // without waiting for the animation to end. `inclusive = false` keeps
                        // CustomerInput: Home, CustomerInput, SrnInput, Acknowledgement becomes
                        // Home, CustomerInput.
                        AcknowledgementContract.Effect.Navigation.Dismiss -> {
                            coroutineScope.launch {
                                bottomSheetState.hide()
                            }
                            navController.popBackStack(
                                CustomerServiceRoute.CustomerInputRoute.route,
                                false
                            )
                        }

                        is AcknowledgementContract.Effect.Navigation.ToCustomerDocuments -> {
                            navController.navigate(
                                CustomerServiceRoute.UploadDocumentRoute.buildRoute(
                                    effect.service
                                )
                            ) {
                                // Replaces the SRN screen and the sheet: Home, CustomerInput,
                                // SrnInput, Acknowledgement becomes Home, CustomerInput,
                                // UploadDocument.
                                popUpTo(CustomerServiceRoute.CustomerInputRoute.route)
                            }
                        }
                    }
                }
            )

        }

        // Leaving this screen fades it out over 700 ms.
        composable(route = CustomerServiceRoute.UploadDocumentRoute.route,
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                }
            ),
            exitTransition = { fadeOut(tween(700)) }
        ) {
            // `onDrawerGestureChange` is passed through unchanged. It defaults to a no-op, so
            // drawer gestures are only affected if the caller supplies a real callback.
            UploadCustomerDocumentsScreen(
                { onError(it) },
                onDrawerGestureChange,
                { effect ->
                    when (effect) {
                        is UploadCustomerDocumentsContract.Effect.Navigation.ToHomeScreen -> {
                            navController.popBackStack()
                        }

                        is UploadCustomerDocumentsContract.Effect.Navigation.ToDashboardScreen -> {
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        is UploadCustomerDocumentsContract.Effect.Navigation.ToSuccessScreen -> {
                            navController.navigate(
                                CustomerServiceRoute.SubmissionSuccessRoute.buildRoute(
                                    effect.service
                                )
                            )
                        }

                        is UploadCustomerDocumentsContract.Effect.Navigation.ToFailScreen -> {
                            // No `popUpTo` here, so the upload screen stays below the failure
                            // screen. That screen's back handler finishes the activity rather than
                            // returning to it.
                            navController.navigate(
                                CustomerServiceRoute.ZalviViaRoute.buildRoute(
                                    effect.service
                                )
                            )
                        }
                    }
                }
            )
        }

        composable(route = CustomerServiceRoute.FaceScanningInstructionsRoute.route,
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                },
                navArgument("customer_msisdn") {
                    type = NavType.StringType
                }
            )
        ) {
            // This screen takes the drawer-gesture callback first and the error callback second,
            // unlike the upload screen's parameter order.
            FaceScanningInstructionsScreen(
                onDrawerGestureChange,
                { onError(it) },
                { effect ->
                    when (effect) {
                        // The `Continue` object opens the drawer rather than moving forward.
                        // Moving forward happens through `ToFaceScanningScreen`.
                        FaceScanningInstructionsContract.Effect.NavigationEffect.Continue -> {
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        is FaceScanningInstructionsContract.Effect.NavigationEffect.Dismiss -> {
                            navController.popBackStack()
                        }

                        is FaceScanningInstructionsContract.Effect.NavigationEffect.ToFaceScanningScreen -> {
                            navController.navigate(
                                CustomerServiceRoute.LivenessRoute.buildRoute(
                                    effect.service, effect.customerMsisdn, effect.showTutorial
                                )
                            ) {
                                // Removes the instruction screen itself: Home, CustomerInput,
                                // FaceScanningInstructions becomes Home, CustomerInput, Liveness.
                                popUpTo(CustomerServiceRoute.CustomerInputRoute.route)
                            }
                        }
                    }
                },
            )
        }

        // Three arguments are declared. "showTutorial" is a `Bool`, so `buildRoute` must write a
        // value that `BoolType` can parse.
        composable(route = CustomerServiceRoute.LivenessRoute.route,
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                },
                navArgument("showTutorial") {
                    type = NavType.BoolType
                },
                navArgument("customer_msisdn") {
                    type = NavType.StringType
                }
            ),
            exitTransition = { fadeOut(tween(700)) }
        ) {
            // An enabled handler intercepts every back press on this destination and forwards it
            // to the Flutter engine. The engine is looked up through the provider lambda at press
            // time, not when this screen is composed.
            BackHandler(true) {
                flutterViewEngine().onBackPressed()
            }
            // The activity and the engine provider are passed to the screen together with the same
            // drawer-gesture and error callbacks used elsewhere.
            LivelinessCheckScreen(
                activity,
                flutterViewEngine,
                onDrawerGestureChange,
                onError,
                { effect ->
                    when (effect) {
                        is LivelinessCheckContract.Outcome.Verdict.Initial -> {
                            // `Initial` pops this screen, which returns to CustomerInput after the
                            // earlier `popUpTo` steps.
                            navController.popBackStack()
                        }

                        is LivelinessCheckContract.Outcome.Verdict.ToFail -> {
                            navController.navigate(
                                CustomerServiceRoute.ZalviViaRoute.buildRoute(
                                    effect.service
                                )
                            ) {
                                // `inclusive = true` removes HomeRoute and everything above it.
                                // Home, CustomerInput, Liveness becomes just ZalviVia on this
                                // graph's stack, so no step of the flow can be reached by going
                                // back.
                                popUpTo(CustomerServiceRoute.HomeRoute.route) {
                                    inclusive = true
                                }
                            }
                        }

                        is LivelinessCheckContract.Outcome.Verdict.ToSuccess -> {
                            // Success keeps the liveness entry below the success screen. The
                            // success screen's back handler finishes the activity, so that entry
                            // is not shown again through back.
                            navController.navigate(
                                CustomerServiceRoute.SubmissionSuccessRoute.buildRoute(
                                    effect.service
                                )
                            )
                        }
                    }
                    // Runs after every verdict, whichever branch above was taken, including
                    // `Initial`.
                    navigateToStart()
                },
            )
        }

        composable(route = CustomerServiceRoute.SubmissionSuccessRoute.route,
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                }
            ),
            enterTransition = { fadeIn(tween(700)) },
            exitTransition = { fadeOut(tween(700)) }
        ) {
            // Back closes the whole activity instead of returning into the completed flow.
            BackHandler {
                activity.finish()
            }
            SubmissionSuccessScreen(
                onError,
                { effect ->
                    when (effect) {
                        is SubmissionSuccessContract.ViewEffect.Navigation.NavigateBackToHome -> {
                            // Going back to home here also means finishing the activity, not
                            // navigating within the graph.
                            activity.finish()
                        }

                        is SubmissionSuccessContract.ViewEffect.Navigation.NavigateToDashboard -> {
                            navController.navigate(CustomerServiceRoute.DashboardRoute.route) {
                                // Keeps Home and clears everything above it: Home, CustomerInput,
                                // Liveness, SubmissionSuccess becomes Home, Dashboard.
                                popUpTo(CustomerServiceRoute.HomeRoute.route)
                            }

                        }
                    }
                },
            )
        }

        // The failure destination fades in and out over 700 ms, the same as the success screen.
        composable(route = CustomerServiceRoute.ZalviViaRoute.route,
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                }
            ),
            enterTransition = { fadeIn(tween(700)) },
            exitTransition = { fadeOut(tween(700)) }
        ) {
            // Back here behaves the same as the screen's `NavigateHome` effect: both finish the
            // activity.
            BackHandler {
                activity.finish()
            }
            ZalviViaScreen(
                onError, { effect ->
                    when (effect) {
                        is ZalviViaContract.SideEffect.Navigation.NavigateHome -> {
                            activity.finish()
                        }
                    }
                }
            )
        }

        // This destination takes no arguments. It is reached from home's `ToServiceList` effect
        // and from the success screen.
        composable(
            CustomerServiceRoute.DashboardRoute.route,
        ) {
            DashboardScreen(
                onError,
                { effect ->
                    when (effect) {
                        // `Back` and `Close` are objects compared by equality. `Back` pops one
                        // entry, and `Close` opens the drawer.
                        ServiceHistoryContract.SummaryEffect.Navigation.Back -> {
                            navController.popBackStack()
                        }

                        ServiceHistoryContract.SummaryEffect.Navigation.Close -> {
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }
                    }
                }
            )
        }
    }
}

// Points the Flutter route switcher back to its root route
private fun navigateToStart() {
    // Registers the fixed path "/" with the route-switcher API together with an empty callback, so
    // the call has no effect in this file beyond that registration.
    FlutterEngineManager.getRouteSwitcherApi().setNavigationHandler("/") {
    }
}
