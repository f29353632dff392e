/*
 * Closes an open drawer when the lifecycle pauses or the user presses back, and logs every other
 * lifecycle event. Both paths launch close() on the caller's scope because it is a suspend
 * function.
 */
package drawer

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import app.shared.util.BackPressHandler
import app.shared.util.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger

@Composable
fun HandleDrawerStateChanges(
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // Close drawer when app goes to background
                if (drawerState.isOpen) {
                    scope.launch { drawerState.close() }
                }
            }

            else -> Logger.i("$event is not required to track")
        }
    }

    // Handle back press to close the drawer
    if (drawerState.isOpen) {
        // This handler is composed only while isOpen is true, so recomposition after closing
        // removes it.
        BackPressHandler {
            scope.launch {
                drawerState.close()
            }
        }
    }
}
