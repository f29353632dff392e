/*
 * Registers a nested navigation graph for statement downloads with three destinations: history,
 * request and success. All three get one view model scoped to the graph's route and pass data
 * through its string-keyed request and response maps. History stores the statement type, remaining
 * request count and metadata before it opens the request screen. The request screen then adds the
 * request time and date range before it opens the success screen. Each later screen reads those
 * keys with hard casts, so the screens must be reached in that order.
 */
package statement.download.navgraph

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.material.DrawerState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.prinonia.businessapp.statement.domain.enums.StatementType
import app.statement2.DownloadMetadata
import app.error2.ApiException
import app.model.Downloadable
import app.download.history.DownloadHistoryScreen
import app.download.history.StatementContract.StatementEffect
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import download.request.ui.DownloadContract.DownloadEffect
import download.request.ui.DownloadRequestScreen
import resources.R
import app.shared.ui.sharedViewModel
import app.statement.download.DownloadSuccessScreen

private const val STATEMENT_DOWNLOAD_ROUTE = "statement_download"

/**
 * Must be called inside a NavHost builder; drawer opening runs on the given scope, and errors and
 * file downloads are passed back to the caller.
 */
fun NavGraphBuilder.statementDownloadNavGraph(
    activity: Activity,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    drawerState: DrawerState,
    onDrawerGestureChange: (Boolean) -> Unit,
    onDownloadFile: (Downloadable) -> Unit,
    onError: (ApiException) -> Unit,
) {
    navigation(
        route = StatementRoutes.Graph.route(),
        startDestination = StatementRoutes.History.route(),
    ) {
        composable(route = StatementRoutes.History.route()) {
            // Passing the Graph route as parent ties this view model to the graph's back stack
            // entry, so every destination below gets the same instance while the graph stays on
            // the stack.
            val sharedViewModel = it.sharedViewModel(
                navController = navController,
                parentRoute = StatementRoutes.Graph.route()
            )

            DownloadHistoryScreen(
                onDrawerGestureChange = onDrawerGestureChange,
                onDownloadFile = onDownloadFile,
                onError = onError,
                onNavigationRequested = { navEffect ->
                    when (navEffect) {
                        is StatementEffect.Navigation.NavigateUp -> {
                            // popBackStack returns false when there is nothing to pop, so when
                            // history is the last entry the activity is finished instead of
                            // leaving an empty host.
                            if (navController.popBackStack()
                                    .not()
                            ) activity.finish()
                        }

                        is StatementEffect.Navigation.OpenDrawer -> {
                            // DrawerState.open is a suspend function, so it is launched on the
                            // supplied scope rather than run from the callback.
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        is StatementEffect.Navigation.ToStatementRequest -> {
                            // These key strings must match the ones the request and success
                            // destinations read; a mismatched key gives null and makes their casts
                            // throw.
                            sharedViewModel.addResponses(
                                mapOf(
                                    "remaining_statement_request" to navEffect.remainingRequest,
                                    "selected_type_metadata" to navEffect.metadata
                                )
                            )
                            sharedViewModel.addRequests(
                                mapOf("statement_type" to navEffect.type)
                            )

                            // Navigation happens after both maps are written, so the request
                            // destination finds the values on its first composition.
                            navController.navigate(
                                route = StatementRoutes.Request.route()
                            )
                        }
                    }
                },
            )
        }

        composable(route = StatementRoutes.Request.route()) {
            val sharedViewModel = it.sharedViewModel(
                navController = navController,
                parentRoute = StatementRoutes.Graph.route()
            )

            // collectAsState makes this destination recompose whenever the shared state changes.
            val state by sharedViewModel.state.collectAsState()

            // These casts require the history destination to have stored all three keys; a missing
            // key or a value of another type throws here.
            val statementType = state.requestMap()["statement_type"] as StatementType
            val remainingStatementRequest = state.responseMap()["remaining_statement_request"] as Int
            val metadata = state.responseMap()["selected_type_metadata"] as DownloadMetadata

            DownloadRequestScreen(
                statementType = statementType,
                remainingRequest = remainingStatementRequest,
                metadata = metadata,
                onError = onError,
                onNavigationRequested = { navEffect ->
                    when (navEffect) {
                        is DownloadEffect.NavigationEffect.NavigateUp -> {
                            // Returns to history; the result of the pop is ignored here, unlike in
                            // the history destination.
                            navController.popBackStack()
                        }

                        is DownloadEffect.NavigationEffect.OpenDrawer -> {
                            coroutineScope.launch {
                                drawerState.open()
                            }
                        }

                        is DownloadEffect.NavigationEffect.ToSuccessPage -> {
                            // The success destination reads the request time from the response map
                            // and the date range from the request map, so each must stay in its
                            // own map.
                            sharedViewModel.addResponses(mapOf("download_request_time" to navEffect.requestTime))
                            sharedViewModel.addRequests(mapOf("download_request_date_range" to navEffect.dateRange))

                            navController.navigate(
                                route = StatementRoutes.Success.route()
                            )
                        }
                    }
                }
            )
        }

        composable(route = StatementRoutes.Success.route()) {
            val sharedViewModel = it.sharedViewModel(
                navController = navController,
                parentRoute = StatementRoutes.Graph.route()
            )

            // Back press returns to the history screen and clears the stack above it
            BackHandler {
                navController.navigate(
                    route = StatementRoutes.History.route()
                ) {
                    // Because inclusive is true, the old history entry is popped as well, so the
                    // stack keeps exactly one history entry after navigate adds the new one.
                    popUpTo(StatementRoutes.History.route()) {
                        inclusive = true
                    }
                }
            }

            val state by sharedViewModel.state.collectAsState()

            DownloadSuccessScreen(
                statementType = when (val statementType =
                    state.requestMap()["statement_type"] as StatementType) {
                    StatementType.DETAILED_STATEMENT -> {
                        stringResource(R.string.statement_detailed_title)
                    }

                    StatementType.SUMMARY_STATEMENT -> {
                        stringResource(R.string.statement_summary_title)
                    }
                },
                requestTime = state.responseMap()["download_request_time"] as Date,
                dateRange = state.requestMap()["download_request_date_range"] as String,
                onNavigateBackToHistory = {
                    navController.navigate(
                        route = StatementRoutes.History.route()
                    ) {
                        // Uses the same popUpTo as the back handler, so the button and the back
                        // press both leave a single history entry.
                        popUpTo(StatementRoutes.History.route()) {
                            inclusive = true
                        }
                    }
                }
            )
        }
    }
}
