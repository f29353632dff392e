/*
 * Handles checkout navigation effects: Back pops the back stack, Close closes the drawer in a
 * coroutine, and ToProductScreen stores the chosen scheme as a request and the product list as a
 * response in the shared view model before navigating to the products route. Any other effect
 * falls through the when and does nothing.
 */
package savings.navigation

import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import app.checkout.CheckoutScreens.CheckoutEffect
import app.shared.ui.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProductsEffectHandler(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val sharedViewModel: SharedViewModel,
    private val drawerState: DrawerState
) {
    fun handleNavigationEffect(navigationEffect: CheckoutEffect.NavigationEffect) {
        when {
            navigationEffect is CheckoutEffect.NavigationEffect.Back -> {
                navController.popBackStack()
            }

            navigationEffect is CheckoutEffect.NavigationEffect.Close -> {
                coroutineScope.launch { drawerState.close() }
            }

            navigationEffect is CheckoutEffect.NavigationEffect.ToProductScreen -> {
                sharedViewModel.addRequests(
                    mapOf("scheme" to navigationEffect.scheme)
                )
                sharedViewModel.addResponses(
                    mapOf("products" to navigationEffect.products)
                )
                navController.navigate(Route.ProductsRoute.route)
            }
        }
    }
}
