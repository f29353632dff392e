/*
 * Wraps an Activity so one call with no arguments finishes it.
 */
package app.remittance.nav

import android.app.Activity

private class FinishActivityCallback(
    private val activity: Activity,
) {
    operator fun invoke() = activity.finish()
}
