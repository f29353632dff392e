/*
 * Loads the stored token and, only if its access token has expired, forces a Firebase ID-token
 * refresh and saves the result back through TokenApi. Errors in the try block are logged and
 * swallowed, so the old token stays in place.
 */
package app.location3

import api.session.TokenApi
import app.model.Token
import app.result.Result
import com.google.firebase.auth.FirebaseAuth
import java.util.Date
import kotlinx.coroutines.tasks.await
import logging.e

class AuthServiceImpl(
    private val sessionRepository: TokenApi,
    private val firebaseAuth: FirebaseAuth
) : AuthService {

    override suspend fun validateToken() {
        val tokenResult = sessionRepository.fetchToken()
        // Any result other than Success ends the check, and only a Failure is logged.
        if (tokenResult !is Result.Success) {
            if (tokenResult is Result.Failure) {
                e("Token retrieve failed")
            }
            return
        }

        try {
            val accessToken = tokenResult.data!!.accessToken
            // Refresh only when the stored token has expired
            if (!JwtValidator.isAccessTokenExpired(accessToken)) {
                return
            }
            // Passing true forces a refresh; the result is null when no user is signed in.
            val result = firebaseAuth.currentUser?.getIdToken(true)?.await()
            if (result == null) {
                e("Token refresh failed")
                return
            }
            // A missing token string is stored as an empty string.
            val token = Token(
                result.token ?: "", Date(result.authTimeMillis), Date(result.expirationTimeMillis)
            )
            sessionRepository.saveToken(token)
        } catch (exception: Throwable) {
            e("Token refresh failed")
        }
    }
}
