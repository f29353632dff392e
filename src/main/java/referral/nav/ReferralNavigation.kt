/*
 * Builds the top-level referral navigation host: a modal bottom-sheet layout that wraps a NavHost,
 * so sheet destinations appear as sheets. The host starts at the referral root graph and gives
 * every transition a horizontal slide. It adds the caller's own graph before the referral graph.
 * The drawer state, sheet state, coroutine scope and error handler go unchanged to
 * referralNavGraph, which uses them in its navigation callbacks.
 */
package referral.nav

import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.NavHostController
import app.error2.ApiException
import app.ui.theme.ColorPalette
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.DrawerState

@ExperimentalMaterialNavigationApi
@Composable
fun ReferralNavigation(
    activity: Activity,
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    drawerState: DrawerState,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    subGraph: NavGraphBuilder.() -> Unit,
    onError: (ApiException) -> Unit
) {
    // This layout draws sheet destinations through bottomSheetNavigator, which must be the
    // navigator the navController was created with for those sheets to appear.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = Color.White,
        sheetContentColor = ColorPalette.contentColor
    ) {
        NavHost(
            navController,
            startDestination = ReferralRoute.Root.route,
            route = "referral",
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left, tween(500)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left, tween(500)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right, tween(500)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right, tween(500)
                )
            },
        ) {
            // The caller's destinations are added first, so an app can place its own screens in
            // the same host alongside the referral graph.
            subGraph()
            referralNavGraph(
                activity, navController, drawerState, bottomSheetState, coroutineScope, onError
            )
        }
    }

}
