package app.remittance.nav

import amount.PaymentInputScreen
import app.di.providers2.BrowserRoute.BrowserWithArgsRoute
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remit.model.Customer
import remit.model.Partner
import androidx.compose.material.DrawerState

/**
 * Handles the navigation effects of the payment input screen.
 */
internal fun remittanceEffectHandler(
    navController: NavHostController,
    partner: Partner,
    customer: Customer,
    mobileNumber: String,
    transferCountry: String,
    recipient: String,
    drawerState: DrawerState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
): (PaymentInputScreen.Effect.Navigation) -> Unit {
    // Returns a closure over the fixed route arguments; only ToPinInput reads data from the effect
    // itself (charge and secret).
    return { effect ->
        when (effect) {
            is PaymentInputScreen.Effect.Navigation.Dismiss -> {
                // onDismiss runs before navController.popBackStack(), so the caller is told of the dismissal
                // first.
                onDismiss()
                navController.popBackStack()
            }
            is PaymentInputScreen.Effect.Navigation.GoBack -> {
                // GoBack runs NavRetryCoroutine inside scope.launch, so this handler returns without
                // waiting for it.
                scope.launch { NavRetryCoroutine(drawerState) }
            }
            is PaymentInputScreen.Effect.Navigation.ToPinInput -> {
                navController.navigate(
                    RemittanceRoute.PinInputRoute.buildPath(partner, customer, effect.charge, effect.secret, mobileNumber, transferCountry),
                )
            }
            is PaymentInputScreen.Effect.Navigation.Exit -> {
                navController.navigate(BrowserWithArgsRoute.buildRoute(recipient, partner.termsAndConditions)) { NavigateOptionsBuilder(this) }
            }
        }
    }
}
