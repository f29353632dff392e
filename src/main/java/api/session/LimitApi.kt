/*
 * Fetches per-service Int limits for a session, wrapped in Result.
 */
package api.session

import app.model.UserSession
import app.result.Result

interface LimitApi {

    suspend fun fetchServiceLimits(session: UserSession, serviceName: String): Result<List<Int>>
}
