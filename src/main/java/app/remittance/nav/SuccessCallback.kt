/*
 * Bundles a success report to onResult with navController.popBackStack() into a single call that
 * takes no arguments.
 */
package app.remittance.nav

import androidx.navigation.NavHostController

private class SuccessCallback(
    private val onResult: ((Boolean) -> Unit),
    private val navController: NavHostController,
) {
    operator fun invoke() {
        // onResult(true) always runs before navController.popBackStack().
        onResult(true)
        navController.popBackStack()
    }
}
