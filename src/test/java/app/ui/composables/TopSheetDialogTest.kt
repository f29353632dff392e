/*
 * Hosts a TopSheetDialog in a Robolectric activity and moves the compose test clock forward, to
 * check that an autoDismiss sheet calls onDismissRequest once and then leaves the tree. The
 * callback counts its calls and flips remembered state, so the sheet disappears only because the
 * callback hid it.
 */
package app.ui.composables

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The top sheet: one asked to dismiss itself closes on its own. */
@RunWith(RobolectricTestRunner::class)
class TopSheetDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Only built here: the test calls setup(), and closeHost tears the activity down after each
     * test.
     */
    private val host = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun closeHost() {
        host.pause().stop().destroy()
    }

    @Test
    fun anAutoDismissedSheetClosesOnItsOwn() {
        var dismissals = 0
        host.setup().get().setContent {
            var shown by remember { mutableStateOf(true) }
            if (shown) {
                TopSheetDialog(message = "Request sent", autoDismiss = true, onDismissRequest = { dismissals++; shown = false })
            }
        }
        compose.waitForIdle()
        compose.onNodeWithText("Request sent").assertExists()

        // Moves the compose clock 5,000 ms forward, so the sheet's delayed dismiss can run without
        // the test waiting in real time.
        compose.mainClock.advanceTimeBy(5_000)
        compose.waitForIdle()

        // Exactly one call: the callback removes the sheet from the composition, so it cannot fire
        // again.
        assertEquals(1, dismissals)
        compose.onNodeWithText("Request sent").assertDoesNotExist()
    }
}
