package com.prinonia.businessapp.b2b.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material.DrawerState
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import b2b.transfer.ui.ZenneBexNavigation
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * B2B transfer (started from the home feature grid through RouteHandler): hosts the transfer NavHost
 * (amount -> PIN -> tap-and-hold -> processing -> success) in the base activity's drawer. Absent from
 * the tree; written from its caller ([createIntent] with the geofence setting), its Hilt base
 * [ZenneBexActivityBase], [ZenneBexViewModel] and [ZenneBexNavigation].
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class ZenneBexActivity : ZenneBexActivityBase() {

    private val viewModel: ZenneBexViewModel by viewModels()

    /** Each destination of the graph is recorded as the current screen. */
    override fun initNavigation(destination: NavDestination, arguments: Bundle?) {
        // The raw route is stored as the screen name, without mapping it to a name.
        destination.route?.let { viewModel.setScreenName(it) }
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
        ModalBottomSheetLayout(bottomSheetNavigator) {
            // The geofence setting from the intent drives the drawer-gesture flag; a missing extra
            // means false.
            ZenneBexNavigation(
                activity = this,
                navController = navHostController,
                drawerState = drawerState,
                coroutineScope = scope,
                drawerGestureEnabled = intent.getBooleanExtra(EXTRA_ENABLE_GEOFENCE, false),
                subGraph = builder,
                onDrawerGestureChange = toggleDrawer,
                onError = { exception -> scope.launch { handleException(navHostController, exception) } },
            )
        }
    }

    companion object {
        /**
         * Same key string as the geofence extra of AccountRegistrationActivity.
         */
        private const val EXTRA_ENABLE_GEOFENCE = "enable_geofence"

        fun createIntent(context: Context, enableGeofence: Boolean): Intent =
            Intent(context, ZenneBexActivity::class.java)
                .putExtra(EXTRA_ENABLE_GEOFENCE, enableGeofence)
    }
}
