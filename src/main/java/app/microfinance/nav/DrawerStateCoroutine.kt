/*
 * A suspending action that opens the held drawer and returns only after the drawer's open
 * animation has finished.
 */
package app.microfinance.nav

import androidx.compose.material.DrawerState
import kotlinx.coroutines.CoroutineScope

class DrawerStateCoroutine(private val drawerState: DrawerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        drawerState.open()
    }
}
