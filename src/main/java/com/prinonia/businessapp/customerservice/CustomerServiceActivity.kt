package com.prinonia.businessapp.customerservice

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
import app.common.substringBeforeQuestion
import app.customerservice.CustomerServiceScreenUtils
import app.flutter.bridge.FlutterEngineManager
import app.flutter.bridge.FlutterViewEngine
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import customerservice.navigation.CustomerServiceNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Customer service requests (started from the home feature grid through RouteHandler): hosts the
 * customer-service NavHost (services -> customer -> SRN -> documents upload, or face scan ->
 * liveliness check in a Flutter view -> success / fail; dashboard of requests) in the base
 * activity's drawer. The Flutter view engine of the liveliness check is made on first use.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
class CustomerServiceActivity : Hilt_CustomerServiceActivity() {

    private val viewModel: CustomerServiceViewModel by viewModels()

    private var flutterViewEngine: FlutterViewEngine? = null

    /**
     * Made on the first call and cached. Later calls return the same instance, so it is built and
     * registered once per activity.
     */
    private fun flutterViewEngine(): FlutterViewEngine =
        flutterViewEngine ?: FlutterViewEngine(this, lifecycle, FlutterEngineManager.getFlutterEngine())
            .also {
                // As an observer, the engine follows this activity's lifecycle events from the
                // moment it is made.
                lifecycle.addObserver(it)
                flutterViewEngine = it
            }

    /** Each destination of the graph is recorded under its screen name. */
    override fun initNavigation(destination: NavDestination, arguments: Bundle?) {
        // The query after '?' is cut first, so a route with arguments maps to the same screen name
        // as the bare route.
        destination.route?.let { viewModel.setScreenName(CustomerServiceScreenUtils.screenNameFor(it.substringBeforeQuestion())) }
    }

    override fun onUserLeaveHint() {
        // Does nothing when the liveliness check never made the engine.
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
        // The function reference is passed, not its result, so the Flutter engine is only made
        // when the graph asks for it.
        CustomerServiceNavigation(
            activity = this,
            navController = navHostController,
            bottomSheetNavigator = bottomSheetNavigator,
            drawerState = drawerState,
            bottomSheetState = bottomSheetState,
            coroutineScope = scope,
            onFlutterEngineStart = ::flutterViewEngine,
            onStateChanged = toggleDrawer,
            subGraph = builder,
            onError = { exception -> scope.launch { handleException(navHostController, exception) } },
        )
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, CustomerServiceActivity::class.java)
    }
}
