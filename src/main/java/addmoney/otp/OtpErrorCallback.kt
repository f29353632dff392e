/*
 * Contract for reporting an OTP error by its code, title, message and URL.
 */
package addmoney.otp

interface OtpErrorCallback {
    fun invoke(code: String, title: String, message: String, url: String)
}
