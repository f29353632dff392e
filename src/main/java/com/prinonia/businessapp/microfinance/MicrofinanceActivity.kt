package com.prinonia.businessapp.microfinance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.common.Destination
import app.microfinance.nav.MicrofinanceNavigation
import app.model.EventRequest
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Microfinance installment collection (started from the home feature grid through RouteHandler):
 * hosts the microfinance NavHost (organisations -> customer -> preview -> products -> details ->
 * PIN -> tap-and-hold -> processing -> success / fail; receipts) in the base activity's drawer.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
class MicrofinanceActivity : InjectableActivity() {

    /**
     * viewModels() ties the view model to this activity, so it outlives configuration changes.
     */
    private val viewModel: MicrofinanceViewModel by viewModels()

    /** Each destination of the graph is recorded as the current screen. */
    override fun initNavigation(destination: NavDestination, arguments: Bundle?) {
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
        // Downloads are not handled here. They are emitted on the base view model as a Download
        // request, with the item under the key "downloadable".
        MicrofinanceNavigation(
            activity = this,
            navController = navHostController,
            bottomSheetNavigator = bottomSheetNavigator,
            drawerState = drawerState,
            coroutineScope = scope,
            drawerEnabled = intent.getBooleanExtra(EXTRA_ENABLE_GEOFENCE, false),
            onDrawerGestureChange = toggleDrawer,
            onDownloadFile = { downloadable ->
                baseViewModel.emit(EventRequest(Destination.Download.name, mapOf("downloadable" to downloadable)))
            },
            subGraph = builder,
            onError = { exception -> scope.launch { handleException(navHostController, exception) } },
        )
    }

    companion object {
        /**
         * Private, so callers must use createIntent. A missing extra reads as false, which turns
         * the drawer off.
         */
        private const val EXTRA_ENABLE_GEOFENCE = "enable_geofence"

        fun createIntent(context: Context, enableGeofence: Boolean): Intent =
            Intent(context, MicrofinanceActivity::class.java)
                .putExtra(EXTRA_ENABLE_GEOFENCE, enableGeofence)
    }
}
