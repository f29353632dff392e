/*
 * Route strings: Root names the nested graph, and Home and Success are its destinations.
 */
package referral.nav

sealed class ReferralRoute(val route: String) {
    data object Root : ReferralRoute("referral/")
    data object Home : ReferralRoute("referral/home")
    data object Success : ReferralRoute("referral/success")
}
