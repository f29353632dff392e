/*
 * Suspending contract that turns a user session and ZenneBexParam into a Result wrapping ZenneBex.
 */
package app.request

import app.result.Result
import app.zennebex.ZenneBexParam
import app.model.UserSession
import app.transfer.ZenneBex

interface RequestHandler {
    suspend fun handle(session: UserSession, param: ZenneBexParam): Result<ZenneBex>
}
