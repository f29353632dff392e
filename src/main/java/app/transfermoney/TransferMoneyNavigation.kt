/*
 * Hosts the transfer money flow inside a modal bottom sheet layout by building one navigation
 * graph, routed "transfer", that starts at the transfer money route. Destinations are added in a
 * fixed order: the caller's subGraph, then the transfer money graph, then the link account graph,
 * and the lorbeVio graph only when isDelinkEnabled is true. The same navController, drawerState,
 * coroutineScope, refreshHome and callbacks are passed to every sub-graph, so they all share one
 * back stack and one set of state.
 */
package app.transfermoney

import android.app.Activity

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout

import app.error2.ApiException

import cashmanagement.R

import app.ui.theme.ColorPalette

import linkaccount.linkAccountGraph

import lorbevio.navigation.lorbeVioGraph

import kotlinx.coroutines.CoroutineScope

import androidx.annotation.Keep as g_2

/**
 * The Keep annotation, imported under the alias g_2, asks code shrinking to keep this function.
 */
@ExperimentalMaterialNavigationApi
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@g_2
@Composable
fun TransferMoneyNavigation(
    activity: Activity, navController: NavHostController, bottomSheetState: ModalBottomSheetState, bottomSheetNavigator: BottomSheetNavigator,
    drawerState: DrawerState, coroutineScope: CoroutineScope, serviceName: String,
    isDelinkEnabled: Boolean,
    isPinRequired: Boolean, refreshHome: MutableState<Boolean>,
    subGraph: NavGraphBuilder.() -> Unit,
    onDrawerGestureChange: (Boolean) -> Unit,
    onError: (ApiException) -> Unit,
    onNavigateUp: () -> Unit
){
    // Read here in composable scope because the NavHost builder lambda below is not composable, so
    // stringResource cannot be called inside it; the text is then handed to the link account graph
    // as featureName.
    val error2Message = stringResource(id = R.string.error_message)
    // Sheet destinations from the sub-graphs appear in this layout only if navController was built
    // with this same bottomSheetNavigator; the sheet has 16 dp rounded top corners over a
    // transparent background.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = ColorPalette.white,
    ) {
        // Forward navigation slides screens out and in toward the left over 500 ms, and popping
        // back slides them toward the right, so direction shows whether the user went forward or
        // back.
        NavHost(
            navController = navController,
            startDestination = TransferRoute.TransferMoneyRoute.route,
            route = "transfer",
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500)) },
            exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500)) },
            popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500)) },
            popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500)) },
        ) {
            subGraph()
            // Parameter names change here: isDelinkEnabled becomes isHomeVisible and isPinRequired
            // becomes isPinInputEnabled.
            transferMoneyGraph(
                activity = activity,
                navController = navController,
                drawerState = drawerState,
                coroutineScope = coroutineScope,
                serviceName = serviceName,
                isHomeVisible = isDelinkEnabled,
                isPinInputEnabled = isPinRequired,
                refreshHome = refreshHome,
                onDrawerGestureChange = onDrawerGestureChange,
                onError = onError, onNavigateUp = onNavigateUp,
            )
            // Receives the transfer money start route as rootRoute, the same route every other
            // graph here starts from.
            linkAccountGraph(
                rootRoute = TransferRoute.TransferMoneyRoute.route,
                activity = activity,
                navController = navController,
                bottomSheetState = bottomSheetState,
                drawerState = drawerState,
                coroutineScope = coroutineScope,
                featureName = error2Message,
                onDrawerGestureChange = onDrawerGestureChange,
                onError = onError
            )
            // When this is false the lorbeVio destinations are never registered, so navigating to
            // any of their routes from this NavHost throws IllegalArgumentException.
            if (isDelinkEnabled) {
                lorbeVioGraph(
                    rootRoute = TransferRoute.TransferMoneyRoute.route,
                    navController = navController,
                    bottomSheetState = bottomSheetState,
                    refreshHome = refreshHome,
                    coroutineScope = coroutineScope,
                    onError = onError
                )
            }
        }
    }
}
