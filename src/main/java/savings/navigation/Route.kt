/*
 * Defines the closed set of savings navigation destinations, each a singleton holding its route
 * string; being sealed, a when over Route can cover every case without else.
 */
package savings.navigation

sealed class Route(val route: String) {
    object HomeRoute : Route("savings/home")
    /**
     * Unlike the others, this string ends in a slash with nothing after it.
     */
    object SavingsRoute : Route("savings/")
    object ProductsRoute : Route("savings/products")
    object DashboardRoute : Route("savings/dashboard")
    object CustomerInputRoute : Route("savings/customer-input")
    object SchemeInputRoute : Route("savings/scheme-input")
    object NomineeInformationRoute : Route("savings/nominee-information")
    object SavingsTypeRoute : Route("savings/savings-type")
    object SavingsSummaryRoute : Route("savings/savings-summary")
    object InstructionRoute : Route("savings/instruction")
    object SavingsSuccessRoute : Route("savings/savings-success")
    object SavingsFailRoute : Route("savings/savings-fail")
}
