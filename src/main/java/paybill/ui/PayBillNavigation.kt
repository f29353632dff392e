/*
 * Builds the pay-bill navigation host, which starts at the home route, is registered under the
 * root route and uses slide animations for forward and back moves.
 */
package paybill.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.flutter.bridge.FlutterViewEngine

private const val ROUTE = "paybill"

@Composable
fun PayBillNavigation(
    activity: Activity,
    navController: NavHostController,
    isLoading: Boolean,
    flutterViewEngine: () -> FlutterViewEngine,
    subGraph: NavGraphBuilder.() -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = PayBillRoute.HomeRoute.route,
        route = PayBillRoute.RootRoute.route,
        enterTransition = PayBillEnterTransition,
        exitTransition = PayBillExitTransition,
        popEnterTransition = PayBillPopEnterTransition,
        popExitTransition = PayBillPopExitTransition
    ) {
        // Destinations from the caller are added first, so they share this host and its
        // transitions with the home destination.
        subGraph.invoke(this)

        // isLoading is read in this destination's content, so a new value recomposes HomeScreen
        // and switches between dialog and Flutter view.
        composable(PayBillRoute.HomeRoute.route) {
            HomeScreen(
                activity = activity,
                isLoading = isLoading,
                flutterViewEngine = flutterViewEngine
            )
        }
    }
}
