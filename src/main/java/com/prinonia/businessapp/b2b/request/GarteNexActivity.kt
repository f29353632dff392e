package com.prinonia.businessapp.b2b.request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.b2b.request.B2BScreenNames
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * B2B request (started from the home feature grid through RouteHandler): hosts the request NavHost
 * (home: e-money or cash -> amount -> PIN -> tap-and-hold -> processing -> success) in the base
 * activity's drawer. Absent from the tree; written from its caller ([createIntent]), its Hilt base
 * [GarteNexActivityBase], [GarteNexViewModel], the screens' routes (app.gartenex.route.Route) and
 * their screen names ([B2BScreenNames]).
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class GarteNexActivity : GarteNexActivityBase() {

    private val viewModel: GarteNexViewModel by viewModels()

    /** Each destination of the graph is recorded under its screen name. */
    override fun initNavigation(destination: NavDestination, arguments: Bundle?) {
        // Destinations without a route are not recorded; routes are mapped to screen names rather
        // than stored as they are.
        destination.route?.let { viewModel.setScreenName(B2BScreenNames.screenNameForRoute(it)) }
    }

    @Composable
    override fun Body(
        navHostController: NavHostController,
        bottomSheetState: ModalBottomSheetState,
        bottomSheetNavigator: BottomSheetNavigator,
        drawerState: DrawerState,
        scope: CoroutineScope,
        toggleDrawer: (Boolean) -> Unit,
        builder: NavGraphBuilder.() -> Unit,
    ) {
        // The sheet layout wraps the NavHost so bottom-sheet destinations added by the caller's
        // sub-graph can be shown.
        ModalBottomSheetLayout(bottomSheetNavigator) {
            // onOpenDrawer only hands an event to the view model; the navigation opens the drawer
            // itself.
            GarteNexNavigation(
                activity = this,
                navController = navHostController,
                drawerState = drawerState,
                coroutineScope = scope,
                subGraph = builder,
                onDrawerGestureChange = toggleDrawer,
                onOpenDrawer = { viewModel.setEvent(GarteNexContract.Event.OpenDrawer) },
                onError = { exception -> scope.launch { handleException(navHostController, exception) } },
            )
        }
    }

    companion object {
        /**
         * No extras: the flow always starts at the home screen, with nothing carried in from the
         * caller.
         */
        fun createIntent(context: Context): Intent = Intent(context, GarteNexActivity::class.java)
    }
}
