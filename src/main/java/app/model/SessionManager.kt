/*
 * Keeps one process-wide random session ID that only this object can replace.
 */
package app.model

import java.util.UUID

object SessionManager {
    var sessionId: String = UUID.randomUUID().toString()
        private set

    /**
     * Only instances built after this call carry the new ID.
     */
    fun refreshSessionId() {
        sessionId = UUID.randomUUID().toString()
    }
}
