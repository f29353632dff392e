package api.session

import app.model.User2
import app.model.UserSession
import app.result.Result

interface StatusApi {

    /**
     * A successful Result holds the business wallet user.
     */
    suspend fun fetchStatus(session: UserSession): Result<User2>
}
