/*
 * Handles navigation effects from the submission-failed screen: each effect is logged under the
 * Compose tag, and the back-to-home effect finishes the activity held at construction.
 */
package app.remittance.nav

import android.app.Activity
import app.di.error.SubmissionFailedContract.SubmissionFailedEffect.NavigationEffect
import timber.log.Timber

class FailureNavEffectHandler(private val activity: Activity) : (NavigationEffect) -> Unit {

    override fun invoke(navigationEffect: NavigationEffect) {
        Timber.tag("Compose").d("Effect: ${navigationEffect}")
        // Every other effect is logged and then ignored.
        when (navigationEffect) {
            is NavigationEffect.BackToHomeEffect -> {
                activity.finish()
            }
            else -> {}
        }
    }
}
