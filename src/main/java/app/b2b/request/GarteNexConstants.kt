/*
 * Holds the string keys, delays in milliseconds, route name, request-type names and icon labels
 * used by the B2B request screens, all as compile-time constants in one object with a nested Keys
 * group.
 */
package app.b2b.request

@app.common.RetainedAnnotation
object GarteNexConstants {

    object Keys {
        const val USER_KEY = "USER"
        const val REQUEST_TYPE_KEY = "REQUEST_TYPE"
        const val REQUEST_LABEL_KEY = "REQUEST_LABEL"
        const val EVENT_TYPE_KEY = "EVENT_TYPE"
        const val INPUT_AMOUNT_KEY = "INPUT_AMOUNT"
        const val GEO_FENCE_KEY = "GEO_FENCE"
        const val PIN_NONCE_KEY = "PIN_NONCE"
        const val ENCRYPTED_PIN_KEY = "ENCRYPTED_PIN"
        const val TIME_KEY = "TIME"
    }

    const val SHORT_DELAY_MS = 500
    const val LONG_DELAY_MS = 700

    /**
     * Not the same as Keys.REQUEST_TYPE_KEY: this one is "requestType", while that one is
     * "REQUEST_TYPE".
     */
    const val REQUEST_TYPE_KEY = "requestType"

    const val B2B_REQUEST_ROUTE = "b2b-request"

    // Request Types
    const val B2B_REQUEST_TYPE = "B2B_REQUEST"
    const val CALL_PRE_INIT_TYPE = "CALL_PRE_INIT"
    const val B2B_RECEIVE_TYPE = "B2B_RECEIVE"
    const val CASH_RECEIVE_TYPE = "CASH_RECEIVE"
    const val EMONEY_REQUEST_TYPE = "EMONEY_REQUEST"
    const val CASH_REQUEST_TYPE = "CASH_REQUEST"
    const val CANCEL_ICON_LABEL = "Cancel Icon"
    const val SUCCESS_ICON_LABEL = "Success Icon"
}
