package com.prinonia.businessapp.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import savings.navigation.SavingsNavigation
import timber.log.Timber

/**
 * Savings account opening (started from the home feature grid through RouteHandler): hosts the
 * savings NavHost (home, dashboard, instruction, customer, savings type, scheme, products, nominee,
 * summary, success / fail) in the base activity's drawer.
 */
@OptIn(ExperimentalMaterialApi::class, com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
@AndroidEntryPoint
class SavingsActivity : SavingsBaseActivity() {

    /** Each destination of the graph is logged as the current screen. */
    override fun initNavigation(destination: NavDestination, arguments: Bundle?) {
        // Only logs the route. A destination without a route logs "null".
        Timber.d("savings destination %s", destination.route)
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
        // Sheets of bottomSheetNavigator are drawn by this layout. SavingsNavigation gets no sheet
        // state of its own.
        ModalBottomSheetLayout(bottomSheetNavigator) {
            SavingsNavigation(
                activity = this,
                navController = navHostController,
                drawerState = drawerState,
                coroutineScope = scope,
                onDrawerGestureChange = toggleDrawer,
                subGraph = builder,
                onError = { exception -> scope.launch { handleException(navHostController, exception) } },
            )
        }
    }

    companion object {
        private const val EXTRA_ENABLE_GEOFENCE = "enable_geofence"

        @JvmStatic
        fun createIntent(context: Context, enableGeofence: Boolean): Intent =
            Intent(context, SavingsActivity::class.java).putExtra(EXTRA_ENABLE_GEOFENCE, enableGeofence)
    }
}
