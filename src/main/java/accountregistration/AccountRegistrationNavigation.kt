/*
 * Hosts the account-registration navigation graph in a NavHost bound to the given controller. It
 * starts at the Root route, blocks multi-touch and uses the forward and backward slide transitions
 * for pushes and pops. Its screens come from the caller's subGraph builder and then from
 * accountRegistrationGraph, which gets the activity, drawer, scope and callbacks.
 */
package accountregistration

import android.app.Activity
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.error2.ApiException
import app.flutter.bridge.FlutterViewEngine
import app.shared.util.disableMultiTouch
import kotlinx.coroutines.CoroutineScope

@Composable
fun AccountRegistrationNavigation(
    activity: Activity,
    navController: NavHostController,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    onFlutterEngineStart: () -> FlutterViewEngine,
    onDrawerGestureChange: (Boolean) -> Unit,
    subGraph: NavGraphBuilder.() -> Unit,
    onError: (ApiException) -> Unit
) {
    NavHost(
        navController,
        startDestination = AccountRegistrationRoute.Root.route,
        modifier = Modifier.disableMultiTouch(),
        route = "account-registration",
        enterTransition = EnterTransitionForward,
        exitTransition = ExitTransitionForward,
        popEnterTransition = EnterTransitionBackward,
        popExitTransition = ExitTransitionBackward
    ) {
        // Runs first, so screens supplied by the caller are added to the same graph before the
        // registration screens.
        subGraph()
        // The engine lambda is passed on without being called, so this graph decides when an
        // engine is created.
        accountRegistrationGraph(
            activity = activity,
            navController = navController,
            drawerState = drawerState,
            coroutineScope = coroutineScope,
            flutterViewEngine = onFlutterEngineStart,
            onDrawerGestureChange = onDrawerGestureChange,
            onError = onError
        )
    }
}
