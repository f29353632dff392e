/*
 * Finishes the held Activity when the fail screen contract emits its home effect, the one case
 * this when block branches on.
 */
package savings.navigation

import android.app.Activity
import app.savings.fail.ZalviViaContract

internal class FinishOnEffect2 constructor(
    private val activity: Activity
) {

    fun handleEffect(navigationEffect: ZalviViaContract.ZalviViaEffect.NavigateEffect) {
        when(navigationEffect){
            is ZalviViaContract.ZalviViaEffect.NavigateEffect.HomeEffect -> {
                activity.finish()
            }
        }
    }

}
