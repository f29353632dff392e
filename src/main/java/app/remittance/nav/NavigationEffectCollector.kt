/*
 * Maps processing navigation effects onto the NavHostController. Success and failure each build a
 * route path from the values held at construction plus the effect's value, then navigate
 * single-top. A blocked effect calls onPreInit(true), flags the PIN input entry and returns to it,
 * then passes the effect's error to onError.
 */
package app.remittance.nav

import app.model.Charge
import app.error2.ApiException
import androidx.navigation.NavHostController
import processing.CustomerInputContract.Effect.Navigation as ProcessingEffect
import remit.model.Customer
import remit.model.Partner
import remit.model.Secret

class NavigationEffectCollector(
    private val navController: NavHostController,
    private val partner: Partner,
    private val customer: Customer,
    private val charge: Charge,
    private val secret: Secret,
    private val formatted: String,
    private val stableVersion: String,
    private val onPreInit: (Boolean) -> Unit,
    private val onError: (ApiException) -> Unit
) : (ProcessingEffect) -> Unit {

    override fun invoke(navigationEffect: ProcessingEffect) {
        // Success passes the effect's value after secret and failure passes it before, matching
        // each route's buildPath parameter order.
        when (navigationEffect) {
            is ProcessingEffect.Success ->
                navController.navigate(
                    RemittanceRoute.SuccessRoute.buildPath(
                        partner, customer, charge, secret, navigationEffect.value, formatted, stableVersion
                    ),
                    NavigateSinglePopA
                )

            is ProcessingEffect.Failed ->
                navController.navigate(
                    RemittanceRoute.FailRoute.buildPath(
                        partner, customer, charge, navigationEffect.value, secret,
                        formatted, stableVersion
                    ),
                    NavigateSinglePopB
                )

            is ProcessingEffect.Blocked -> {
                onPreInit(true)
                val route = RemittanceRoute.PinInputRoute.route
                // Flag the PIN input entry through its saved state, then pop back to it.
                navController.getBackStackEntry(route).savedStateHandle["callPreInit"] = true
                // Inclusive false removes only entries above the PIN input route, so that entry,
                // already flagged, is left on top.
                navController.popBackStack(route, false)
                onError(navigationEffect.value)
            }
        }
    }
}
