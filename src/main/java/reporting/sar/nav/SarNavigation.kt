/*
 * Hosts the sar navigation graph inside a modal bottom sheet layout tied to the given
 * BottomSheetNavigator, so bottom-sheet destinations in the graph open as sheets over the screen.
 * The host starts at SarRootRoute ("sar/") under the graph route "sar". Forward navigation slides
 * content left and back navigation slides it right, each over 500 ms. The caller's subGraph is
 * registered first, and then sarGraph receives the activity, the controller, the drawer and sheet
 * states, the scope and the error callback.
 */
package reporting.sar.nav

import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import app.error2.ApiException
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import app.ui.theme.ColorPalette

/**
 * The material navigation API is experimental, so callers must also opt in with this annotation.
 */
@ExperimentalMaterialNavigationApi
@Composable
fun SarNavigation(
    activity: Activity,
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    drawerState: DrawerState,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    subGraph: NavGraphBuilder.() -> Unit,
    onError: (ApiException) -> Unit
) {
    // Sheets get 16 dp rounded top corners on a white background, with content colored from
    // ColorPalette.
    ModalBottomSheetLayout(
        bottomSheetNavigator,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        sheetBackgroundColor = Color.White,
        sheetContentColor = ColorPalette.contentColor
    ) {
        // Push and pop use opposite slide directions, so going back visually reverses the forward
        // motion.
        NavHost(
            navController,
            startDestination = SarRoute.SarRootRoute.route,
            route = "sar",
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(500)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    tween(500)
                )
            }
        ) {
            // The caller's destinations are added to the same builder before the sar destinations,
            // so both share the "sar" graph.
            subGraph()
            // Receives the same controller, drawer state, sheet state and scope as the host, so
            // sar screens drive the same back stack and sheet.
            sarGraph(
                activity,
                navController,
                drawerState,
                bottomSheetState,
                coroutineScope,
                onError
            )
        }
    }
}
