/*
 * Maps scheme-opening route effects to navigation: Loading pops the back stack, Done closes the
 * drawer, ToSavingsType saves the customer number and scheme data before opening the savings type
 * screen, and Idle finishes the hosting activity. The shared view model writes are issued before
 * navigate is called.
 */
package savings.navigation

import android.app.Activity
import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import app.savings.SavingsScreen.Effect
import app.shared.ui.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenSchemeEffectHandler(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val sharedViewModel: SharedViewModel,
    private val activity: Activity,
    private val drawerState: DrawerState
) {
    fun handleNavigationEffect(navigationEffect: Effect.Route) {
        when {
            navigationEffect is Effect.Route.Loading -> {
                navController.popBackStack()
            }

            navigationEffect is Effect.Route.Done -> {
                coroutineScope.launch { drawerState.close() }
            }

            navigationEffect is Effect.Route.ToSavingsType -> {
                sharedViewModel.addRequests(
                    mapOf("customer_msisdn" to navigationEffect.customerMsisdn)
                )
                sharedViewModel.addResponses(
                    mapOf(
                        "session_id" to navigationEffect.savingsSchemes.first,
                        "savings_schemes" to navigationEffect.savingsSchemes.second
                    )
                )
                navController.navigate(Route.SavingsTypeRoute.route)
            }

            // Idle is matched by equality, not by type, and ends the whole activity rather than
            // one screen.
            navigationEffect == Effect.Route.Idle -> {
                activity.finish()
            }
        }
    }
}
