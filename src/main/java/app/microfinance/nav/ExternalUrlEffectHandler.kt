/*
 * Turns PIN warning effects into navigation on the caller's controller. Retry pops one destination
 * off the back stack. Abort closes the drawer inside a coroutine on the supplied scope. SelneNix
 * reports visibility as false and then navigates to a route built from the warning's organization,
 * nonce, encrypted PIN and geofence. The handler keeps no state of its own; it only uses what it
 * is constructed with.
 */
package app.microfinance.nav

import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import app.pin.PinContract
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExternalUrlEffectHandler(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val onVisibilityChanged: (visible: Boolean) -> Unit,
    private val drawerState: DrawerState
) {

    /**
     * Retry and Abort match by equality, while SelneNix is matched by type because it carries
     * the route data.
     */
    fun handleNavigationEffect(navigationEffect: PinContract.PinFailure.PinWarning) {
        when (navigationEffect) {
            PinContract.PinFailure.PinWarning.Retry -> {
                navController.popBackStack()
            }
            PinContract.PinFailure.PinWarning.Abort -> {
                // DrawerState.close suspends while the drawer animates, so it has to run in a
                // coroutine; this method returns before the drawer has finished closing.
                scope.launch { drawerState.close() }
            }
            is PinContract.PinFailure.PinWarning.SelneNix -> {
                // Visibility is switched off before the navigate call is made, not after it.
                onVisibilityChanged(false)
                // The encrypted PIN travels inside the route, so it is URL-encoded first
                val encodedPin = URLEncoder.encode(
                    navigationEffect.encryptedPin,
                    StandardCharsets.UTF_8.name()
                )
                val url =
                    MicrofinanceRoute.SelneNixRoute.instance.buildUrl(
                        organization = navigationEffect.organization,
                        pinNonce = navigationEffect.nonceId,
                        encryptedPin = encodedPin,
                        geofence = navigationEffect.geofence
                    )
                // No launchSingleTop option is set here, so each SelneNix effect pushes a new
                // back-stack entry.
                navController.navigate(url)
            }
        }
    }
}
