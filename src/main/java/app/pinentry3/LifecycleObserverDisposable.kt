/*
 * Removes a lifecycle observer from its owner when the Compose disposable effect is disposed, so
 * the observer stops getting lifecycle callbacks after that point.
 */
package app.pinentry3

import androidx.lifecycle.LifecycleObserver as p_2
import androidx.lifecycle.LifecycleOwner as u_2
import androidx.compose.runtime.DisposableEffectResult as x0_2

private class LifecycleObserverDisposable(
    private val owner: u_2,
    private val observer: p_2,
) : x0_2 {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
