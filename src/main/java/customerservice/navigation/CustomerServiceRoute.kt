/*
 * Declares one object per customer-service screen, each holding the route pattern that the NavHost
 * matches. Patterns use {name} placeholders for arguments. Screens that take arguments also
 * provide buildRoute, which fills the pattern with concrete values. The ServiceItem is serialised
 * to JSON with GsonHelper.toJson2, and any other values are appended as plain query parameters.
 * The destination side therefore must parse the service argument back from JSON.
 */
package customerservice.navigation

import app.common.GsonHelper
import app.midator.model.ServiceItem

/**
 * route is the pattern registered with the graph. Root, Home and Dashboard take no arguments, so
 * their route string is the navigation target itself.
 */
sealed class CustomerServiceRoute(
    val route: String
) {
    object RootRoute : CustomerServiceRoute("customer-service/")
    object HomeRoute : CustomerServiceRoute("customer-service/home")
    object DashboardRoute : CustomerServiceRoute("customer-service/dashboard")

    object LivenessRoute : CustomerServiceRoute("customer-service/liveliness?service={service}&showTutorial={showTutorial}&customer_msisdn={customer_msisdn}") {
        /**
         * The built string puts customer_msisdn before showTutorial, the reverse of the pattern.
         * Query arguments are matched by name, not position. For example, msisdn "123" with
         * showTutorial false ends in "&customer_msisdn=123&showTutorial=false".
         */
        fun buildRoute(
            service: ServiceItem,
            customerMsisdn: String,
            showTutorial: Boolean
        ): String {
            return "customer-service/liveliness?service=${
                GsonHelper.toJson2(
                    service,
                    ServiceItem::class.java
                )
            }&customer_msisdn=$customerMsisdn&showTutorial=$showTutorial"
        }
    }

    /**
     * Takes only the service argument, so the built route is the path plus "?service=" followed by
     * the item's JSON.
     */
    object CustomerInputRoute : CustomerServiceRoute("customer-service/customer-input?service={service}") {
        fun buildRoute(
            service: ServiceItem,
        ): String {
            return "customer-service/customer-input?service=${
                GsonHelper.toJson2(
                    service,
                    ServiceItem::class.java
                )
            }"
        }
    }
    /**
     * Same service JSON as the liveness route plus customer_msisdn, but without showTutorial.
     */
    object FaceScanningInstructionsRoute : CustomerServiceRoute("customer-service/face-scanning-instructions?service={service}&customer_msisdn={customer_msisdn}") {
        fun buildRoute(
            service: ServiceItem,
            customerMsisdn: String
        ): String {
            return "customer-service/face-scanning-instructions?service=${
                GsonHelper.toJson2(
                    service,
                    ServiceItem::class.java
                )
            }&customer_msisdn=$customerMsisdn"
        }
    }

    object SrnInputRoute : CustomerServiceRoute("customer-service/srn-input?service={service}&srn_countdown_time={srn_countdown_time}") {
        /**
         * The retryTime parameter fills the srn_countdown_time key. For example, 30 produces
         * "...&srn_countdown_time=30", which the destination reads under the key name, not the
         * parameter name.
         */
        fun buildRoute(
            service: ServiceItem,
            retryTime: Int
        ): String {
            return "customer-service/srn-input?service=${
                GsonHelper.toJson2(
                    service,
                    ServiceItem::class.java
                )
            }&srn_countdown_time=$retryTime"
        }
    }

    /**
     * This and the following routes each take only the serialised service and differ only in path
     * segment.
     */
    object UploadDocumentRoute : CustomerServiceRoute("customer-service/upload-customer-document?service={service}") {

        fun buildRoute(
            service: ServiceItem
        ): String {
            return "customer-service/upload-customer-document?service=${
                GsonHelper.toJson2(
                    service,
                    ServiceItem::class.java
                )
            }"
        }

    }

    object AcknowledgementRoute : CustomerServiceRoute("customer-service/acknowledgement?service={service}") {

        fun buildRoute(
            service: ServiceItem
        ): String {
            return "customer-service/acknowledgement?service=${
                GsonHelper.toJson2(
                    service,
                    ServiceItem::class.java
                )
            }"
        }

    }

    object SubmissionSuccessRoute : CustomerServiceRoute("customer-service/submission-success?service={service}") {

        fun buildRoute(
            service: ServiceItem
        ): String {
            return "customer-service/submission-success?service=${
                GsonHelper.toJson2(
                    service,
                    ServiceItem::class.java
                )
            }"
        }

    }

    /**
     * The path segment here is submission-fail, so this object is the route for that screen
     * despite its name.
     */
    object ZalviViaRoute : CustomerServiceRoute("customer-service/submission-fail?service={service}") {

        fun buildRoute(
            service: ServiceItem
        ): String {
            return "customer-service/submission-fail?service=${
                GsonHelper.toJson2(
                    service,
                    ServiceItem::class.java
                )
            }"
        }

    }
}
