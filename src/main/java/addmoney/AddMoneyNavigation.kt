/*
 * Builds the add-money navigation host. A modal bottom sheet layout wraps a NavHost whose graph is
 * put together from a caller-supplied sub-graph, the add-money graph, the link-account graph and,
 * only when showLorbeVio is true, the lorbeVio graph. All of these graphs share one navController,
 * coroutine scope and set of callbacks, so a destination in one graph can navigate into another.
 * Forward navigation slides content to the left and back navigation slides it to the right, each
 * over 500 ms.
 */
package addmoney

import android.app.Activity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import kotlinx.coroutines.CoroutineScope
import app.ui.theme.ColorPalette
import app.error2.ApiException
import lorbevio.navigation.lorbeVioGraph
import linkaccount.linkAccountGraph
import cashmanagement.R
import androidx.annotation.Keep as g_2

/**
 * Composable entry point for the add-money flow. It renders bottom-sheet destinations through the
 * given bottomSheetNavigator and page destinations through the NavHost, and sends API failures
 * from the nested graphs to onError.
 */
@ExperimentalMaterialNavigationApi
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@g_2
@Composable
fun AddMoneyNavigation(
    activity: Activity,
    navController: NavHostController,
    bottomSheetState: ModalBottomSheetState,
    bottomSheetNavigator: BottomSheetNavigator,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    serviceName: String,
    showLorbeVio: Boolean,
    onDrawerGestureEnabled: Boolean,
    refreshHome: MutableState<Boolean>,
    subGraph: NavGraphBuilder.() -> Unit,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (exception: ApiException) -> Unit,
    onNavigateUp: () -> Unit
) {
    // Resolved once per composition, because stringResource needs a composable context and the
    // graph builders below do not run in one.
    val headerTitle = stringResource(id = R.string.header_title)

    // The sheet has 16 dp rounded top corners and a transparent background, so only what each
    // sheet destination draws itself shows behind its content.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = ColorPalette.sheetContentColor
    ) {
        // The startDestination "addmoney/" must match a route that one of the builders below
        // registers, or the NavHost cannot build its graph.
        NavHost(
            navController = navController,
            startDestination = AddMoneyRoute.Graph.route,
            route = "add",
            enterTransition = {
                slideIntoContainer(
                    animationSpec = tween(500),
                    towards = AnimatedContentTransitionScope.SlideDirection.Left
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    animationSpec = tween(500),
                    towards = AnimatedContentTransitionScope.SlideDirection.Left
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    animationSpec = tween(500),
                    towards = AnimatedContentTransitionScope.SlideDirection.Right
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    animationSpec = tween(500),
                    towards = AnimatedContentTransitionScope.SlideDirection.Right
                )
            }
        ) {
            // Runs first, so the caller's destinations are added before the add-money ones.
            subGraph()
            // Gets the drawer state and the refreshHome flag, plus onNavigateUp for leaving the
            // flow.
            addMoneyGraph(
                activity,
                navController,
                drawerState,
                coroutineScope,
                serviceName,
                showLorbeVio,
                onDrawerGestureEnabled,
                refreshHome,
                onDrawerGestureChange,
                onError,
                onNavigateUp
            )

            // Both nested flows get the add-money root route "addmoney/" as an argument.
            val rootRoute = AddMoneyRoute.Graph.route
            linkAccountGraph(
                rootRoute,
                activity,
                navController,
                bottomSheetState,
                drawerState,
                coroutineScope,
                headerTitle,
                onDrawerGestureChange,
                onError
            )
            // The delink flow is registered only when it is enabled
            if (showLorbeVio) {
                // With showLorbeVio false these routes are absent, and navigating to one
                // throws because the graph has no such destination.
                lorbeVioGraph(
                    rootRoute,
                    navController,
                    bottomSheetState,
                    refreshHome,
                    coroutineScope,
                    onError
                )
            }
        }
    }
}
