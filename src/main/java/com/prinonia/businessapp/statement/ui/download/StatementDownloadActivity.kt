package com.prinonia.businessapp.statement.ui.download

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
import androidx.navigation.compose.NavHost
import app.statement.StatementScreenUtil
import app.util2.DownloadHelper
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.prinonia.businessapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import statement.download.navgraph.StatementRoutes
import statement.download.navgraph.statementDownloadNavGraph

/**
 * Statement download (home -> StatementDownload): the download history, the request of a detailed or
 * summary statement for a period, its success page, and the download of a ready statement file.
 * Absent from the tree; written from its caller (RouteHandler: [createIntent]), its Hilt base
 * [StatementDownloadBaseActivity], [StatementDownloadViewModel] and the graph it hosts. A file is
 * downloaded the way RouteHandler downloads one (DownloadHelper).
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
class StatementDownloadActivity : StatementDownloadBaseActivity() {

    private val viewModel: StatementDownloadViewModel by viewModels()

    override fun initNavigation(destination: NavDestination, arguments: Bundle?) {
        // A destination without a route is looked up as an empty route.
        viewModel.setScreenName(StatementScreenUtil.getScreenName(destination.route.orEmpty()))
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
        // The layout wraps the NavHost so that sheet destinations of bottomSheetNavigator have
        // somewhere to show.
        ModalBottomSheetLayout(bottomSheetNavigator) {
            // The graph built below must define StatementRoutes.Graph's route, or the NavHost has
            // no start destination.
            NavHost(navHostController, startDestination = StatementRoutes.Graph.route()) {
                // The base activity's destinations are added to the same graph first, before the
                // download graph.
                builder()
                // Inside the NavHost lambda, this is the NavGraphBuilder, so the activity is named
                // explicitly.
                statementDownloadNavGraph(
                    activity = this@StatementDownloadActivity,
                    navController = navHostController,
                    coroutineScope = scope,
                    drawerState = drawerState,
                    onDrawerGestureChange = toggleDrawer,
                    onDownloadFile = { file ->
                        DownloadHelper.startDownload(
                            this@StatementDownloadActivity,
                            file.url,
                            file.fileName,
                            file.fileDownloadingMessage,
                            file.permissionTitle,
                            file.permissionBodyMessage,
                            getString(R.string.button_setting),
                            getString(R.string.button_cancel)
                        )
                    },
                    onError = { exception -> scope.launch { handleException(navHostController, exception) } },
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Sent before super, so the view model sees the navigate-up before the default back
        // handling.
        viewModel.setEvent(DownloadContract.DownloadEvent.NavigateUp)
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, StatementDownloadActivity::class.java)
    }
}
