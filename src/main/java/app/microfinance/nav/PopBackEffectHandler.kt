/*
 * Reacts to product failure effects. NoProducts pops one destination, and NoOrganizations closes
 * the drawer in a coroutine on the given scope. ToProduct navigates to the products route, which
 * is built from the effect's organization and available balance.
 */
package app.microfinance.nav

import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import app.microfinance.nav.MicrofinanceRoute.ProductsRoute
import gardalin.GardaLin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PopBackEffectHandler(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) {

    fun handleNavigationEffect(navigationEffect: GardaLin.Failure.ProductFailure) {
        when (navigationEffect) {
            is GardaLin.Failure.ProductFailure.NoProducts -> {
                navController.popBackStack()
            }
            is GardaLin.Failure.ProductFailure.NoOrganizations -> {
                scope.launch { drawerState.close() }
            }
            is GardaLin.Failure.ProductFailure.ToProduct -> {
                val url = ProductsRoute.instance.buildUrl(navigationEffect.organization,navigationEffect.availableBalance)
                // No launchSingleTop option is set, so each ToProduct effect pushes a fresh
                // products entry, even when one is already on top.
                navController.navigate(url)
            }
        }
    }
}
