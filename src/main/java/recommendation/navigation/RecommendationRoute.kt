/*
 * Holds the route strings for the recommendation graph as a sealed set of objects. Each toString
 * returns a short label that is separate from the route. LoadingRoute also builds a concrete route
 * from customer values.
 */
package recommendation.navigation

sealed class RecommendationRoute(val route: String) {

    data object RootRoute: RecommendationRoute("recommendation/") {
        override fun toString(): String = "Root"
    }

    data object LoadingRoute: RecommendationRoute("recommendation/loading?customer_name={customer_name}&customer_msisdn={customer_msisdn}") {
        override fun toString(): String = "Fetcher"

        /**
         * For example, buildRoute("A", "123") gives
         * "recommendation/loading?customer_name=A&customer_msisdn=123", which matches the query
         * pattern above.
         */
        fun buildRoute(customerName: String, customerMsisdn: String): String {
            return "recommendation/loading?customer_name=$customerName&customer_msisdn=$customerMsisdn"
        }
    }

    data object ServicesRoute: RecommendationRoute("recommendation/services") {
        override fun toString(): String = "Services"
    }

    data object SuccessRoute: RecommendationRoute("recommendation/success") {
        override fun toString(): String = "Success"
    }

}
