/*
 * Collects the string tags for home, amount-input, processing and success screen elements;
 * CLOSE_BUTTON_TAG is the only one without the tag_ prefix.
 */
package app.b2b.request

@app.common.RetainedAnnotation
object HomeScreenTags {
    const val EMONEY_REQUEST_TAG = "tag_home_screen_emoney_request"
    const val CASH_REQUEST_TAG = "tag_home_screen_cash_request"
    const val AMOUNT_INPUT_SCREEN_TAG = "tag_amount_input_screen"
    const val PROCESSING_SCREEN_TAG = "tag_processing_screen"
    const val CLOSE_BUTTON_TAG = "closeButton"
    const val SUCCESS_SCREEN_TAG = "tag_success_screen"
}
