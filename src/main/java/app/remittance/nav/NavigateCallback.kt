/*
 * On invoke, builds the customer input route path from partner and navigates there; as a () ->
 * Unit it is what NavigateCoroutine hands to hide.
 */
package app.remittance.nav

import androidx.navigation.NavHostController
import remit.model.Partner

internal class NavigateCallback(
    private val navController: NavHostController,
    private val partner: Partner,
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(RemittanceRoute.CustomerInputRoute.buildPath(partner))
    }
}
