/*
 * Builds a nested navigation flow that starts on a status screen and, depending on the status
 * screen's effect, goes either to a home screen or to an already-submitted sheet. From home the
 * user moves to a submission screen, then to a success sheet; a further sheet can be opened from
 * submission. Each screen reports navigation effects through a callback, and this graph turns each
 * effect into a controller call, a drawer close, a sheet hide or finishing the activity. All
 * destinations share the activity, controller, drawer, sheet states and coroutine scope, and
 * errors from screens that accept one go to the same onError handler.
 */
package app.str.navigation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState as BottomSheetState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.jalnenor.model.TransactionRecord
import app.common.GsonHelper
import app.di.screen.StatusContract
import app.di.screen.StatusScreen
import app.error2.ApiException
import app.reporting.submission.SubmissionContract
import app.reporting.submission.SubmissionScreen as submissionScreen
import app.reporting.submitted.SubmittedScreen
import app.reporting.submitted.SubmittedState
import app.shared.util.hide
import app.ui.home2.AllegationReporting
import app.ui.home2.HomeScreen
import app.viewmodel.di.ZalviViaContract
import app.viewmodel.di.ZalviViaScreen
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reporting.success.CustomerInputContract as SubmissionSuccessContract
import reporting.success.SubmissionSuccessScreen

/**
 * Extension on NavGraphBuilder, so it must be called inside a NavHost builder; the bottomSheet
 * destinations also need a host wired to Accompanist's bottom sheet navigator.
 */
@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalMaterialApi::class)
fun NavGraphBuilder.strGraph(
    activity: Activity,
    navController: NavController,
    drawerState: DrawerState,
    bottomSheetState: BottomSheetState,
    coroutineScope: CoroutineScope,
    transactionInfo: TransactionRecord,
    onError: (ApiException) -> Unit
) {

    // Navigating to the root route opens the status destination first, because it is the start
    // destination.
    navigation(
        route = StrRoute.StrRootRoute.route,
        startDestination = StrRoute.ReportStatusRoute.route
    ) {
        composable(
            route = StrRoute.ReportStatusRoute.route,
            arguments = listOf(
                navArgument("transaction") {
                    type = NavType.StringType
                    // The start destination is entered without path arguments, so this default
                    // serialises the transactionInfo given to strGraph as JSON to supply the
                    // transaction argument.
                    defaultValue = GsonHelper.toJson2(transactionInfo, TransactionRecord::class.java)
                }
            ),
            exitTransition = { fadeOut(animationSpec = tween(500)) }
        ) {
            StatusScreen(onError) { effect ->
                when (effect) {
                    is StatusContract.Effect.Navigation.ToHome -> {
                        // Reset the window colours before leaving the status screen
                        val window = activity.window
                        val decorView = window.decorView
                        decorView.setBackgroundColor(Color.White.toArgb())
                        window.navigationBarColor = Color.Black.toArgb()
                        // Inclusive popUpTo removes the status screen from the back stack, so
                        // leaving home cannot return to it; the path carries the effect's
                        // transaction.
                        navController.navigate(StrRoute.HomeRoute.toPath(effect.transactionInfo)) {
                            popUpTo(StrRoute.ReportStatusRoute.route) { inclusive = true }
                        }
                    }

                    is StatusContract.Effect.Navigation.Dismiss -> {
                        // The status screen is popped here too, so the already-submitted sheet
                        // opens with nothing from this flow beneath it.
                        navController.navigate(StrRoute.AlreadySubmittedRoute.route) {
                            popUpTo(StrRoute.ReportStatusRoute.route) { inclusive = true }
                        }
                    }

                    else -> Unit
                }
            }
        }

        composable(
            route = StrRoute.HomeRoute.route,
            arguments = listOf(
                navArgument("transaction") {
                    // No default is given, so HomeRoute must always be reached through toPath with
                    // a transaction filled in.
                    type = NavType.StringType
                },
            ),
            enterTransition = { fadeIn(animationSpec = tween(1000)) },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            }
        ) {
            // Home is the bottom of the flow once status is popped, so system back closes the
            // whole activity instead of popping.
            BackHandler(enabled = true) {
                activity.finish()
            }
            HomeScreen(onError) { effect ->
                when (effect) {
                    is AllegationReporting.ReportEffect.Navigation.Back -> {
                        activity.finish()
                    }

                    is AllegationReporting.ReportEffect.Navigation.Close -> {
                        // drawerState.close is a suspend call, so it runs in the shared scope
                        // rather than in the callback.
                        coroutineScope.launch {
                            drawerState.close()
                        }
                    }

                    is AllegationReporting.ReportEffect.Navigation.ToFinalReport -> {
                        navController.navigate(StrRoute.SubmitReportRoute.toPath(effect.transactionReporting)){
                            // launchSingleTop stops a second submit screen being stacked when the
                            // effect fires again while that screen is already on top.
                            launchSingleTop = true
                        }
                    }
                }
            }
        }

        composable(
            route = StrRoute.SubmitReportRoute.route,
            arguments = listOf(
                navArgument("transaction_reporting") {
                    type = NavType.StringType
                }
            )
        ) {
            submissionScreen(onError) { effect ->
                when (effect) {
                    is SubmissionContract.Effect.Navigation.Idle -> navController.popBackStack()
                    is SubmissionContract.Effect.Navigation.Dismissed -> {
                        coroutineScope.launch {
                            drawerState.close()
                        }
                    }

                    is SubmissionContract.Effect.Navigation.Closed -> navController.navigate(StrRoute.ZalviViaRoute.route)

                    is SubmissionContract.Effect.Navigation.ToSuccess -> navController.navigate(
                        StrRoute.SubmissionSuccessRoute.toPath(
                            effect.referenceId
                        )
                    )

                    else -> Unit
                }
            }
        }

        bottomSheet(
            route = StrRoute.SubmissionSuccessRoute.route,
            arguments = listOf(
                navArgument("reference_id") {
                    type = NavType.StringType
                }
            )
        ) {
            // Back on the success sheet finishes the activity directly, whereas the Home effect
            // below hands the finish call to the sheet's hide helper.
            BackHandler {
                activity.finish()
            }
            SubmissionSuccessScreen(onError) { effect ->
                when (effect) {
                    SubmissionSuccessContract.Effect.Navigation.Home -> {
                        coroutineScope.launch {
                            // activity::finish is passed to hide as a callback instead of being
                            // called here.
                            bottomSheetState.hide(activity::finish)
                        }
                    }

                    else -> Unit
                }
            }
        }

        // This sheet takes no arguments and is reached only from the status screen's Dismiss
        // effect.
        bottomSheet(route = StrRoute.AlreadySubmittedRoute.route) {
            // Back and the NavigateHome effect take the same path, both handing activity.finish to
            // the sheet's hide helper.
            BackHandler {
                coroutineScope.launch {
                    bottomSheetState.hide { activity.finish() }
                }
            }
            SubmittedScreen { effect ->
                when (effect) {
                    SubmittedState.SubmittedEffect.NavigationEffect.NavigateHome -> {
                        coroutineScope.launch {
                            bottomSheetState.hide { activity.finish() }
                        }
                    }
                }
            }
        }

        // Opened only from the submission screen's Closed effect.
        bottomSheet(route = StrRoute.ZalviViaRoute.route) {
            ZalviViaScreen(onError) { effect ->
                when (effect) {
                    ZalviViaContract.ZalviViaEffect.NavigationRequest.NavigateBack -> {
                        // Popping removes just this sheet, leaving the submission screen visible
                        // again.
                        navController.popBackStack()
                    }

                    else -> Unit
                }
            }
        }
    }
}
