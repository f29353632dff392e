/*
 * Gives the ordered bottom navigation items; with campaigns disabled only the campaign entry is
 * dropped, leaving four.
 */
package app.base2

object BottomNavItems {
    private val navItems = listOf(
        NavItem.HomeNavItem,
        NavItem.InboxNavItem,
        NavItem.ScannerNavItem,
        NavItem.StatementsNavItem,
        NavItem.CampaignNavItem,
    )

    fun itemsFor(campaignEnabled: Boolean): List<NavItem> =
        if (campaignEnabled) navItems else navItems.filter { it != NavItem.CampaignNavItem }
}
