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
import complaint.ComplaintContract
import complaint.ComplaintScreen
import contactus.ContactUsContract
import contactus.ContactUsScreen
import customerinput.CustomerInputContract
import app.screen.CustomerInputScreen
import dashboard.DashboardContract
import dashboard.DashboardScreen
import app.error2.ApiException
import facescan.FaceScanningInstructionsContract
import app.facescan.FaceScanningInstructionsScreen
import app.flutter.bridge.FlutterEngineManager
import app.flutter.bridge.FlutterViewEngine
import home.HomeContract
import app.ui.home.HomeScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import liveness.LivelinessCheckContract
import app.liveliness.LivelinessCheckScreen
import srninput.SrnInputContract
import app.srn.ui.SrnInputScreen
import app.inject.ZalviViaContract
import app.inject.ZalviViaScreen
import uploaddocument.UploadCustomerDocumentsContract
import uploaddocument.UploadCustomerDocumentsScreen

/**
 * Adds the customer-service screens as one nested graph. Each route's navArgument names must match
 * the placeholders in its route string, or the argument is not found when the screen opens.
 */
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
    val rootRoute = CustomerServiceRoute.RootRoute.getRoute()
    val homeRoute = CustomerServiceRoute.HomeRoute.getRoute()

    // Home is the start destination, so it is the lowest entry of this graph on the back stack.
    // The Complaint and Dashboard routes pop up to it.
    navigation(route = rootRoute, startDestination = homeRoute) {
        composable(
            route = homeRoute
        ) {
            HomeScreen(
                onError,
                { effect ->
                    when (effect) {
                        is HomeContract.Effect.Navigation.Back -> {
                            // popBackStack returns false when there is nothing left to pop. The
                            // activity is then finished so Back still leaves the app.
                            if (!navController.popBackStack()) activity.finish()
                        }

                        is HomeContract.Effect.Navigation.OpenDrawer -> {
                            coroutineScope.launch {
                                drawerState.n()
                            }
                        }

                        is HomeContract.Effect.Navigation.CustomerInput -> {
                            navController.navigate(
                                CustomerServiceRoute.CustomerInputRoute.createRoute(
                                    effect.service
                                )
                            )
                        }

                        is HomeContract.Effect.Navigation.Dashboard -> {
                            navController.navigate(CustomerServiceRoute.DashboardRoute.getRoute())
                        }
                    }
                },
            )
        }

        // Several later routes pop up to this one without inclusive, so it stays on the back stack
        // as the place their Back returns to.
        composable(route = CustomerServiceRoute.CustomerInputRoute.getRoute(),
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                }
            )) {
            CustomerInputScreen(
                { onError(it) },
                { effect ->
                    when (effect) {
                        is CustomerInputContract.Effect.Navigation.OpenDrawer -> {
                            coroutineScope.launch {
                                drawerState.n()
                            }
                        }

                        is CustomerInputContract.Effect.Navigation.Back -> {
                            navController.popBackStack()
                        }

                        is CustomerInputContract.Effect.Navigation.SrnInput -> {
                            navController.navigate(
                                CustomerServiceRoute.SrnInputRoute.createRoute(
                                    effect.service, effect.srnCountdownTime
                                )
                            )
                        }
                    }
                }
            )

        }

        composable(route = CustomerServiceRoute.SrnInputRoute.getRoute(),
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                },
                navArgument("srn_countdown_time") {
                    // IntType means the countdown value in the route must parse as an integer, or
                    // the destination cannot be matched.
                    type = NavType.IntType
                }
            )
        ) {
            SrnInputScreen(
                onError,
                { effect ->
                    when (effect) {
                        is SrnInputContract.Effect.Navigation.Back -> {
                            navController.popBackStack()
                        }

                        is SrnInputContract.Effect.Navigation.OpenDrawer -> {
                            coroutineScope.launch {
                                drawerState.n()
                            }
                        }

                        is SrnInputContract.Effect.Navigation.ZalviVia -> {
                            navController.navigate(
                                CustomerServiceRoute.ZalviViaRoute.createRoute(
                                    effect.service
                                )
                            )
                        }

                        is SrnInputContract.Effect.Navigation.FaceScanningInstructions -> {
                            navController.navigate(
                                CustomerServiceRoute.FaceScanningInstructionsRoute.createRoute(
                                    effect.service, effect.customerMsisdn
                                )
                            ) {
                                // Not inclusive, so everything above CustomerInput is removed and
                                // CustomerInput stays. With SrnInput gone, Back from face scanning
                                // returns to CustomerInput.
                                popUpTo(CustomerServiceRoute.CustomerInputRoute.getRoute())
                            }
                        }
                    }
                },
            )
        }

        bottomSheet(
            route = CustomerServiceRoute.ZalviViaRoute.getRoute(),
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                }
            )
        ) {
            // Back presses are consumed while the sheet is shown
            BackHandler {}
            ZalviViaScreen(
                { exception -> onError(exception) }, { effect ->
                    when (effect) {
                        ZalviViaContract.Effect.Navigation.Close -> {
                            // launch only schedules the coroutine. The popBackStack below runs
                            // straight away and does not wait for it.
                            coroutineScope.launch {
                                bottomSheetState.n()
                            }
                            // false keeps CustomerInput, so the stack ends on it and the sheet and
                            // SrnInput are removed.
                            navController.popBackStack(
                                CustomerServiceRoute.CustomerInputRoute.getRoute(),
                                false
                            )
                        }

                        is ZalviViaContract.Effect.Navigation.UploadDocument -> {
                            navController.navigate(
                                CustomerServiceRoute.UploadDocumentRoute.createRoute(
                                    effect.service
                                )
                            ) {
                                // Drops SrnInput and this sheet, so Back from the upload screen
                                // goes to CustomerInput.
                                popUpTo(CustomerServiceRoute.CustomerInputRoute.getRoute())
                            }
                        }
                    }
                }
            )

        }

        composable(route = CustomerServiceRoute.UploadDocumentRoute.getRoute(),
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                }
            ),
            exitTransition = { fadeOut(tween(700)) }
        ) {
            UploadCustomerDocumentsScreen(
                { onError(it) },
                onDrawerGestureChange,
                { effect ->
                    when (effect) {
                        is UploadCustomerDocumentsContract.Effect.Navigation.Back -> {
                            navController.popBackStack()
                        }

                        is UploadCustomerDocumentsContract.Effect.Navigation.OpenDrawer -> {
                            coroutineScope.launch {
                                drawerState.n()
                            }
                        }

                        is UploadCustomerDocumentsContract.Effect.Navigation.ContactUs -> {
                            navController.navigate(
                                CustomerServiceRoute.ContactUsRoute.createRoute(
                                    effect.service
                                )
                            )
                        }

                        is UploadCustomerDocumentsContract.Effect.Navigation.Complaint -> {
                            navController.navigate(
                                CustomerServiceRoute.ComplaintRoute.createRoute(
                                    effect.service
                                )
                            )
                        }
                    }
                }
            )
        }

        composable(route = CustomerServiceRoute.FaceScanningInstructionsRoute.getRoute(),
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                },
                navArgument("customer_msisdn") {
                    type = NavType.StringType
                }
            )
        ) {
            FaceScanningInstructionsScreen(
                onDrawerGestureChange,
                { onError(it) },
                { effect ->
                    when (effect) {
                        FaceScanningInstructionsContract.Effect.Navigation.OpenDrawer -> {
                            coroutineScope.launch {
                                drawerState.n()
                            }
                        }

                        is FaceScanningInstructionsContract.Effect.Navigation.Back -> {
                            navController.popBackStack()
                        }

                        is FaceScanningInstructionsContract.Effect.Navigation.Liveness -> {
                            navController.navigate(
                                CustomerServiceRoute.LivenessRoute.createRoute(
                                    effect.service, effect.customerMsisdn, effect.showTutorial
                                )
                            ) {
                                // Only one of face scanning and liveness stays above
                                // CustomerInput. Back from liveness skips the instructions screen.
                                popUpTo(CustomerServiceRoute.CustomerInputRoute.getRoute())
                            }
                        }
                    }
                },
            )
        }

        composable(route = CustomerServiceRoute.LivenessRoute.getRoute(),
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
            // Enabled, so Back is always handled here and never pops this route directly.
            // flutterViewEngine is invoked only when Back is pressed.
            BackHandler(true) {
                flutterViewEngine().onBackPressed()
            }
            LivelinessCheckScreen(
                activity,
                flutterViewEngine,
                onDrawerGestureChange,
                onError,
                { effect ->
                    when (effect) {
                        is LivelinessCheckContract.Effect.Navigation.Back -> {
                            navController.popBackStack()
                        }

                        is LivelinessCheckContract.Effect.Navigation.Complaint -> {
                            navController.navigate(
                                CustomerServiceRoute.ComplaintRoute.createRoute(
                                    effect.service
                                )
                            ) {
                                // inclusive removes Home and every entry above it. Complaint then
                                // becomes the only entry of this graph, and its own Back handler
                                // finishes the activity.
                                popUpTo(CustomerServiceRoute.HomeRoute.getRoute()) {
                                    inclusive = true
                                }
                            }
                        }

                        is LivelinessCheckContract.Effect.Navigation.ContactUs -> {
                            navController.navigate(
                                CustomerServiceRoute.ContactUsRoute.createRoute(
                                    effect.service
                                )
                            )
                        }
                    }
                    // Runs after every effect, including Back and ContactUs, because it comes
                    // after the when.
                    navigateToStart()
                },
            )
        }

        composable(route = CustomerServiceRoute.ContactUsRoute.getRoute(),
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                }
            ),
            enterTransition = { fadeIn(tween(700)) },
            exitTransition = { fadeOut(tween(700)) }
        ) {
            // Back finishes the activity instead of popping. This keeps the user from returning
            // into the liveness flow.
            BackHandler {
                activity.finish()
            }
            ContactUsScreen(
                onError,
                { effect ->
                    when (effect) {
                        is ContactUsContract.Effect.Navigation.Exit -> {
                            activity.finish()
                        }

                        is ContactUsContract.Effect.Navigation.Dashboard -> {
                            navController.navigate(CustomerServiceRoute.DashboardRoute.getRoute()) {
                                // Not inclusive, so Home stays under Dashboard and Back from
                                // Dashboard returns to Home.
                                popUpTo(CustomerServiceRoute.HomeRoute.getRoute())
                            }

                        }
                    }
                },
            )
        }

        composable(route = CustomerServiceRoute.ComplaintRoute.getRoute(),
            arguments = listOf(
                navArgument("service") {
                    type = NavType.StringType
                }
            ),
            enterTransition = { fadeIn(tween(700)) },
            exitTransition = { fadeOut(tween(700)) }
        ) {
            // As on ContactUs, Back closes the activity because Home was already removed from the
            // stack.
            BackHandler {
                activity.finish()
            }
            ComplaintScreen(
                onError, { effect ->
                    when (effect) {
                        is ComplaintContract.Effect.Navigation.Exit -> {
                            activity.finish()
                        }
                    }
                }
            )
        }

        composable(
            CustomerServiceRoute.DashboardRoute.getRoute(),
        ) {
            DashboardScreen(
                onError,
                { effect ->
                    when (effect) {
                        DashboardContract.Effect.Navigation.Back -> {
                            navController.popBackStack()
                        }

                        DashboardContract.Effect.Navigation.OpenDrawer -> {
                            coroutineScope.launch {
                                drawerState.n()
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
    // Registers an empty handler for "/", so no action runs when that handler is invoked.
    FlutterEngineManager.getRouteSwitcherApi().setNavigationHandler("/") {
    }
}
