/*
 * Defines the recommendation flow as a nested navigation graph: a loading destination, then a
 * services list, then a success bottom sheet. The loading destination reads the customer arguments
 * from its route. When its fetch succeeds, it writes the services and customer data into a view
 * model, then navigates on. Both destinations obtain that view model with the root route as
 * parentRoute, and the services destination reads the same values back from its collected state.
 * Leaving the services screen or the success sheet ends the flow by finishing the host activity.
 */
package recommendation.navigation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.error2.ApiException
import app.shared.ui.SharedViewModel as RecommendationViewModel
import app.shared.ui.sharedViewModel
import app.viewmodel2.RecommendationFetcherContract
import app.viewmodel2.RecommendationFetcherScreen
import com.prinonia.businessapp.recommendation.domain.entities.Service
import com.google.accompanist.navigation.material.bottomSheet
import recommendation.success.SuccessModalScreen
import services.RecommendContract
import services.ServicesScreen

private const val RECOMMENDATION_SEGMENT = "recommendation"
private const val SERVICES_SEGMENT = "services"
/**
 * These keys must match the placeholder names in the braces of LoadingRoute.route, or the
 * arguments declared below will not be filled from the query.
 */
const val CUSTOMER_MSISDN_KEY = "customer_msisdn"
const val CUSTOMER_NAME_KEY = "customer_name"

@OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
fun NavGraphBuilder.recommendationNavGraph(
    activity: Activity,
    onDrawerGestureChange : (Boolean) -> Unit,
    navController: NavHostController,
    onError: (ApiException) -> Unit
) {

    // Entering the root route always opens the loading destination first, because it is the start
    // destination.
    navigation(
        route= RecommendationRoute.RootRoute.route,
        startDestination = RecommendationRoute.LoadingRoute.route,

        ){

        composable(
            route = RecommendationRoute.LoadingRoute.route,
            arguments = listOf(
                navArgument(CUSTOMER_MSISDN_KEY) { type = NavType.StringType; defaultValue = "" },
                navArgument(CUSTOMER_NAME_KEY) { type = NavType.StringType; defaultValue = "" }
            )
        ) { backStackEntry ->
            val viewModel =
                backStackEntry.sharedViewModel(
                    navController, parentRoute = RecommendationRoute.RootRoute.route)
            // Both arguments default to an empty string, so a route opened without query values
            // gives "" here rather than null, and the elvis covers a missing arguments bundle.
            val customerMsisdn = backStackEntry.arguments?.getString(CUSTOMER_MSISDN_KEY) ?: ""
            val customerName = backStackEntry.arguments?.getString(CUSTOMER_NAME_KEY) ?: ""

            // The empty handler consumes back presses, so the user cannot leave while the fetch
            // runs.
            BackHandler {
                // Back press is ignored while recommendations are loading
            }

            // On a fetch error, the loading entry is popped before the exception is passed to the
            // caller's onError.
            RecommendationFetcherScreen(
                customerMsisdn = customerMsisdn,
                onDrawerGestureChange = onDrawerGestureChange,
                onError = {
                    navController.popBackStack()
                    onError(it)
                          },
                onNavigationRequested = { effect ->
                    when (effect) {

                        is RecommendationFetcherContract.Effect.NavigationRequested.ServicesLoaded -> {

                            // The values are stored before navigating, so they already exist when
                            // the services destination first reads them; these key strings must
                            // match the ones that destination looks up.
                            viewModel.addResponses(
                                mapOf(
                                    "services" to effect.services,
                                    "customer_msisdn" to customerMsisdn,
                                    "customer_name" to customerName,
                                )
                            )
                            navController.navigate(RecommendationRoute.ServicesRoute.route)

                        }

                    }
                }
            )
        }

        composable(
            route = RecommendationRoute.ServicesRoute.route,
        ) { backStackEntry ->

            val stateHolder  = backStackEntry.sharedViewModel(navController, parentRoute = RecommendationRoute.RootRoute.route)
            // Collecting as state recomposes this destination whenever the shared view model
            // publishes new responses.
            val stateAggregator by stateHolder.state.collectAsState()


            // These casts read back the values the loading destination stored under the same keys.
            val services = stateAggregator.responses["services"] as List<Service>
            val customerMsisdn: String = stateAggregator.responses["customer_msisdn"] as String
            val customerName: String = stateAggregator.responses["customer_name"] as String

            // Back here finishes the whole activity instead of popping back to the loading
            // destination.
            BackHandler {
                activity.finish()
            }

            ServicesScreen(
                customerMsisdn = customerMsisdn,
                customerName = customerName,
                services = services,
                onDrawerGestureChange = onDrawerGestureChange,
                onError = onError,
                onNavigationRequested = { destination ->
                    when (destination) {
                        // ToHome ends the flow, while ToSuccess opens the success sheet on top of
                        // the services screen.
                        RecommendContract.RecommendResult.NavigationTarget.ToHome -> { activity.finish() }
                        RecommendContract.RecommendResult.NavigationTarget.ToSuccess -> navController.navigate(RecommendationRoute.SuccessRoute.route)
                    }
                }
            )
        }

        // The success screen is a bottom sheet and takes no arguments.
        bottomSheet(
            route = RecommendationRoute.SuccessRoute.route,
            arguments = emptyList()
        ) { backStackEntry ->

            BackHandler {
                // Back press is ignored while the success sheet is shown
            }

            // Any navigation request from the sheet finishes the activity.
            SuccessModalScreen(onDrawerGestureChange, onNavigationRequested = {
                activity.finish()
            })
        }
    }

}
