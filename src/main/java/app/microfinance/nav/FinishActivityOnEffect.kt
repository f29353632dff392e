/*
 * Handles a dismissible submission failure by finishing the held activity, but only for the
 * Dismissed case.
 */
package app.microfinance.nav

import android.app.Activity
import app.di2.SubmissionSuccessContract

class FinishActivityOnEffect(
        private val activity: Activity
    ) : (SubmissionSuccessContract.Failure.Dismissible) -> Unit {
    override fun invoke(navigationEffect: SubmissionSuccessContract.Failure.Dismissible) {
        // Handle Dismissed effect
        if (navigationEffect is SubmissionSuccessContract.Failure.Dismissible.Dismissed) {
            activity.finish()
        }
    }
}
