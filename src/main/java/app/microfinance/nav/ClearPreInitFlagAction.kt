/*
 * Writes false under "callPreInit" into the previous back-stack entry's saved state, doing nothing
 * if there is none.
 */
package app.microfinance.nav

import androidx.navigation.NavController

class ClearPreInitFlagAction(private val navController: NavController) {
    
    fun clearPreInitFlag() {
        navController.previousBackStackEntry?.savedStateHandle?.set("callPreInit", false)
    }
}
