package ui.bottomnav

import android.app.Activity
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.campaign.ui.campaignNavGraph
import app.error2.ApiException
import app.home.navgraph.HomeRoute
import app.home.navgraph.homeGraph
import app.inbox.ui.inboxNavGraph
import app.model.Downloadable
import app.model.EventRequest
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import promobanner.promoBannerGraph
import statement.ui.statementNavGraph

/**
 * The home NavHost under the bottom bar: it starts at the home graph and holds the graphs that the
 * bottom bar's items and the home screens open (inbox, statements, campaigns, promo banner details,
 * agent status).
 */
@OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
@Composable
fun MainContent(
    modifier: Modifier,
    activity: Activity,
    navController: NavController,
    onSuccess: (String?) -> Unit,
    onDownloadFile: (Downloadable?) -> Unit,
    onError: (ApiException?) -> Unit,
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    onDrawerGestureChange: (Boolean) -> Unit,
    navigateToFeature: (EventRequest?) -> Unit,
    onCaptureUI: (@Composable () -> Unit, (Result<Unit>) -> Unit) -> Unit,
    subGraph: NavGraphBuilder.() -> Unit,
) {
    // BaseActivity builds this controller with rememberNavController, a NavHostController.
    val hostController = navController as NavHostController
    NavHost(
        navController = hostController,
        startDestination = HomeRoute.Graph.route,
        modifier = modifier,
    ) {
        homeGraph(activity, hostController, drawerState, coroutineScope, onDrawerGestureChange, navigateToFeature, onError)
        inboxNavGraph(hostController, drawerState, coroutineScope, onSuccess, onDownloadFile, onDrawerGestureChange, onError)
        campaignNavGraph(drawerState, hostController, coroutineScope, onDrawerGestureChange, onError)
        promoBannerGraph(hostController, onDrawerGestureChange, navigateToFeature)
        statementNavGraph(hostController, drawerState, coroutineScope, onError, onDrawerGestureChange, navigateToFeature, onCaptureUI)
        // The base activity's graphs: the agent-status sheet and dialog that the feature tiles open.
        subGraph()
    }
}
