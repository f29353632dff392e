package app.referral2

import referral.nav.ReferralRoute

object ReferralScreenUtil {

    private val ROUTE_TITLES = mapOf(
        ReferralRoute.HomeRoute.route             to "ReferralHomeScreen",
        ReferralRoute.SuccessRoute.route       to "ReferralSuccessScreen"
    )

    /**
     * Routes missing from the map, including unknown ones, fall back to "Referral".
     */
    fun titleFor(route: String): String =
        ROUTE_TITLES[route] ?: "Referral"
}
