/*
 * Shared constants for the remittance flow: a base URL, timeout values and the string keys under
 * which values are stored or passed.
 */
package remittance

object RemittanceConfig {
    const val remittanceUrl = "https://www.remit-wallet.example/remittance"

    const val shortTimeoutMs = 500

    const val mediumTimeoutMs = 400

    const val longTimeoutMs = 700

    object PartnerCodeConfig {
        const val partnerCodeKey = "partnerCode"
    }

    const val preInitCallKey = "callPreInit"
    const val sessionIdKey = "remittanceSessionId"
    const val partnerKey = "partner"
    const val countryKey = "country"
}
