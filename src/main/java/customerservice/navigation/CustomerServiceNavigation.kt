/*
 * Hosts the customer-service navigation graph inside a modal bottom-sheet layout. Destinations
 * registered through the given BottomSheetNavigator appear as sheets, and the rest fill the
 * screen. The composable holds no state of its own. The caller owns the nav controller, drawer and
 * sheet states and the coroutine scope, and passes them in. It forwards them unchanged, together
 * with the error and drawer-gesture callbacks, to customerServiceGraph. The caller's own subGraph
 * destinations are registered in the same NavHost, so one navController can reach both sets of
 * screens.
 */
package customerservice.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.shared.util.disableMultiTouch
import app.ui.theme.ColorPalette
import app.error2.ApiException
import app.flutter.bridge.FlutterViewEngine
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialNavigationApi
@Composable
fun CustomerServiceNavigation(
    activity: Activity,
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    drawerState: DrawerState,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    onFlutterEngineStart: () -> FlutterViewEngine,
    onStateChanged: (Boolean) -> Unit = EmptyBooleanCallback,
    subGraph: NavGraphBuilder.() -> Unit,
    onError: (ApiException) -> Unit
) {

    // The layout wraps the whole NavHost so sheet destinations draw above any screen.
    // RoundedCornerShape(16.dp, 16.dp) rounds only the top-start and top-end corners by 16dp and
    // leaves the bottom corners square.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = RoundedCornerShape(16.dp, 16.dp),
        sheetBackgroundColor = Color.White,
        sheetContentColor = Color.Black
    ) {

        // The graph is registered under the route "customer-service" and opens at RootRoute
        // ("customer-service/"). Forward navigation slides the new screen in and the old one out
        // toward the left. Back navigation (pop) reverses both to the right. Each slide runs over
        // a 500 ms tween.
        NavHost(
            modifier = Modifier.disableMultiTouch(),
            navController = navController,
            startDestination = CustomerServiceRoute.RootRoute.route,
            route = "customer-service",
            enterTransition = { slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(500)) },
            exitTransition = { slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(500)) },
            popEnterTransition = { slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(500)) },
            popExitTransition = { slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(500)) },
        ) {
            // The caller's destinations are added first, in the same graph builder as the
            // customer-service ones.
            subGraph()
            // onFlutterEngineStart is passed as a function and not invoked here, so engine
            // creation happens only when the graph calls it. onStateChanged defaults to
            // EmptyBooleanCallback, which discards every value.
            customerServiceGraph(
                activity = activity,
                navController = navController,
                drawerState = drawerState,
                coroutineScope = coroutineScope,
                bottomSheetState = bottomSheetState,
                flutterViewEngine = onFlutterEngineStart,
                onDrawerGestureChange = onStateChanged,
                onError = onError
            )
        }

    }
}
