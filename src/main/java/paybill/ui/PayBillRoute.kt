/*
 * Holds the route strings for the pay-bill home screen and graph root.
 */
package paybill.ui

sealed class PayBillRoute(val route: String) {
    object HomeRoute: PayBillRoute("paybill/home")
    object RootRoute: PayBillRoute("paybill/")
}
