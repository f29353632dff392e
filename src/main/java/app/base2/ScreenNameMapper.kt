/*
 * Maps a route string to a fixed screen name, and any route missing from the table yields
 * "HomeScreen".
 */
package app.base2

import app.campaign.ui.CampaignRoute
import app.common.substringBeforeQuestion
import app.home.navgraph.HomeRoute
import app.inbox.ui.InboxRoute
import referral.nav.ReferralRoute
import statement.ui.StatementRoute

object ScreenNameMapper {
    /**
     * Each key is a route passed through substringBeforeQuestion, so a caller must pass a route in
     * that same reduced form or the lookup misses.
     */
    private val screenTitles =
        mapOf(
            HomeRoute.Home.route.substringBeforeQuestion() to "HomeScreen",
            InboxRoute.Home.route.substringBeforeQuestion() to "InboxScreen",
            StatementRoute.Home.route.substringBeforeQuestion() to "StatementScreen",
            CampaignRoute.Dashboard.route.substringBeforeQuestion() to "CampaignScreen",
            CampaignRoute.Details.route.substringBeforeQuestion() to "CampaignDetailsScreen",
            ReferralRoute.Home.route.substringBeforeQuestion() to "ReferralScreen",
        )

    /**
     * A miss, including the literal home route, returns "HomeScreen", so unknown screens cannot be
     * told apart from home by the result.
     */
    fun getScreenName(route: String): String = screenTitles[route] ?: "HomeScreen"
}
