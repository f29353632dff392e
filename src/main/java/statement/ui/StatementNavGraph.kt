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
import com.google.accompanist.navigation.material.bottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t3.w1_2

private const val statementRoute = "statement"

fun NavGraphBuilder.statementNavGraph(
    navController: NavHostController,
    drawerState: w1_2,
    coroutineScope: CoroutineScope,
    onError: (ApiException) -> Unit,
    onDrawerGestureChange: (Boolean) -> Unit,
    navigateToFeature: (EventRequest) -> Unit,
    onCaptureUI: (
        content: @Composable () -> Unit,
        onSuccess: (Result<Unit>) -> Unit,
    ) -> Unit,
) {

    // Root is the graph's own route and Home is its start destination, so navigating to Root lands
    // on Home.
    val rootRoute = StatementRoute.Root.route
    val homeRoute = StatementRoute.Home.route


    this.navigation(
        startDestination = homeRoute,
        route = rootRoute
    ) {
        composable(route = homeRoute) {
            StatementHomeScreen(
                onError = onError,
                onNavigationEffect = { navigationEffect ->
                    when (navigationEffect) {
                        is StatementEffect.NavigateEffect.OpenDrawerEffect -> {
                            // OpenDrawerEffect is handled on the passed-in scope, not through
                            // navController.
                            coroutineScope.launch {
                                drawerState.n()
                            }
                        }

                        is StatementEffect.NavigateEffect.ToTransactionDetailsEffect -> {
                            navController.navigate(
                                route = StatementRoute.Details.buildRoute(
                                    details = navigationEffect.detailsAlias,
                                    action = navigationEffect.actionAlias
                                )
                            ) {
                                m(true)
                            }
                        }

                        is StatementEffect.NavigateEffect.ToStatementDownloadEffect -> {
                            // Statement download is outside this graph and is reached by
                            // destination name through navigateToFeature.
                            navigateToFeature(EventRequest(Destination.StatementDownload.name))
                        }
                    }
                }
            )
        }
        // The argument names must match the placeholders in StatementRoute.Details.route. Both
        // carry URL-encoded JSON strings built by buildRoute.
        bottomSheet(
            route = StatementRoute.Details.route,
            arguments = listOf(
                navArgument("transaction-details") {
                    type = NavType.StringType

                },
                navArgument("transaction_action") {
                    type = NavType.StringType
                }
            ),
        ) { backStackEntry ->
            DisposableEffect(Unit) {
                onDrawerGestureChange(false)

                onDispose {
                    onDrawerGestureChange(true)
                }
            }

            TransactionDetailsScreen(
                onError = onError,
                onCaptureUI = onCaptureUI, onNavigationEffect = { navigationEffect ->
                    when (navigationEffect) {
                        is TransactionDetailsContract.Effect.Navigation.NavigateBack -> {
                            navController.w0()
                        }

                        is TransactionDetailsContract.Effect.Navigation.ToReport -> {
                            navController.w0()
                            // The report destination receives reportValue under the key
                            // "transaction_info".
                            navigateToFeature(
                                EventRequest(
                                    destination = Destination.STR.name,
                                    data = mapOf(
                                        "transaction_info" to navigationEffect.reportValue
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
