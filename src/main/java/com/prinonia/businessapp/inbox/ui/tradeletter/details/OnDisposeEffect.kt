/*
 * Serves as the result of a DisposableEffect and calls the callback with true when Compose
 * disposes the effect.
 */
package com.prinonia.businessapp.inbox.ui.tradeletter.details

import androidx.compose.runtime.DisposableEffectResult

internal class OnDisposeEffect(private val callback: (Boolean) -> Unit) : DisposableEffectResult {
    override fun dispose() {
        callback(true)
    }
}
