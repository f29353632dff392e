/*
 * A callback that finishes the activity it was built with each time it is invoked.
 */
package app.microfinance.nav

import android.app.Activity

class FinishActivityAction(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
