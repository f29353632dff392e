/*
 * Closes the held Activity when the success screen emits its home navigation effect, the one case
 * the when block maps to activity.finish().
 */
package savings.navigation

import android.app.Activity
import app.savings.success.SubmissionSuccessContract

internal class FinishOnEffect constructor(
    private val activity: Activity
) {

    fun handleEffect(navigationEffect: SubmissionSuccessContract.UiEffect.NavigationEffect) {
        when(navigationEffect){
            is SubmissionSuccessContract.UiEffect.NavigationEffect.HomeNavigation -> {
                activity.finish()
            }
        }
    }

}
