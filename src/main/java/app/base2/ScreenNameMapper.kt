package app.base2

import app.campaign.ui.CampaignRoute
import app.common.substringBeforeQuestion
import app.home.navgraph.HomeNavGraph
import app.inbox.ui.InboxRoute
import referral.nav.ReferralRoute
import statement.ui.StatementRoute

object ScreenNameMapper {
    /**
     * Keys drop everything after the question mark, so callers must pass the route without its
     * query part.
     */
    private val screenTitles =
        mapOf(
            HomeNavGraph.HomeRoute.route.substringBeforeQuestion() to "HomeScreen",
            InboxRoute.HomeRoute.route.substringBeforeQuestion() to "InboxScreen",
            StatementRoute.HomeRoute.route.substringBeforeQuestion() to "StatementScreen",
            CampaignRoute.Dashboard.route.substringBeforeQuestion() to "CampaignScreen",
            CampaignRoute.Details.route.substringBeforeQuestion() to "CampaignDetailsScreen",
            ReferralRoute.HomeRoute.route.substringBeforeQuestion() to "ReferralScreen",
        )

    /**
     * Any route not in the map, including an empty one, reports as HomeScreen.
     */
    fun getScreenName(route: String): String = screenTitles[route] ?: "HomeScreen"
}
