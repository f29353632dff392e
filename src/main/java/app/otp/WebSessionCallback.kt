/*
 * Declares a one-method callback that receives an action type, method, URL and body as strings.
 */
package app.otp

interface WebSessionCallback {
    fun invoke(
        actionType: String, method: String, url: String, body: String
    )
}
