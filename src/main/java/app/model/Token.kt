/*
 * Holds an access token with its issue and expiry dates, compared by value.
 */
package app.model

import java.util.Date

data class Token(val accessToken: String, val authDate: Date, val expiryDate: Date)
