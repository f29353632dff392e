/*
 * Holds the string name that identifies the pay-bill home screen.
 */
package app.paybill

object PayBillHomeRoute {

    const val SCREEN_NAME = "PayBillHomeScreen"
}
