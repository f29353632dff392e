package api.session

import app.model.Token
import app.model.UserSession
import app.result.Result

interface TokenApi {

    suspend fun fetchToken(): Result<Token?>

    /**
     * Token and session are fetched separately; the token may be null on success.
     */
    suspend fun fetchSession(): Result<UserSession>

    suspend fun saveToken(token: Token)
}
