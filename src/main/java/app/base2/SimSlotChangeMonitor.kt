/*
 * Implements SimChangeObserver by listening to SubscriptionManager and emitting Unit into a shared
 * flow whenever the subscription list changes. changes carries events only after register has run,
 * and unregister removes the listener again.
 */
package app.base2

import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SimSlotChangeMonitor : SimChangeObserver {
  /**
   * A replay of one hands the latest change to a collector that subscribes after it happened.
   */
  private val changeChannel = MutableSharedFlow<Unit>(1)
  private lateinit var simSlotChangedListener: SubscriptionManager.OnSubscriptionsChangedListener
  private lateinit var subscriptionManager: SubscriptionManager

  override val changes: Flow<Unit>
    get() = changeChannel

  override fun register(context: Context) {
    subscriptionManager =
      (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager)

    simSlotChangedListener =
      object : SubscriptionManager.OnSubscriptionsChangedListener() {
        override fun onSubscriptionsChanged() {
          // tryEmit does not suspend, so it can be called from this callback, which runs outside
          // any coroutine.
          changeChannel.tryEmit(Unit)
        }
      }

    // The Executor overload exists only from API 30 (R), where callbacks run on a new
    // single-thread executor; older versions use the plain overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
      subscriptionManager.addOnSubscriptionsChangedListener(
        Executors.newSingleThreadExecutor(),
        simSlotChangedListener
      )
    else subscriptionManager.addOnSubscriptionsChangedListener(simSlotChangedListener)
  }

  override fun unregister() {
    // Nothing to remove unless register() has run
    if (::subscriptionManager.isInitialized && ::simSlotChangedListener.isInitialized) {
      subscriptionManager.removeOnSubscriptionsChangedListener(simSlotChangedListener)
    }
  }
}
