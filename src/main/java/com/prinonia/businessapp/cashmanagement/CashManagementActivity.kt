package com.prinonia.businessapp.cashmanagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import addmoney.AddMoneyNavigation
import app.transfermoney.TransferMoneyNavigation
import cashmanagement.CashManagementViewModel
import cashmanagement2.CashManagementConstants
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cash management: add money from a linked bank account to the wallet, transfer money from the wallet
 * to a linked account, and link or delink accounts on the way. Absent from the tree; written from its
 * callers (RouteHandler: [createAddMoneyIntent] and [createTransferMoneyIntent], each with the delink
 * and geofence settings), its Hilt base [CashManagementActivityBase], [CashManagementViewModel] and the
 * two navigations it hosts.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class CashManagementActivity : CashManagementActivityBase() {

    private val viewModel: CashManagementViewModel by viewModels()

    /**
     * Read from the intent on each access. Any other value, including a missing extra, selects
     * transfer money.
     */
    private val isAddMoney: Boolean
        get() = intent.getStringExtra(EXTRA_SERVICE) == SERVICE_ADD_MONEY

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
        // Remembered across recompositions and shared by whichever navigation is hosted; starts
        // false.
        val refreshHome = remember { mutableStateOf(false) }
        // Missing extras read as false, which turns delink and the geofence setting off.
        val enableDelink = intent.getBooleanExtra(EXTRA_DELINK, false)
        val enableGeofence = intent.getBooleanExtra(EXTRA_GEOFENCE, false)
        if (isAddMoney) {
            // The delink setting goes in as showLorbeVio and the geofence setting as
            // onDrawerGestureEnabled. On navigate up the back event is tracked first; popBackStack
            // returns false when nothing is left to pop, and the activity then finishes instead of
            // staying on an empty host.
            AddMoneyNavigation(
                activity = this,
                navController = navHostController,
                bottomSheetState = bottomSheetState,
                bottomSheetNavigator = bottomSheetNavigator,
                drawerState = drawerState,
                coroutineScope = scope,
                serviceName = SERVICE_ADD_MONEY,
                showLorbeVio = enableDelink,
                onDrawerGestureEnabled = enableGeofence,
                refreshHome = refreshHome,
                subGraph = builder,
                onDrawerGestureChange = toggleDrawer,
                onError = { exception -> scope.launch { handleException(navHostController, exception) } },
                onNavigateUp = {
                    viewModel.trackAddMoneyNavigateBackEvent()
                    if (!navHostController.popBackStack()) finish()
                }
            )
        } else {
            // Here the geofence setting is passed as isPinRequired, not as a drawer setting.
            // Navigate up tracks and pops the same way as add money.
            TransferMoneyNavigation(
                activity = this,
                navController = navHostController,
                bottomSheetState = bottomSheetState,
                bottomSheetNavigator = bottomSheetNavigator,
                drawerState = drawerState,
                coroutineScope = scope,
                serviceName = SERVICE_TRANSFER_MONEY,
                isDelinkEnabled = enableDelink,
                isPinRequired = enableGeofence,
                refreshHome = refreshHome,
                subGraph = builder,
                onDrawerGestureChange = toggleDrawer,
                onError = { exception -> scope.launch { handleException(navHostController, exception) } },
                onNavigateUp = {
                    viewModel.trackTransferMoneyNavigateBackEvent()
                    if (!navHostController.popBackStack()) finish()
                }
            )
        }
    }

    companion object {
        /**
         * The keys are private, so callers go through the two public factories and always set all
         * three extras.
         */
        private const val EXTRA_SERVICE = "extra_service_name"
        private const val EXTRA_DELINK = "extra_enable_delink"
        private const val EXTRA_GEOFENCE = "extra_geo_fence_status"
        private const val SERVICE_ADD_MONEY = CashManagementConstants.ADD_MONEY_TYPE
        private const val SERVICE_TRANSFER_MONEY = CashManagementConstants.TRANSFER_MONEY_TYPE

        /**
         * Private so that service is only ever SERVICE_ADD_MONEY or SERVICE_TRANSFER_MONEY, the
         * two values isAddMoney tells apart.
         */
        private fun createIntent(context: Context, service: String, enableDelink: Boolean, enableGeofence: Boolean) =
            Intent(context, CashManagementActivity::class.java)
                .putExtra(EXTRA_SERVICE, service)
                .putExtra(EXTRA_DELINK, enableDelink)
                .putExtra(EXTRA_GEOFENCE, enableGeofence)

        fun createAddMoneyIntent(context: Context, enableDelink: Boolean, enableGeofence: Boolean): Intent =
            createIntent(context, SERVICE_ADD_MONEY, enableDelink, enableGeofence)

        fun createTransferMoneyIntent(context: Context, enableDelink: Boolean, enableGeofence: Boolean): Intent =
            createIntent(context, SERVICE_TRANSFER_MONEY, enableDelink, enableGeofence)
    }
}
