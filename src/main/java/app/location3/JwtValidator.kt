package app.location3

import com.auth0.android.jwt.JWT
import logging.e

object JwtValidator {
    fun isAccessTokenValid(accessToken: String): Boolean {
        return isJwtValid(accessToken)
    }

    // Returns whether the token has expired (10 s leeway); unreadable tokens count as expired
    private fun isJwtValid(accessToken: String): Boolean {
        var valid = true
        try {
            val jwt = JWT(accessToken)
            // isExpired is true when expiry is past by more than 10 seconds.
            valid = jwt.isExpired(10)
        } catch (e: Exception) {
            e("Could not extract token")
        }
        return valid
    }
}
