package app.pinentry3

import androidx.lifecycle.p_2
import gb.u_2
import i4.x0_2

/**
 * Ties one observer to one owner; dispose acts on that pair only.
 */
private class LifecycleObserverDisposable(
    private val owner: u_2,
    private val observer: p_2,
) : x0_2 {
    override fun dispose() {
        owner.lifecycle.g(observer)
    }
}
