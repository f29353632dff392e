/*
 * Handles the receipt screen's terminal effects. Done tries to pop the back stack and, if nothing
 * could be popped, finishes the activity, so the receipt is left in either case. Close only closes
 * the drawer, in a coroutine on the supplied scope.
 */
package app.microfinance.nav

import android.app.Activity
import androidx.compose.material.DrawerState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import receipt.ReceiptScreenContract

class ReceiptNavigationHandler(
    private val navController: NavController,
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) {

    fun handleNavigationEffect(navigationEffect: ReceiptScreenContract.ReceiptEffect.Terminal) {
        when (navigationEffect) {
            is ReceiptScreenContract.ReceiptEffect.Terminal.Done -> {
                if (!navController.popBackStack()) {
                    // If we can't pop back, finish the activity
                    activity.finish()
                }
            }
            is ReceiptScreenContract.ReceiptEffect.Terminal.Close -> {
                scope.launch { drawerState.close() }
            }
        }
    }
}
