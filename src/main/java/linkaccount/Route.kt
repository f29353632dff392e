/*
 * Names each screen of the linkaccount flow with a fixed path string under the linkaccount/
 * prefix, each as a singleton Route.
 */
package linkaccount

internal sealed class Route(val route: String) {
    /**
     * This path ends at the prefix's slash, while every other route adds a segment after it.
     */
    object LinkAccountRoute: Route(route = "linkaccount/")
    object InputAccountInfoRoute: Route(route = "linkaccount/input-account-info")
    object InputAccountNumberRoute: Route(route = "linkaccount/input-account-number")
    object OtpRoute: Route(route = "linkaccount/otp")
    object TermsAndConditionsRoute: Route(route = "linkaccount/terms-and-conditions")
    object SuccessRoute: Route(route = "linkaccount/success")
    object FailRoute: Route(route = "linkaccount/fail")
    object AckIntroRoute: Route(route = "linkaccount/ack-intro")
    object OtpErrorRoute: Route(route = "linkaccount/otp-error")
}
