/*
 * Defines the promo banner detail route in two forms. One is a pattern with one placeholder per
 * argument, used to register the destination. The other is a builder that fills the same query
 * keys with concrete values for navigation.
 */
package promobanner

sealed class PromoBannerRoute(private val route: String) {
    fun getRoute(): String = route
    object DetailRoute : PromoBannerRoute(
        route = "promo_banner-detail/details?promo_banner_detail_title={promo_banner_detail_title}&promo_banner_detail_body={promo_banner_detail_body}&promo_banner_detail_image_url={promo_banner_detail_image_url}&promo_banner_detail_date={promo_banner_detail_date}&promo_banner_detail_action_link={promo_banner_detail_action_link}&promo_banner_detail_action_type={promo_banner_detail_action_type}&promo_banner_from={promo_banner_from}"
    ) {
        /**
         * Values go in unchanged. The graph URL-decodes the title, body and image URL, so callers
         * are expected to pass those encoded.
         */
        fun buildRoute(
            title: String,
            imageUrl: String,
            date: String,
            body: String,
            actionLink: String,
            actionType: String,
            fromHome: Boolean
        ): String {
            // For example, title "A", body "b" and fromHome true give
            // ...title=A&...body=b&...promo_banner_from=true.
            return "promo_banner-detail/details?promo_banner_detail_title=${title}&promo_banner_detail_body=${body}&promo_banner_detail_image_url=${imageUrl}&promo_banner_detail_date=${date}&promo_banner_detail_action_link=$actionLink&promo_banner_detail_action_type=$actionType&promo_banner_from=${fromHome}"
        }
    }
}
