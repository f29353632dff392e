/*
 * Handles purchase-flow navigation effects: Dismiss pops the back stack, Finish closes the drawer,
 * and the two forward effects record the chosen product in the shared view model before navigating
 * to nominee information or to the savings summary.
 */
package savings.navigation

import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import app.nominee.PurchaseFlow
import app.shared.ui.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProductEffectHandler(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val sharedViewModel: SharedViewModel,
    private val drawerState: DrawerState
) {
    fun handleNavigationEffect(navigationEffect: PurchaseFlow.Effect.NavigationEffect) {
        when {
            navigationEffect is PurchaseFlow.Effect.NavigationEffect.Dismiss -> {
                navController.popBackStack()
            }

            // Finish is compared with == rather than is, so this branch depends on the effect's
            // equality.
            navigationEffect == PurchaseFlow.Effect.NavigationEffect.Finish -> {
                coroutineScope.launch { drawerState.close() }
            }

            // Both forward branches write the product under the same selected_product key; only
            // the summary branch also adds a maturity_summary response.
            navigationEffect is PurchaseFlow.Effect.NavigationEffect.ToNomineeInfo -> {
                sharedViewModel.addRequests(
                    mapOf("selected_product" to navigationEffect.product)
                )
                navController.navigate(Route.NomineeInformationRoute.route)
            }

            navigationEffect is PurchaseFlow.Effect.NavigationEffect.ToSummary -> {
                sharedViewModel.addRequests(mapOf("selected_product" to navigationEffect.product))
                sharedViewModel.addResponses(mapOf("maturity_summary" to navigationEffect.summary))
                navController.navigate(Route.SavingsSummaryRoute.route)
            }
        }
    }
}
