/*
 * Fetches user details for a session, returned as a Pin in Result.
 */
package api.session

import app.model.Pin
import app.model.UserSession
import app.result.Result

interface UserService {

    suspend fun fetchUserDetails(session: UserSession): Result<Pin>
}
