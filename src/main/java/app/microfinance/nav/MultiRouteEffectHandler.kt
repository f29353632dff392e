/*
 * Maps payment screen navigation events onto the navigation controller. Close pops one
 * destination, and GoBack closes the drawer in a coroutine on the supplied scope. ToPinInput and
 * ToProductDetails each build a route URL from the event's fields and navigate to it.
 */
package app.microfinance.nav

import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import app.microfinance.nav.MicrofinanceRoute.PinInputRoute
import app.microfinance.nav.MicrofinanceRoute.ProductDetailsRoute
import app.payment2.PaymentScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiRouteEffectHandler(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) {

    fun handleNavigationEffect(navigationEffect: PaymentScreen.Event.Navigation) {
        when (navigationEffect) {
            is PaymentScreen.Event.Navigation.Close -> {
                navController.popBackStack()
            }
            is PaymentScreen.Event.Navigation.GoBack -> {
                scope.launch { drawerState.close() }
            }
            is PaymentScreen.Event.Navigation.ToPinInput -> {
                val url = PinInputRoute.instance.buildUrl(navigationEffect.organization, navigationEffect.charge)
                // Because of launchSingleTop, if the PIN input destination is already on top, a
                // repeated ToPinInput (for example from a double tap) reuses it instead of
                // stacking a second copy.
                navController.navigate(url) {
                    launchSingleTop = true
                }
            }
            is PaymentScreen.Event.Navigation.ToProductDetails -> {
                val url = ProductDetailsRoute.instance.buildUrl(
                    navigationEffect.organization, navigationEffect.productId,
                    navigationEffect.availableBalance
                )
                // The same single-top rule applies here, so a repeated ToProductDetails will not
                // stack duplicate product detail screens.
                navController.navigate(url) {
                    launchSingleTop = true
                }
            }
        }
    }

}
