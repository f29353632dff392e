/*
 * Declares the contract for registering callbacks that receive a Context and for reading that
 * Context.
 */
package app.context

import android.content.Context

interface ContextAvailableRegistry {
    fun addOnContextAvailableListener(listener: OnContextAvailableListener)
    fun peekAvailableContext(): Context?
    fun removeOnContextAvailableListener(listener: OnContextAvailableListener)
}
