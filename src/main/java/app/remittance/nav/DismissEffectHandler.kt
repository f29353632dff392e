/*
 * Maps the dismiss effect to navigation; as a function type, the handler can be passed directly as
 * a callback, with invoke delegating to handleDismiss.
 */
package app.remittance.nav

import androidx.navigation.NavController
import app.verificationfailed.VerificationFailedContract

class DismissEffectHandler(
    private val navController: NavController
) : (VerificationFailedContract.Effect.DismissedEffect) -> Unit {
    override fun invoke(navigationEffect: VerificationFailedContract.Effect.DismissedEffect) =
        handleDismiss(navigationEffect)

    fun handleDismiss(navigationEffect: VerificationFailedContract.Effect.DismissedEffect) {
        // Pops the back stack and discards the returned boolean.
        when (navigationEffect) {
            is VerificationFailedContract.Effect.DismissedEffect.DismissedEffectObject -> navController.popBackStack()
        }
    }
}
