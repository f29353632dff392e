/*
 * Hosts the str navigation graph inside a modal bottom sheet layout whose sheet has 16 dp rounded
 * top corners, so destinations registered through the given bottom sheet navigator can appear as
 * sheets above the screens. The NavHost starts at the root route and animates every change with
 * 500 ms horizontal slides. Destinations come from two builders run into the same graph: the
 * caller's subGraph first, then strGraph, which is handed the activity, controller, drawer and
 * sheet states, coroutine scope, transaction and error callback.
 */
package app.str.navigation

import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.jalnenor.model.TransactionRecord
import app.error2.ApiException
import app.ui.theme.ColorPalette
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import kotlinx.coroutines.CoroutineScope

@ExperimentalMaterialNavigationApi
@Composable
fun StrNavigation(
    activity: Activity,
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    drawerState: DrawerState,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    transactionInfo: TransactionRecord,
    subGraph: NavGraphBuilder.() -> Unit,
    onError: (ApiException) -> Unit
) {
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        sheetBackgroundColor = Color.White,
        sheetContentColor = ColorPalette.white
    ) {
        // Pushing a screen slides it in from the right and the old one out to the left, while
        // popping slides the other way, so back navigation moves in the opposite direction. The
        // route "str" names this graph as a whole.
        NavHost(navController,
            startDestination = StrRoute.StrRootRoute.route,
            route = "str",
            enterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500)) }, exitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500)) }, popEnterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500)) }, popExitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500)) }
        ) {
            // Both builders add their destinations to this one graph, so the caller's destinations
            // sit beside the str screens and can be reached with the same controller.
            subGraph()
            strGraph(
                activity,
                navController,
                drawerState = drawerState,
                bottomSheetState = bottomSheetState,
                coroutineScope,
                transactionInfo,
                onError = onError
            )
        }
    }
}
