/*
 * Bundles five page configurations into one value; none has a default, so all must be supplied.
 */
package app.home3

data class GenericPage(
    val homePage: HomePage,
    val customerInputPage: CustomerInputPage,
    val savingsTypePage: SavingsTypePage,
    val instructionPage: InstructionPage,
    val dashboardPage: DashboardPage
)
