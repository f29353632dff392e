/*
 * Groups string constants for the home screen: route names, an image file name, keys for
 * navigation extras, plain feature and rating keys, and a five-second timeout.
 */
package app.home

object HomeKeys {
    const val HOME_ROUTE = "home"
    const val AGENT_QR_IMAGE = "examplepay_agent_qrCode.jpeg"

    object ExtraKeys {
        const val BANNER_EXTRA = "BANNER"
        const val FEATURE_EXTRA = "FEATURE"
        const val ACKNOWLEDGEMENT_EXTRA = "ACKNOWLEDGEMENT"
        const val TRX_ID_EXTRA = "TRX_ID"
        const val RATING_TITLE_EXTRA = "RATING_TITLE"
        const val RATING_BODY_EXTRA = "RATING_BODY"
    }

    const val TIMEOUT_MS = 5_000L
    const val TAP_FOR_BALANCE_ROUTE = "TAP_FOR_BALANCE"
    const val FEATURE_KEY = "feature"
    const val RATING_KEY = "rating"
}
