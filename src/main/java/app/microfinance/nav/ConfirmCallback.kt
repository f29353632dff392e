/*
 * Reports true through onResult, then pops the back stack; the object itself serves as a
 * no-argument callback.
 */
package app.microfinance.nav

import androidx.navigation.NavController

class ConfirmCallback(
    private val onResult: (Boolean) -> Unit,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        confirm()
    }

    fun confirm() {
        onResult.invoke(true)
        navController.popBackStack()
    }
}
