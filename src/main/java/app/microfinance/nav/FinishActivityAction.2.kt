/*
 * Finishes the activity passed in at construction when finishActivity is called.
 */
package app.microfinance.nav

import android.app.Activity

class FinishActivityAction(private val activity: Activity) {

    fun finishActivity() {
        activity.finish()
    }
}
