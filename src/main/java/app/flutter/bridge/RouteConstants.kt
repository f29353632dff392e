/*
 * Route path constants. Each begins with a slash, and root is the slash alone.
 */
package app.flutter.bridge

object RouteConstants {
    const val ROOT_ROUTE = "/"
    const val BEYE_ROUTE = "/beye"
    const val PAYBILL_ROUTE = "/paybil"
    const val YOUTH_REGISTRATION_ROUTE = "/youth-registration"
}
