package app.microfinance.nav

import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.di.providers2.internalWebBrowserGraph
import app.error2.ApiException
import app.model.Downloadable
import app.ui.theme.ColorPalette
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the microfinance NavHost inside ModalBottomSheetLayout, passing the sheet shape and colors. The callbacks
 * and scope are handed to both registered graphs.
 */
@OptIn(ExperimentalMaterialApi::class, com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

@Composable
fun MicrofinanceNavigation(
    activity: Activity,
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    drawerEnabled: Boolean,
    onDrawerGestureChange: (Boolean) -> Unit,
    onDownloadFile: (Downloadable) -> Unit,
    subGraph: NavGraphBuilder.() -> Unit,
    onError: (ApiException) -> Unit,
) {
    // Rounds only the two top corners, by 16 dp each. The bottom corners stay square.
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = shape,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = ColorPalette.primaryDark
    ) {
        // The graph is registered under "microfinance" and starts at RootRoute. Forward navigation
        // slides left and back navigation slides right, each over 500 ms.
        NavHost(
            navController = navController,
            startDestination = MicrofinanceRoute.RootRoute.instance.route,
            route = "microfinance",
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(500)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(500)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(500)
                )
            }
        ) {
            // The caller's subGraph is added first, then the microfinance and web browser graphs,
            // all in this one NavHost.
            subGraph.invoke(this)
            microfinanceNavGraph(
                activity,
                navController,
                drawerState,
                coroutineScope,
                drawerEnabled,
                onDownloadFile,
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
}
