/*
 * Routes verification navigation effects: Dismiss reports a result, closes and pops the back
 * stack, while Complete carries every stored value to the processing route. The handler holds a
 * fixed snapshot of the payment data, so each Complete builds the same path. Only
 * verificationRefId is URL-encoded here; the other values go to
 * RemittanceRoute.ProcessingRoute.buildPath as they are.
 */
package app.remittance.nav

import app.model.Charge
import app.model.Geofence
import androidx.navigation.NavHostController
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import remit.model.Customer
import remit.model.Partner
import remit.model.Secret
import ui.selnenix.SelneNixContract

internal class UrlEncodedNavEffectHandler(
    private val onResult: ((Boolean) -> Unit),
    private val onDismiss: () -> Unit,
    private val navController: NavHostController,
    private val partner: Partner,
    private val customer: Customer,
    private val charge: Charge,
    private val secret: Secret,
    private val pin: String,
    private val mobileNumber: String,
    private val transferCountry: String,
    private val verificationRefId: String,
    private val geofence: Geofence,
) {
    operator fun invoke(navigationEffect: SelneNixContract.Effect.NavigationEffect) {
        when (navigationEffect) {
            is SelneNixContract.Effect.NavigationEffect.Dismiss -> {
                // Dismiss reports true, then runs onDismiss, then navController.popBackStack(), always in
                // that order.
                onResult(true)
                onDismiss()
                navController.popBackStack()
            }

            is SelneNixContract.Effect.NavigationEffect.Complete -> {
                // URLEncoder applies form encoding in UTF-8, so a reference such as "ref id/7"
                // becomes "ref+id%2F7", which keeps its slash from reading as a route separator.
                val encoded = URLEncoder.encode(verificationRefId, StandardCharsets.UTF_8.name())
                navController.navigate(
                    RemittanceRoute.ProcessingRoute.buildPath(partner, customer, charge, secret, pin, mobileNumber, transferCountry, encoded, geofence),
                )
            }
        }
    }
}
