package app.shared.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Does nothing if activity is null or no view has focus.
 */
fun hideKeyboard(activity: Activity?) {
    if (activity != null && activity.currentFocus != null) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
    }
}

/** The same call as the nav graphs of the cash-management flows make it. */
object KeyboardUtils {
    fun hideKeyboard(activity: Activity?) = app.shared.util.hideKeyboard(activity)
}
