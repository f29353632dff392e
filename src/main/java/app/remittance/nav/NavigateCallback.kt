package app.remittance.nav

import gc.w_2
import remit.model.Partner

internal class NavigateCallback(
    private val navController: w_2,
    private val partner: Partner,
) : () -> Unit {
    /**
     * Partner is the only argument given to the customer input route.
     */
    override operator fun invoke() {
        navController.t0(RemittanceRoute.CustomerInputRoute.buildPath(partner))
    }
}
