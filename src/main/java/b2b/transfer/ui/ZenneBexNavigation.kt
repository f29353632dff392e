/*
 * Hosts the transfer screens in one NavHost that opens at ZenneBexRoute.RootRoute. The caller's
 * navController drives it, and every screen change plays a 500 ms horizontal slide. The graph has
 * two parts: the caller's own subGraph comes first, then zenneBexGraph. zenneBexGraph is handed
 * the activity, the drawer state, the coroutine scope, the gesture flag and both callbacks. Errors
 * go out through onError, which takes the app.error2.ApiException base, so
 * app.error.api.ApiException instances fit too.
 */
package b2b.transfer.ui

import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import app.error2.ApiException
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope

@Composable
fun ZenneBexNavigation(
    activity: Activity,
    navController: NavHostController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    drawerGestureEnabled: Boolean,
    subGraph: NavGraphBuilder.() -> Unit,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError:(ApiException) -> Unit
){
    // Forward navigation slides content toward the left, so the new screen comes in from the
    // right. Popping the back stack uses Right, which reverses the motion. Each tween(500) runs
    // for 500 milliseconds.
    NavHost(
        navController = navController,
        startDestination = ZenneBexRoute.RootRoute.route,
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
    ){
        // Both parts are added to the same NavGraphBuilder, so routes from the caller and from
        // zenneBexGraph can navigate to each other through this one navController.
        subGraph()

        // drawerGestureEnabled is passed on under the name drawerGestures. The drawer is open to
        // change only through onDrawerGestureChange, which hands the new flag back up to the
        // caller.
        zenneBexGraph(
            activity = activity,
            navController = navController,
            drawerState = drawerState,
            coroutineScope = coroutineScope,
            drawerGestures = drawerGestureEnabled,
            onDrawerGestureChange = onDrawerGestureChange,
            onError = onError
        )
    }
}
