/*
 * Runs a suspending session-scoped request, returning a String Result.
 */
package app.request2

import app.model.Session
import app.payment.GarteNexParam
import app.result.Result

interface RequestHandler {
    suspend fun execute(session: Session, param: GarteNexParam, ): Result<String>
}
