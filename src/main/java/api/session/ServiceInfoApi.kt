/*
 * Fetches a Balance for one named service under a session.
 */
package api.session

import app.model.Balance
import app.model.UserSession
import app.result.Result

interface ServiceInfoApi {

    suspend fun fetchServiceInfo(session: UserSession, serviceName: String): Result<Balance>
}
