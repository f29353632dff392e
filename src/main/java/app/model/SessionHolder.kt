/*
 * Base class that gives each subclass instance the session ID in effect when it was built.
 */
package app.model

open class SessionHolder {
    /**
     * Read once at construction, so a later refreshSessionId() leaves existing instances
     * unchanged.
     */
    val sessionId: String = SessionManager.sessionId
}
