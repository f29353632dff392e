package app.campaign.ui

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import app.campaign.dashboard.CampaignDashboardContract
import app.campaign.dashboard.DashboardScreen
import campaign.details.DetailsContract
import details.DetailsScreen
import campaign.Campaign
import app.error2.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.shared.ui.sharedViewModel
import androidx.compose.material.DrawerState
/** Key under which the selected campaign is handed from the dashboard to the details screen. */
private const val ROUTE_ARGUMENT_CAMPAIGN_KEY = "campaign"

/**
 * Defines the navigation graph for the campaign feature.
 *
 * This navigation graph handles the following destinations:
 * - [CampaignRoute.Dashboard]: Displays the campaign dashboard screen.
 * - [CampaignRoute.Details]: Displays the campaign details screen within a bottom sheet.
 *
 * The graph handles navigation effects emitted by the screens,
 * including navigation actions and forwarding arguments to the details screen.
 *
 * @param drawerState The state of the app drawer, opened on request of the dashboard.
 * @param navController The [NavHostController] managing navigation actions.
 * @param coroutineScope A [CoroutineScope] for launching coroutines.
 * @param onDrawerGestureChange Callback passed to the details screen for drawer gesture changes.
 * @param onError Callback passed to the dashboard screen to handle any [ApiException].
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.campaignNavGraph(
    drawerState: DrawerState,
    navController: NavHostController,
    coroutineScope: CoroutineScope,
    onDrawerGestureChange: (enabled: Boolean) -> Unit,
    onError: (error: ApiException) -> Unit,
) {
    // Root is both this graph's route and the key passed to sharedViewModel below, so Dashboard
    // and Details share one ViewModel.
    navigation(
        route = CampaignRoute.Root.route,
        startDestination = CampaignRoute.Dashboard.route,
    ) {
        composable(route = CampaignRoute.Dashboard.route) {
            val viewModel = it.sharedViewModel(
                navController,
                CampaignRoute.Root.route
            )

            DashboardScreen(
                onError = onError,
                onNavigation = { effect ->
                    when (effect) {
                        is CampaignDashboardContract.Effect.Navigation.ToDetails -> {
                            // The campaign has to be stored before navigating, because Details
                            // reads it from the shared state when it is first composed.
                            viewModel.addRequests(requests = mapOf(ROUTE_ARGUMENT_CAMPAIGN_KEY to effect.campaign))
                            navController.navigate(CampaignRoute.Details.route)
                        }

                        is CampaignDashboardContract.Effect.Navigation.OpenDrawer -> {
                            // Launched in coroutineScope so that the effect handler returns
                            // without waiting.
                            coroutineScope.launch { drawerState.open() }
                        }
                    }
                },
            )
        }

        // Because this is a bottom sheet, popBackStack on NavigateBack dismisses it and returns to
        // Dashboard.
        bottomSheet(route = CampaignRoute.Details.route) {
            // Read here during composition, because the effect lambda is not composable and cannot
            // read CompositionLocals.
            val uriHandler: UriHandler = LocalUriHandler.current
            val viewModel = it.sharedViewModel(
                navController,
                CampaignRoute.Root.route
            )
            // Reading .value makes this sheet recompose whenever the shared state changes.
            val state = viewModel.state.collectAsState().value

            // Requires a Campaign under this key. The cast throws if the entry is missing or has
            // another type, so Details must only be reached after ToDetails has stored one.
            val campaign = state.requests[ROUTE_ARGUMENT_CAMPAIGN_KEY] as Campaign

            DetailsScreen(campaign = campaign,
                isDraggable = onDrawerGestureChange,
                onEffectHandler = { effect ->
                    when (effect) {
                        is DetailsContract.NavigationEffect.RouteNavigation.NavigateBack -> navController.popBackStack()
                        is DetailsContract.NavigationEffect.RouteNavigation.ToTermsAndConditions -> uriHandler.openUri(
                            uri = effect.tncUrl
                        )
                    }
                })
        }
    }
}
