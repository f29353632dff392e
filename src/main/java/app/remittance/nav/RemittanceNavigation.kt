/*
 * Hosts the remittance flow's navigation: a modal bottom sheet layout wraps an animated nav host
 * whose graph, routed as "remittance", starts at RemittanceRoute.RootRoute. Four builders fill the
 * host's graph: the caller's subGraph, then the remittance, partner-registration and internal web
 * browser graphs. Each builder receives whichever of the shared controller, drawer state,
 * coroutine scope and error callback it needs. Forward navigation slides screens toward the start
 * edge and back navigation toward the end edge, each over 500 ms.
 */
package app.remittance.nav

import androidx.compose.animation.ExperimentalAnimationApi
import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.di.providers2.internalWebBrowserGraph
import app.error2.ApiException
import app.remittance.partners.registerPartnersGraph
import app.ui.theme.ColorPalette
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalAnimationApi::class)
@ExperimentalMaterialNavigationApi
@ExperimentalMaterialApi
@Composable
fun RemittanceNavigation(
    activity: Activity,
    navController: NavHostController,
    bottomSheetState: ModalBottomSheetState,
    bottomSheetNavigator: BottomSheetNavigator,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    drawerGestureEnabled: Boolean,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    subGraph: NavGraphBuilder.() -> Unit,
    onNavigateUp: () -> Unit,
) {
    // Bottom-sheet destinations registered by the graphs below are drawn in this layout, so
    // bottomSheetNavigator has to be the same navigator that navController was created with. The
    // sheet gets 16 dp rounded top corners and a transparent background.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = ColorPalette.Primary
    ) {
        // startDestination must match a route that one of the four builders inside registers.
        // Pushing slides the new screen in and the old one out toward the start edge. Popping
        // reverses the direction toward the end edge.
        AnimatedNavHost(
            navController = navController,
            startDestination = RemittanceRoute.RootRoute.route,
            route = "remittance",
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(500)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(500)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.End,
                    animationSpec = tween(500)
                )
            } ,
            popExitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.End,
                    animationSpec = tween(500)
                )
            }
        ) {
            // subGraph runs with this host's builder as its receiver, so the caller's destinations
            // land in the same "remittance" graph ahead of the built-in ones.
            subGraph.invoke(this)
            // Only the remittance graph receives bottomSheetState, drawerGestureEnabled and
            // onNavigateUp. The other two graphs get the shared controller, drawer state, scope
            // and error callback.
            remittanceGraph(activity, navController, bottomSheetState, drawerState, coroutineScope, drawerGestureEnabled, onDrawerGestureChange, onError, onNavigateUp)
            registerPartnersGraph(activity, navController, drawerState, coroutineScope, onError)
            internalWebBrowserGraph(activity, navController, drawerState, coroutineScope, onDrawerGestureChange, onError)
        }
    }
}
