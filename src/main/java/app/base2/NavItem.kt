/*
 * Defines the bottom navigation entries, each pairing a navigation route with a title string
 * resource and an icon drawable resource.
 */
package app.base2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.campaign.ui.CampaignRoute
import app.common.Destination
import app.home.navgraph.HomeRoute
import app.inbox.ui.InboxRoute
import com.prinonia.businessapp.R
import statement.ui.StatementRoute

/**
 * Each entry below is a singleton object, so comparisons such as the campaign filter in
 * BottomNavItems match by identity.
 */
sealed class NavItem(val route: String, @StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {

    /**
     * Points at HomeRoute.Graph, whereas ScreenNameMapper keys its home entry by HomeRoute.Home,
     * so the two values differ.
     */
    object HomeNavItem : NavItem(
        route = HomeRoute.Graph.route,
        titleRes = R.string.dashboard_home,
        iconRes = R.drawable.ic_home,
    )

    object InboxNavItem : NavItem(
        route = InboxRoute.Root.route,
        titleRes = R.string.dashboard_inbox,
        iconRes = R.drawable.ic_inbox,
    )

    /**
     * Unlike the other entries, this route is Destination.Scanner's name rather than a route
     * property.
     */
    object ScannerNavItem : NavItem(
        route = Destination.Scanner.name,
        titleRes = R.string.dashboard_scanner,
        iconRes = R.drawable.ic_scanner,
    )

    object StatementsNavItem : NavItem(
        route = StatementRoute.Root.route,
        titleRes = R.string.dashboard_statements,
        iconRes = R.drawable.ic_statement,
    )

    object CampaignNavItem : NavItem(
        route = CampaignRoute.Root.route,
        titleRes = R.string.dashboard_campaign,
        iconRes = R.drawable.ic_campaign,
    )
}
