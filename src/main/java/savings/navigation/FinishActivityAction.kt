/*
 * Wraps an Activity so callers can close it through finishActivity.
 */
package savings.navigation

import android.app.Activity

internal class FinishActivityAction constructor(
    private val activity: Activity
) {
    fun finishActivity(){
        activity.finish()
    }
}
