/*
 * Contract for holding a current screen name and passing tokens to a settable observer.
 */
package app.screen.tracking

import app.model.Token

interface ScreenTracker {
    fun setScreenName(screenName: String)
    fun emitToken(token: Token)
    fun setObserver(observer: (Token) -> Unit)
    fun clear()
    val screenName: String
    fun generateId(): String
}
