/*
 * Names the string keys for promo banner detail fields, the banner source, an action link and
 * transaction info; each value is its constant's name in lower case.
 */
package app.shared.util

object PromoBannerKeys {
    const val PROMO_BANNER_DETAIL_TITLE = "promo_banner_detail_title"
    const val PROMO_BANNER_DETAIL_BODY = "promo_banner_detail_body"
    const val PROMO_BANNER_DETAIL_IMAGE_URL = "promo_banner_detail_image_url"
    const val PROMO_BANNER_DETAIL_DATE = "promo_banner_detail_date"
    const val PROMO_BANNER_DETAIL_ACTION_LINK = "promo_banner_detail_action_link"
    const val PROMO_BANNER_DETAIL_ACTION_TYPE = "promo_banner_detail_action_type"
    const val PROMO_BANNER_FROM = "promo_banner_from"
    const val ACTION_LINK = "action_link"
    const val TRANSACTION_INFO = "transaction_info"
}
