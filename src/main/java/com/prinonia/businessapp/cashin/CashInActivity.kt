package com.prinonia.businessapp.cashin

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
import cashin.constants.CashInExtras
import cashin.navgraph.CashInNavigation
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cash-in to a customer's wallet: hosts the cash-in navigation (customer → amount → PIN →
 * tap-and-hold → processing → success → service recommendations). Absent from the tree; written from
 * its caller (RouteHandler: [createIntent] with the geofence setting and an optional wallet URL from a
 * scanned QR), its Hilt base [CashInActivityBase], [CashInViewModel] and the nav graph, which reads the
 * two extras.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class CashInActivity : CashInActivityBase() {

    /**
     * viewModels() ties the view model to this activity, so it outlives configuration changes.
     */
    private val viewModel: CashInViewModel by viewModels()

    /**
     * Destinations without a route are not recorded; a route string is itself the screen name.
     */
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
        // The geofence extra decides drawer gestures. A missing extra reads as false, so an intent
        // not made by createIntent starts with gestures off.
        CashInNavigation(
            activity = this,
            navController = navHostController,
            bottomSheetNavigator = bottomSheetNavigator,
            drawerState = drawerState,
            coroutineScope = scope,
            drawerGesturesEnabled = intent.getBooleanExtra(CashInExtras.geoFenceStatusKey, false),
            subGraph = builder,
            onDrawerGestureChange = toggleDrawer,
            onError = { exception -> scope.launch { handleException(navHostController, exception) } }
        )
    }

    companion object {
        /**
         * walletUrl may be null. The nav graph reads both extras by the CashInExtras keys, so they
         * must match the keys used here.
         */
        fun createIntent(context: Context, enableGeofence: Boolean, walletUrl: String?): Intent =
            Intent(context, CashInActivity::class.java)
                .putExtra(CashInExtras.geoFenceStatusKey, enableGeofence)
                .putExtra(CashInExtras.walletUrlKey, walletUrl)
    }
}
