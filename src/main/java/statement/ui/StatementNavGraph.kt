/*
 * Registers the statement feature's nested navigation graph: a home screen as the start
 * destination and a transaction details bottom sheet. Each navigation effect from the home screen
 * takes one of three paths. It opens the drawer through the supplied coroutine scope, navigates to
 * the details route with serialized arguments, or hands off to another feature through
 * navigateToFeature. While the details sheet is in composition it turns drawer gestures off, and
 * it turns them back on when it leaves. The sheet's effects pop it off the back stack and, for a
 * report, forward the report data to another feature.
 */
package statement.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.common.Destination
import app.error2.ApiException
import app.model.EventRequest
import app.result.Result
import app.statement.details.TransactionDetailsContract
import app.statement.details.TransactionDetailsScreen
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.DrawerState
import statement.ui.StatementHomeContract.StatementEffect

private const val statementRoute = "statement"

@ExperimentalMaterialNavigationApi
fun NavGraphBuilder.statementNavGraph(
    navController: NavHostController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    onError: (ApiException) -> Unit,
    onDrawerGestureChange: (Boolean) -> Unit,
    navigateToFeature: (EventRequest) -> Unit,
    onCaptureUI: (
        content: @Composable () -> Unit,
        onSuccess: (Result<Unit>) -> Unit,
    ) -> Unit,
) {

    val rootRoute = StatementRoute.Root.route
    val homeRoute = StatementRoute.Home.route


    // Because startDestination is homeRoute, navigating to rootRoute opens the home screen first.
    this.navigation(
        startDestination = homeRoute,
        route = rootRoute
    ) {
        composable(route = homeRoute) {
            StatementHomeScreen(
                onError = onError,
                onNavigationEffect = { navigationEffect ->
                    when (navigationEffect) {
                        is StatementEffect.NavigateEffect.OpenDrawer -> {
                            // DrawerState.open is a suspend function, so it runs in the caller's
                            // scope rather than directly in the effect callback.
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        is StatementEffect.NavigateEffect.ToTransactionDetails -> {
                            navController.navigate(
                                route = StatementRoute.Details.buildRoute(
                                    details = navigationEffect.details,
                                    action = navigationEffect.action
                                )
                            ) {
                                // If the details destination is already on top, this reuses it
                                // instead of stacking a second sheet.
                                launchSingleTop = true
                            }
                        }

                        is StatementEffect.NavigateEffect.ToStatementDownload -> {
                            // The destination is identified by the enum constant's name, not by a
                            // route string from this graph.
                            navigateToFeature(EventRequest(Destination.StatementDownload.name))
                        }
                    }
                }
            )
        }
        // The argument names declared here must match the placeholders in
        // StatementRoute.Details.route, or the values will not be bound.
        bottomSheet(
            route = StatementRoute.Details.route,
            arguments = listOf(
                navArgument("transaction-details") {
                    // Each argument arrives as a plain string holding the URL-encoded JSON that
                    // buildRoute produced.
                    type = NavType.StringType

                },
                navArgument("transaction_action") {
                    type = NavType.StringType
                }
            ),
        ) { backStackEntry ->
            DisposableEffect(Unit) {
                // Keyed on Unit, this runs once when the sheet enters composition, so drawer
                // swipes are off while it is shown.
                onDrawerGestureChange(false)

                onDispose {
                    // Gestures come back when the sheet leaves composition, whether it is closed
                    // by popBackStack or by a system back press.
                    onDrawerGestureChange(true)
                }
            }

            TransactionDetailsScreen(
                onError = onError,
                onCaptureUI = onCaptureUI, onNavigationRequested = { navigationEffect ->
                    when (navigationEffect) {
                        is TransactionDetailsContract.Effect.Navigation.NavigateBack -> {
                            navController.popBackStack()
                        }

                        is TransactionDetailsContract.Effect.Navigation.ToReport -> {
                            // The sheet is popped before the other feature opens, so it is no
                            // longer on the back stack when the user returns.
                            navController.popBackStack()
                            navigateToFeature(
                                EventRequest(
                                    route = Destination.STR.name,
                                    data = mapOf(
                                        "transaction_info" to navigationEffect.report
                                    )
                                )
                            )
                        }
                    }
                }
            )
        }
    }
}
