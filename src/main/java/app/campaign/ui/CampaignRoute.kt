package app.campaign.ui

/**
 * Routes are plain strings without arguments, so data passes between screens through the shared
 * ViewModel instead. Root's trailing slash is part of its string, so Root never equals a child
 * route, although each child starts with it.
 */
sealed class CampaignRoute(val route: String) {
    /**
     * Defines the base route for the campaign section.
     *
     * This route is used as a parent route in the navigation graph, grouping together
     * all campaign-related screens such as campaign dashboard and campaign details.
     *
     * The route path is included in parent-route navigation and, as a parameter, in the
     * shared ViewModel lookup, so that the same ViewModel is used across the campaign section.
     * */
    data object Root : CampaignRoute("campaign/")

    /**
     * Defines the main dashboard screen route for the campaign section.
     *
     * This route represents the destination for the campaign dashboard.
     *
     * It is used as the start destination inside the campaign navigation graph and can be
     * navigated to from within the graph context.
     */
    data object Dashboard : CampaignRoute("campaign/dashboard")

    /**
     * Defines the details screen route for the campaign section.
     *
     * This route represents the campaign details bottom sheet destination within
     * the campaign navigation graph.
     * */
    data object Details : CampaignRoute("campaign/details")
}
