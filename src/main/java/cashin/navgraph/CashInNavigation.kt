package cashin.navgraph

import android.app.Activity
import androidx.compose.animation.core.tween
import androidx.compose.animation.e_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.error2.ApiException
import app.ui.theme.ColorPalette
import c40.a
import c40.b_2
import e5.d2_2
import jc.d
import k3.j
import kotlinx.coroutines.CoroutineScope
import recommendation.navigation.recommendationNavGraph
import t3.w1_2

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
    // Only the top corners of the sheet are rounded, at 16 dp each.
    a(
        bottomSheetNavigator,
        shape = j(topStart = 16.dp, topEnd = 16.dp),
        containerColor = d2_2.b.s(),
        contentColor = ColorPalette.white
    ) {
        // Forward navigation slides one way, back navigation the other
        d(
            navController = navController, CashInRoute.RootRoute.route,
            enterTransition = { b(e_2.a_2.b.c(), tween(500)) },
            exitTransition = { c(e_2.a_2.b.c(), tween(500)) },
            popEnterTransition = { b(e_2.a_2.b.d(), tween(500)) },
            popExitTransition = { c(e_2.a_2.b.d(), tween(500)) },
            route = "cashin",
            builder = {
                subGraph(this)
                cashInNavGraph(
                    activity = activity,
                    navController = navController,
                    onDrawerGestureChange = onDrawerGestureChange,
                    drawerState = drawerState,
                    coroutineScope = coroutineScope,
                    drawerGesturesEnabled = drawerGesturesEnabled,
                    onError = onError
                )
                recommendationNavGraph(activity,
                    onDrawerGestureChange, navController, onError = onError)
            }
        )
    }
}
