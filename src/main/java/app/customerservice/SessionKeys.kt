/*
 * Compile-time key strings for session values, so writers and readers share one spelling.
 */
package app.customerservice

object SessionKeys {
  const val sessionIdKey = "sessionId"
  const val bEyeSessionKey = "bEyeSession"
}
