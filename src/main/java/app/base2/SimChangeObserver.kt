/*
 * Contract for reporting SIM subscription changes as a Unit flow between register and unregister.
 */
package app.base2

import android.content.Context
import kotlinx.coroutines.flow.Flow

interface SimChangeObserver {
  val changes: Flow<Unit>

  fun register(context: Context)

  fun unregister()
}
