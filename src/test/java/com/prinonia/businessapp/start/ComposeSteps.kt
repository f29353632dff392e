package com.prinonia.businessapp.start

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString

/** The job tests' steps on Compose screens whose clock the test moves (autoAdvance off). */
object ComposeSteps {

    /**
     * Lets the back-end calls come back and the frames run (the loading animations never idle); the last
     * idle lets a screen that the frames brought in start its own calls (a PIN screen's pre-init).
     */
    @JvmStatic
    fun settle(compose: ComposeTestRule) {
        // Autoadvance is off, so frames run only when the clock is moved: two rounds of back-end
        // idling and 1 s of frames each.
        repeat(2) {
            AppDriver.idle()
            compose.mainClock.advanceTimeBy(1_000)
        }
        AppDriver.idle()
    }

    /** Settles until a node matches [matcher] (up to 20 rounds); fails with what the screen shows. */
    @JvmStatic
    fun settleUntil(compose: ComposeTestRule, matcher: SemanticsMatcher) =
        settleUntil(compose, matcher.description) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** Settles until [done] (a screen's view, a back-end state) holds (up to 20 rounds); fails with what the screen shows. */
    @JvmStatic
    fun settleUntil(compose: ComposeTestRule, what: String, done: () -> Boolean) {
        repeat(20) {
            // Checked before settling, so a state that already holds returns at once.
            if (done()) return
            settle(compose)
        }
        throw AssertionError("$what not shown; the screen shows: " +
            compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
    }

    /** Taps and holds the tap-and-hold button until the hold completes, then lets go. */
    @JvmStatic
    fun tapAndHold(compose: ComposeTestRule) {
        settleUntil(compose, hasTestTag("tag_arc_button_canvas"))
        compose.onNodeWithTag("tag_arc_button_canvas").performTouchInput { down(center) }
        // The press is held for 1.5 s on the Compose clock. Settling before the release lets the
        // completed hold run.
        compose.mainClock.advanceTimeBy(1_500)
        settle(compose)
        compose.onNodeWithTag("tag_arc_button_canvas").performTouchInput { up() }
    }
}
