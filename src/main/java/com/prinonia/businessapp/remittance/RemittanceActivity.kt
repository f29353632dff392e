package com.prinonia.businessapp.remittance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.domain.usecases.SetScreenNameUseCase
import app.remittance.nav.RemittanceNavigation
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remittance.RemittanceScreenRouter

/**
 * Remittance payout (started from the home feature grid through RouteHandler): hosts the remittance
 * NavHost (partners, by country -> acknowledgement -> customer validation -> amount -> PIN ->
 * tap-and-hold -> processing -> success / fail) in the base activity's drawer. Absent from the tree;
 * written from its Hilt base [RemittanceBaseActivity], RouteHandler's call and [RemittanceNavigation].
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
class RemittanceActivity : RemittanceBaseActivity() {

    /** Set by the activity component (RemittanceActivityInjector). */
    lateinit var setScreenNameUseCase: SetScreenNameUseCase

    /** Each destination of the graph is recorded under its screen name (RemittanceScreenRouter). */
    override fun initNavigation(destination: NavDestination, arguments: Bundle?) {
        // A destination without a route records no screen name.
        val route = destination.route ?: return
        // Path arguments and the query are cut from the route pattern before lookup. For example,
        // "amount/{id}?x={x}" becomes "amount" and "pin?mode={mode}" becomes "pin".
        val screenName = RemittanceScreenRouter.screenForRoute(route.substringBefore("/{").substringBefore("?"))
        // Recorded on the IO dispatcher, off the main thread. Because it runs in lifecycleScope,
        // it is cancelled when the activity is destroyed. The use case must be injected before the
        // first destination, or the lateinit read throws.
        lifecycleScope.launch(Dispatchers.IO) { setScreenNameUseCase(screenName) }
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
        RemittanceNavigation(
            activity = this,
            navController = navHostController,
            bottomSheetState = bottomSheetState,
            bottomSheetNavigator = bottomSheetNavigator,
            drawerState = drawerState,
            coroutineScope = scope,
            drawerGestureEnabled = intent.getBooleanExtra(EXTRA_ENABLE_GEOFENCE, false),
            onDrawerGestureChange = toggleDrawer,
            onError = { exception -> scope.launch { handleException(navHostController, exception) } },
            subGraph = builder,
            onNavigateUp = {},
        )
    }

    companion object {
        /**
         * The same key is used when writing the extra in createIntent and when reading it in Body.
         * Renaming it on one side only leaves the drawer gesture always off.
         */
        private const val EXTRA_ENABLE_GEOFENCE = "enable_geofence"

        fun createIntent(context: Context, enableGeofence: Boolean): Intent =
            Intent(context, RemittanceActivity::class.java)
                .putExtra(EXTRA_ENABLE_GEOFENCE, enableGeofence)
    }
}
