/*
 * Suspending fetch of string header pairs for a session ID and Session, wrapped in a Result.
 */
package app.session.api

import app.result.Result
import app.model.Session

interface SessionDataSource {
    suspend fun fetchSessionHeaders(
        sessionId: String,
        session: Session
    ): Result<Map<String, String>>
}
