/*
 * Looks up a screen title for a referral navigation route string.
 */
package app.referral2

import referral.nav.ReferralRoute

object ReferralScreenUtil {

    private val ROUTE_TITLES = mapOf(
        ReferralRoute.Home.route             to "ReferralHomeScreen",
        ReferralRoute.Success.route       to "ReferralSuccessScreen"
    )

    /**
     * Any route not in the map falls back to the generic "Referral" title.
     */
    fun titleFor(route: String): String =
        ROUTE_TITLES[route] ?: "Referral"
}
