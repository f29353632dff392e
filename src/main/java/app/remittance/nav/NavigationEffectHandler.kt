/*
 * Maps verification navigation outcomes to actions. Closing notifies the caller and then pops the
 * screen, and Back closes the drawer. The two forward outcomes build routes from the fixed partner
 * plus data carried on the outcome.
 */
package app.remittance.nav

import customer.validation.RemitStates
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remit.model.Partner
import androidx.compose.material.DrawerState

internal class NavigationEffectHandler(
    private val onClosed: () -> Unit,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val partner: Partner,
    private val drawerState: DrawerState,
) : (RemitStates.Outcome.Navigation) -> Unit {
    override fun invoke(p1: RemitStates.Outcome.Navigation) {
        val navigationEffect = p1
        when (navigationEffect) {
            is RemitStates.Outcome.Navigation.Closed -> {
                onClosed()
                navController.navigateUp()
            }
            is RemitStates.Outcome.Navigation.Back -> {
                // close suspends for its animation, hence the launch in the supplied scope.
                scope.launch {
                    drawerState.close()
                }
            }
            is RemitStates.Outcome.Navigation.ToAmountInput -> {
                // The customer and both ids come from the outcome, not from constructor state.
                navController.navigate(RemittanceRoute.AmountInputRoute.buildPath(partner,
                    navigationEffect.customer, navigationEffect.transactionReferenceId,
                    navigationEffect.remittanceSessionId,
                ))
            }
            is RemitStates.Outcome.Navigation.ToVerificationFailed -> {
                // Only the partner and the failure message are passed, so the failure screen gets
                // no customer or session ids.
                navController.navigate(RemittanceRoute.CustomerVerificationFailedRoute.buildPath(partner, navigationEffect.failureMessage))
            }
        }
    }

}
