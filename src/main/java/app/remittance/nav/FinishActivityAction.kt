/*
 * No-argument action that finishes the activity passed in at construction.
 */
package app.remittance.nav

import android.app.Activity

class FinishActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
