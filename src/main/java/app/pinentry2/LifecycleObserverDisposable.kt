package app.pinentry2

import androidx.lifecycle.p_2
import gb.u_2
import i4.x0_2

/**
 * Holds the owner and observer so dispose() can hand the observer to g().
 */
class LifecycleObserverDisposable(private val lifecycleOwner: u_2, private val observer: p_2) : x0_2 {
    override fun dispose() {
        lifecycleOwner.getLifecycle().g(observer)
    }
}
