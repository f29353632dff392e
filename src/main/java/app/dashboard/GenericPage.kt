/*
 * Bundles the dashboard, home and registration type page data together.
 */
package app.dashboard

data class GenericPage(
        val dashboardPage: DashboardPage,
        val homePage: HomePage,
        val registrationTypePage: RegistrationTypePage
)
