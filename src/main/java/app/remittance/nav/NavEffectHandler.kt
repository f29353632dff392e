/*
 * Routes each navigation effect to one action: leaving the screen, opening the drawer, or
 * navigating to a route built from the effect's data. The handler is itself a function, so it can
 * be passed as the effect callback, with invoke forwarding to handleEffect. It keeps no state
 * beyond the injected controller, activity, scope and drawer state.
 */
package app.remittance.nav

import android.app.Activity
import androidx.navigation.NavController
import app.remittance.partners.PartnersRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remittance.home.HomeContract
import androidx.compose.material.DrawerState

class NavEffectHandler(
    private val onBack: () -> Unit,
    private val navController: NavController,
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) : (HomeContract.Effect.Navigation) -> Unit {
    override fun invoke(navigationEffect: HomeContract.Effect.Navigation) =
        handleEffect(navigationEffect)

    fun handleEffect(navigationEffect: HomeContract.Effect.Navigation) {
        when (navigationEffect) {
            is HomeContract.Effect.Navigation.Item.Select -> {
                // onBack runs first; if popBackStack finds nothing to pop and returns false, the
                // activity is finished instead.
                onBack()
                if (!navController.popBackStack()) {
                    activity.finish()
                }
            }

            is HomeContract.Effect.Navigation.Drawer.Open -> {
                // Launched on scope, so handleEffect returns before drawerState.open() has finished.
                scope.launch {
                    drawerState.open()
                }
            }

            is HomeContract.Effect.Navigation.PartnerDetail -> {
                // Navigates to the acknowledgement path built from the effect's partner.
                navController.navigate(
                    RemittanceRoute.AcknowledgementRoute.buildPath(
                        navigationEffect.partner
                    )
                )
            }

            is HomeContract.Effect.Navigation.CountriesLoaded -> navController.navigate(PartnersRoute.Partners.buildRoute(navigationEffect.countries))
        }
    }
}
