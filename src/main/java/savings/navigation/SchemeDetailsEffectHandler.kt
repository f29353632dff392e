/*
 * Handles navigation effects from the submitted-contract screen: Finish pops the back stack,
 * Dismiss closes the drawer from a coroutine, and ToSchemeSelection stores the next page as the
 * selected scheme id and the page settings as a response before navigating to the scheme input
 * route.
 */
package savings.navigation

import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import app.repository.SubmittedContract
import app.shared.ui.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SchemeDetailsEffectHandler(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val sharedViewModel: SharedViewModel,
    private val drawerState: DrawerState
) {
    fun handleNavigationEffect(
        navigationEffect: SubmittedContract.Effect.Navigation
    ) {
        when {
            navigationEffect is SubmittedContract.Effect.Navigation.Finish -> {
                navController.popBackStack()
            }

            navigationEffect is SubmittedContract.Effect.Navigation.Dismiss -> {
                coroutineScope.launch { drawerState.close() }
            }

            // The value stored under selected_scheme_id comes from nextPage, so readers of that
            // key get whatever nextPage holds.
            navigationEffect is SubmittedContract.Effect.Navigation.ToSchemeSelection -> {
                sharedViewModel.addRequests(
                    mapOf("selected_scheme_id" to navigationEffect.nextPage)
                )
                sharedViewModel.addResponses(
                    mapOf("savings_page_settings" to navigationEffect.pageSettings)
                )
                navController.navigate(Route.SchemeInputRoute.route)
            }
        }
    }
}
