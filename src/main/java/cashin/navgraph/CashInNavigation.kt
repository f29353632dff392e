/*
 * Hosts the cash-in flow as a NavHost with route "cashin" and start destination
 * CashInRoute.RootRoute, placed inside a bottom-sheet layout driven by the given
 * BottomSheetNavigator so that destinations registered as sheets open over the screen. Its builder
 * registers the caller's subGraph first, then cashInNavGraph, then recommendationNavGraph, and all
 * of them share the same navController. The activity, drawer state, coroutine scope, gesture flag
 * and callbacks are passed through unchanged. Every transition is a 500 ms horizontal slide.
 */
package cashin.navgraph

import android.app.Activity
import androidx.compose.animation.core.tween
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.error2.ApiException
import app.ui.theme.ColorPalette
import com.google.accompanist.navigation.material.ModalBottomSheetLayout as a
import com.google.accompanist.navigation.material.BottomSheetNavigator as b_2
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost as d
import androidx.compose.foundation.shape.RoundedCornerShape as j
import kotlinx.coroutines.CoroutineScope
import recommendation.navigation.recommendationNavGraph
import androidx.compose.material.DrawerState as w1_2

/**
 * The opt-in is needed because the Accompanist bottom-sheet navigation types are marked
 * experimental.
 */
@OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
@Composable
internal fun CashInNavigation(
    activity: Activity,
    navController: NavHostController,
    bottomSheetNavigator: b_2,
    drawerState: w1_2,
    coroutineScope: CoroutineScope,
    drawerGesturesEnabled: Boolean,
    subGraph: (NavGraphBuilder) -> Unit,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit
) {
    // a is ModalBottomSheetLayout. The RoundedCornerShape rounds only the top two corners by 16
    // dp, so sheets open with rounded top corners and square bottom corners.
    a(
        bottomSheetNavigator,
        sheetShape = j(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = Color.White,
        sheetContentColor = ColorPalette.white
    ) {
        // Forward navigation slides one way, back navigation the other
        d(
            navController = navController, CashInRoute.RootRoute.route,
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500)) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500)) },
            popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500)) },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500)) },
            route = "cashin",
            builder = {
                subGraph(this)
                cashInNavGraph(
                    activity = activity,
                    navController = navController,
                    onDrawerGestureChange = onDrawerGestureChange,
                    drawerState = drawerState,
                    coroutineScope = coroutineScope,
                    isEnabled = drawerGesturesEnabled,
                    onError = onError
                )
                recommendationNavGraph(activity,
                    onDrawerGestureChange, navController, onError = onError)
            }
        )
    }
}
