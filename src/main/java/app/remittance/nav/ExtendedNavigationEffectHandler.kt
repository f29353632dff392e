/*
 * Turns navigation effects from the PIN entry contract into NavController and drawer actions, one
 * call per emitted effect. The partner, customer, charge, secret, reference id and session id
 * given at construction stay fixed, and are joined with the effect's nonce, encrypted PIN and
 * geofence to build the next route.
 */
package app.remittance.nav

import app.model.Charge
import app.pinentry2.PinEntryContract
import androidx.navigation.NavController
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remit.model.Customer
import remit.model.Partner
import remit.model.Secret
import androidx.compose.material.DrawerState

internal class ExtendedNavigationEffectHandler(
    private val onClosed: () -> Unit,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val setLoading: (Boolean) -> Unit,
    private val partner: Partner,
    private val customer: Customer,
    private val charge: Charge,
    private val secret: Secret,
    private val referenceId: String,
    private val sessionId: String,
    private val drawerState: DrawerState,
) : (PinEntryContract.SideEffect.NavigationEffect) -> Unit {
    override fun invoke(navigationEffect: PinEntryContract.SideEffect.NavigationEffect) {
        when (navigationEffect) {
            is PinEntryContract.SideEffect.NavigationEffect.Exit -> {
                // The callback runs before navigateUp, so it fires while this entry is still
                // current.
                onClosed()
                navController.navigateUp()
            }
            is PinEntryContract.SideEffect.NavigationEffect.Close -> {
                // DrawerState.close suspends while it animates, so it is launched in the given
                // scope instead of being called here.
                scope.launch {
                    drawerState.close()
                }
            }
            is PinEntryContract.SideEffect.NavigationEffect.ToSelneNix -> {
                // Loading is cleared first, so the indicator is not left on when this screen is
                // replaced.
                setLoading(false)
                // The encrypted PIN is URL-encoded so it can be carried inside the route.
                navController.navigate(RemittanceRoute.SelneNixRoute.buildPath(partner,
                    customer,
                    charge,
                    secret, referenceId, sessionId,
                    navigationEffect.pinNonce,
                    URLEncoder.encode(
                        navigationEffect.encryptedPin,
                        StandardCharsets.UTF_8.name()), navigationEffect.geofence,
                ))
            }
        }
    }

}
