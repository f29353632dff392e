package app.location3

import com.auth0.android.jwt.JWT
import logging.e

object JwtValidator {
    fun isAccessTokenExpired(accessToken: String): Boolean {
        return isJwtExpired(accessToken)
    }

    // Returns whether the token has expired (10 s leeway); unreadable tokens count as expired
    private fun isJwtExpired(accessToken: String): Boolean {
        var expired = true
        try {
            val jwt = JWT(accessToken)
            // isExpired is true when expiry is past by more than 10 seconds.
            expired = jwt.isExpired(10)
        } catch (e: Exception) {
            e("Could not extract token")
        }
        return expired
    }
}
