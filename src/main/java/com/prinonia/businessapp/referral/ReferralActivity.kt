package com.prinonia.businessapp.referral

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
import app.referral2.ReferralScreenUtil
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import referral.nav.ReferralNavigation

/**
 * Customer referral (drawer -> Referral): the refer and report tabs and the success sheet of
 * referral.nav, hosted in the app's base activity. Written from its callers (RouteHandler's
 * createIntent), its Hilt base ReferralBaseActivity, ReferralViewModel and the referral graph.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class ReferralActivity : ReferralBaseActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, ReferralActivity::class.java)
    }

    /**
     * Created lazily on first use and kept across configuration changes, so the screen name and
     * back-press event reach the same instance.
     */
    private val viewModel: ReferralViewModel by viewModels()

    override fun initNavigation(destination: NavDestination, arguments: Bundle?) {
        // A destination without a route is passed as an empty route rather than failing.
        viewModel.setScreenName(ReferralScreenUtil.titleFor(destination.route.orEmpty()))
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
        ReferralNavigation(
            activity = this,
            navController = navHostController,
            bottomSheetNavigator = bottomSheetNavigator,
            drawerState = drawerState,
            bottomSheetState = bottomSheetState,
            coroutineScope = scope,
            subGraph = builder,
            onError = { exception -> scope.launch { handleException(navHostController, exception) } }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Sent before super, so the view model sees the back press before the default handling
        // pops the stack or finishes the activity.
        viewModel.setEvent(ReferralContract.ReferralEvent.BackPress)
        super.onBackPressed()
    }
}
