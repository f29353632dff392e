/*
 * Opens the drawer; invoke suspends, so it must be called from a coroutine.
 */
package savings.navigation

import androidx.compose.material3.DrawerState

internal class ShowErrorCollector constructor(
    private val drawerState: DrawerState,
) {

    suspend operator fun invoke(){
        drawerState.open()
    }
}
