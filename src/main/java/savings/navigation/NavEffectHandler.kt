/*
 * Maps home screen navigation effects onto the NavController, the drawer and the Activity. Routes
 * that need page settings first hand them to sharedViewModel.addResponses under fixed keys and
 * then navigate. The FAQ case builds a browser route from the injected url plus the effect's url.
 * Opening the drawer runs in the given coroutine scope because DrawerState.open suspends.
 */
package savings.navigation

import android.app.Activity
import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import app.di.providers2.BrowserRoute
import app.error.di.HomeContract
import app.shared.ui.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NavEffectHandler constructor(
    private val navController: NavController,
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val sharedViewModel: SharedViewModel,
    private val url: String,
    private val drawerState: DrawerState
) {
    fun handleEffect(navigationEffect: HomeContract.Effect.Navigation) {
        when (navigationEffect) {
            is HomeContract.Effect.Navigation.Close -> {
                // popBackStack returns false when nothing was popped, so with no earlier
                // destination to return to the Activity is finished instead.
                if (!navController.popBackStack()) {
                    activity.finish()
                }
            }

            is HomeContract.Effect.Navigation.Home ->  scope.launch {
                drawerState.open()
            }

            is HomeContract.Effect.Navigation.ToCustomerInput -> {

                // Stores the same three metadata values as the ToInstruction branch, under the
                // keys page_settings_version, generic_page_settings and is_nominee_page_enabled.
                sharedViewModel.addResponses(
                    mapOf(
                        "page_settings_version" to navigationEffect.metadata.version,
                        "generic_page_settings" to navigationEffect.metadata.genericPage,
                        "is_nominee_page_enabled" to navigationEffect.metadata.isNomineePageEnabled
                    )
                )

                navController.navigate(Route.CustomerInputRoute.route)
            }

            is HomeContract.Effect.Navigation.ToInstruction -> {
                sharedViewModel.addResponses(
                    mapOf(
                        "page_settings_version" to navigationEffect.metadata.version,
                        "generic_page_settings" to navigationEffect.metadata.genericPage,
                        "is_nominee_page_enabled" to navigationEffect.metadata.isNomineePageEnabled
                    )
                )
                navController.navigate(Route.InstructionRoute.route)
            }

            is HomeContract.Effect.Navigation.ToFaq -> {
                navController.navigate(
                    BrowserRoute.BrowserWithArgsRoute.buildRoute(url, navigationEffect.url)
                ) {
                    // Reuses a browser entry already at the top of the back stack instead of
                    // pushing a second copy when the FAQ effect repeats.
                    launchSingleTop = true
                }
            }

            is HomeContract.Effect.Navigation.ToDashboard -> {
                sharedViewModel.addResponses(mapOf("dashboard_page_settings" to navigationEffect.dashboardPage))
                navController.navigate(Route.DashboardRoute.route)
            }
        }
    }
}
