/*
 * Keeps the current screen name in memory and passes each emitted token synchronously to the
 * observer set last. Before any setObserver call, tokens go to a no-op and are dropped.
 */
package app.screen.tracking

import javax.inject.Inject
import app.model.SessionManager
import app.model.Token

class ScreenTrackerImpl @Inject constructor() : ScreenTracker {

    private var currentScreenName: String = ""
    /**
     * A non-null default lets emitToken call the observer without a null check.
     */
    private var observer: (Token) -> Unit = NoOpObserver

    override val screenName: String
        get() = currentScreenName

    override fun setScreenName(screenName: String) {
        currentScreenName = screenName
    }

    override fun emitToken(token: Token) {
        observer(token)
    }

    override fun setObserver(observer: (Token) -> Unit) {
        this.observer = observer
    }

    /**
     * Resets only the name, and the observer stays registered.
     */
    override fun clear() {
        currentScreenName = ""
    }

    override fun generateId(): String {
        return SessionManager.sessionId
    }

    private object NoOpObserver : (Token) -> Unit {
        override fun invoke(token: Token) {
            // Default observer: tokens are ignored until an observer is set.
        }
    }
}
