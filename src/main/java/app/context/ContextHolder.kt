/*
 * Holds the current Context and passes it to registered listeners whenever setContext supplies
 * one; a listener added after a context exists is called at once.
 */
package app.context

import android.content.Context

import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {
    /**
     * The copy-on-write set ignores duplicates and lets setContext iterate while listeners are
     * added or removed.
     */
    private val listeners: MutableSet<OnContextAvailableListener> = CopyOnWriteArraySet()

    @Volatile
    private var context: Context? = null

    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        val current = context
        if (current != null) {
            listener.onContextAvailable(current)
        }
        listeners.add(listener)
    }

    fun clearContext() {
        // Listeners stay registered, so a later setContext calls them again.
        context = null
    }

    fun peekAvailableContext(): Context? = context

    fun removeOnContextAvailableListener(listener: OnContextAvailableListener) {
        listeners.remove(listener)
    }

    fun setContext(newContext: Context) {
        context = newContext
        listeners.forEach { it.onContextAvailable(newContext) }
    }
}
