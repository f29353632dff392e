package com.prinonia.businessapp.accountregistration

import accountregistration.AccountRegistrationNavigation
import accountregistration2.AccountRegistrationScreenUtil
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
import app.flutter.bridge.FlutterEngineManager
import app.flutter.bridge.FlutterViewEngine
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Account registration / KYC (started from the home feature grid through RouteHandler): hosts the
 * account-registration NavHost (home -> registration type -> KYC in a Flutter view; dashboard of
 * applications) in the base activity's drawer. The caller's geofence setting rides on the intent.
 * The Flutter view engine of the KYC screen is made on first use.
 */
@OptIn(ExperimentalMaterialApi::class, com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
class AccountRegistrationActivity : AccountRegistrationActivityBase() {

    /**
     * Held with the by viewModels() delegate, so it is created on first access and outlives
     * configuration changes within this activity.
     */
    private val viewModel: AccountRegistrationViewModel by viewModels()

    /**
     * Stays null until the KYC screen asks for an engine, so flows that never reach KYC never
     * build one.
     */
    private var flutterViewEngine: FlutterViewEngine? = null

    /**
     * Builds the view engine once and caches it; later calls return the same instance, so it is
     * added as a lifecycle observer only once.
     */
    private fun flutterViewEngine(): FlutterViewEngine =
        flutterViewEngine ?: FlutterViewEngine(this, lifecycle, FlutterEngineManager.getFlutterEngine())
            .also {
                lifecycle.addObserver(it)
                flutterViewEngine = it
            }

    /** Each destination of the graph is recorded under its screen name. */
    override fun initNavigation(destination: NavDestination, arguments: Bundle?) {
        destination.route?.let { viewModel.setScreenName(AccountRegistrationScreenUtil.resolveRoute(it)) }
    }

    /**
     * Forwarded only if the KYC screen already made an engine; the hint goes to it before the
     * activity's own handling.
     */
    override fun onUserLeaveHint() {
        flutterViewEngine?.onUserLeaveHint()
        super.onUserLeaveHint()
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
            // The engine factory is passed as a function reference so the engine is made only when
            // the KYC screen starts, not when this body composes.
            AccountRegistrationNavigation(
                activity = this,
                navController = navHostController,
                drawerState = drawerState,
                coroutineScope = scope,
                onFlutterEngineStart = ::flutterViewEngine,
                onDrawerGestureChange = toggleDrawer,
                subGraph = builder,
                onError = { exception -> scope.launch { handleException(navHostController, exception) } },
            )
        }
    }

    companion object {
        /**
         * Same key string as the geofence extra of ZenneBexActivity; writer and reader must agree
         * on it.
         */
        private const val EXTRA_ENABLE_GEOFENCE = "enable_geofence"

        @JvmStatic
        fun createIntent(context: Context, enableGeofence: Boolean): Intent =
            Intent(context, AccountRegistrationActivity::class.java)
                .putExtra(EXTRA_ENABLE_GEOFENCE, enableGeofence)
    }
}
