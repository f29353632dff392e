/*
 * Builds the navigation host for the savings section as a graph routed as savings, starting at the
 * savings route. Every screen change slides over 500 ms: forward navigation moves content to the
 * left and back navigation to the right. The caller-supplied subGraph is added first, then the
 * savings graph and the internal web browser graph, which both receive the same activity,
 * controller, drawer, scope, drawer-gesture callback and error handler.
 */
package savings.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.di.providers2.internalWebBrowserGraph
import app.error2.ApiException
import kotlinx.coroutines.CoroutineScope

@Composable
fun SavingsNavigation(
    activity: Activity,
    navController: NavHostController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    onDrawerGestureChange: (Boolean) -> Unit,
    subGraph: NavGraphBuilder.() -> Unit,
    onError: (ApiException) -> Unit
) {
    // route names this host's graph, so other graphs can navigate to the whole savings section by
    // the savings string.
    NavHost(
        navController = navController,
        startDestination = Route.SavingsRoute.route,
        route = "savings",
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(500)
            )
        },
        exitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Left,
                animationSpec = tween(500)
            )
        },
        popEnterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(500)
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Right,
                animationSpec = tween(500)
            )
        }
    ) {
        // subGraph lets the caller add destinations to this host before the built-in savings
        // graphs.
        subGraph()
        savingsGraph(
            activity,
            navController,
            drawerState,
            coroutineScope,
            onDrawerGestureChange,
            onError
        )
        internalWebBrowserGraph(
            activity,
            navController,
            drawerState,
            coroutineScope,
            onDrawerGestureChange,
            onError
        )
    }
}
