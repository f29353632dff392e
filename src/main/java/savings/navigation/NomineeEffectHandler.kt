/*
 * Turns nominee-screen navigation effects into actions: going back pops the navigation stack,
 * going home closes the drawer, and moving to the summary first stores the nominee info and
 * maturity summary in the shared view model, then navigates. Effects matching none of the branches
 * are ignored, since the when has no else.
 */
package savings.navigation

import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import app.di.dashboard.NomineeUiModels.NomineeEffect
import app.shared.ui.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NomineeEffectHandler(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val sharedViewModel: SharedViewModel,
    private val drawerState: DrawerState
) {
    fun handleNavigationEffect(navigationEffect: NomineeEffect.NavigationEffect) {
        when {
            navigationEffect is NomineeEffect.NavigationEffect.NavigateBack -> {
                navController.popBackStack()
            }

            navigationEffect is NomineeEffect.NavigationEffect.NavigateHome -> {
                // DrawerState.close suspends while the drawer animates, so it runs in the given
                // coroutine scope instead of blocking this call.
                coroutineScope.launch { drawerState.close() }
            }

            navigationEffect is NomineeEffect.NavigationEffect.ToSummaryScreen -> {
                sharedViewModel.addRequests(
                    mapOf("nominee_info" to navigationEffect.nomineeInfo)
                )
                sharedViewModel.addResponses(
                    mapOf("maturity_summary" to navigationEffect.summary)
                )
                navController.navigate(Route.SavingsSummaryRoute.route)
            }
        }
    }
}
