/*
 * Turns navigation effects from the SelneNix screen into navigation: Closed reports true and pops
 * the back stack, ToProcessing opens the processing route, and any other Navigation effect does
 * nothing.
 */
package app.microfinance.nav

import androidx.navigation.NavController
import app.di.provider.SelneNixContract
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class SelneNixNavigationHandler(
    private val onResult: (Boolean) -> Unit,
    private val navController: NavController,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // An argument that is not a Navigation effect fails here with ClassCastException.
        handleEffect(p1 as SelneNixContract.Effect.Navigation)
    }

    fun handleEffect(navigationEffect: SelneNixContract.Effect.Navigation) {
        if (navigationEffect is SelneNixContract.Effect.Navigation.Closed) {
            onResult.invoke(true)
            navController.popBackStack()
        } else if (navigationEffect is SelneNixContract.Effect.Navigation.ToProcessing) {
            navController.navigate(
                MicrofinanceRoute.ProcessingRoute.instance.buildUrl(
                    navigationEffect.organization,
                    navigationEffect.pinNonce,
                    URLEncoder.encode(navigationEffect.encryptedPin, StandardCharsets.UTF_8.name()),
                    navigationEffect.geofence
                )
            )
        }
    }
}
