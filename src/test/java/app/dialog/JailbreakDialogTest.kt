/*
 * Shows a JailbreakDialog over a Robolectric activity that implements its listener and counts
 * calls to onJailbreakDialogDismissed. Each show() builds a fresh host, so both cases start from
 * zero and each asserts exactly one callback.
 */
package app.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The rooted-device warning tells its host when it goes away, by its close button or by the back key. */
@RunWith(RobolectricTestRunner::class)
class JailbreakDialogTest {

    class Host : FragmentActivity(), JailbreakDialog.JailbreakListener {
        var dismissals = 0
        override fun onJailbreakDialogDismissed(dialog: DialogFragment) {
            dismissals++
        }
    }

    private fun show(): Pair<Host, AlertDialog> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = JailbreakDialog()
        fragment.show(host.supportFragmentManager, "jailbreak")
        // Runs the pending fragment transaction, so fragment.dialog exists before it is cast to
        // AlertDialog.
        ShadowLooper.idleMainLooper()
        return host to fragment.dialog as AlertDialog
    }

    @Test
    fun closeButtonAndBackKeyBothReachTheHost() {
        val (closed, closeDialog) = show()
        // BUTTON_POSITIVE is the button this test presses as the close button.
        closeDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, closed.dismissals)

        val (backed, backDialog) = show()
        // A second, fresh host keeps the back-key count apart from the button's.
        backDialog.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(1, backed.dismissals)
    }
}
