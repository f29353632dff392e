package com.prinonia.businessapp.savings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.start.AppDriver

/** Drives the savings screens the way the agent does (for SavingsJobTest). */
object SavingsFlow {

    /** The agent logged in, as the login screen leaves the app (AppDriver.signIn). */
    @JvmStatic
    fun logIn(backend: Backend, agent: String) {
        AppDriver.signIn(backend, agent, "12345")
    }

    @JvmStatic
    fun waitFor(compose: ComposeTestRule, text: String) {
        try {
            compose.waitUntil(20_000) {
                AppDriver.idle()
                compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("\"$text\" not shown; the screen shows: " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
        }
    }

    @JvmStatic
    fun tap(compose: ComposeTestRule, text: String) {
        waitFor(compose, text)
        compose.onNodeWithText(text).performClick()
        // Rows that take one click per 300 ms (the app's event cutter) run the click once that time passes.
        compose.mainClock.advanceTimeBy(400)
    }

    /** Opens a dropdown by its hint and picks the option (the list is a dialog window: clicked through its semantics action). */
    @JvmStatic
    fun choose(compose: ComposeTestRule, hint: String, option: String) {
        waitFor(compose, hint)
        compose.onNodeWithText(hint).performScrollTo().performClick()
        compose.mainClock.advanceTimeBy(400)
        waitFor(compose, option)
        compose.onNodeWithText(option).performSemanticsAction(SemanticsActions.OnClick)
        compose.mainClock.advanceTimeBy(400)
        AppDriver.idle()
    }

    /** Two fingers down at once in the list [tag], the first on [first], the second on [second], lifted in that order. */
    @JvmStatic
    fun twoFingerTap(compose: ComposeTestRule, tag: String, first: String, second: String) {
        waitFor(compose, second)
        val origin = compose.onNodeWithTag(tag).fetchSemanticsNode().boundsInRoot.topLeft
        fun at(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.center - origin
        compose.onNodeWithTag(tag).performTouchInput { down(0, at(first)); down(1, at(second)); up(0); up(1) }
        compose.mainClock.advanceTimeBy(400)
    }

    @JvmStatic
    fun type(compose: ComposeTestRule, tag: String, text: String) {
        compose.onNodeWithTag(tag).performTextInput(text)
    }
}
