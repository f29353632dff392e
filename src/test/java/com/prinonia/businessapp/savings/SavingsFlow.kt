package com.prinonia.businessapp.savings

import android.content.Context
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.model.Token
import app.prefs.CorePreferenceSource
import app.prefs.SessionPreferenceSource
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.start.AppDriver
import java.util.Date

/** Drives the savings screens the way the agent does (for SavingsJobTest). */
object SavingsFlow {

    /** The agent logged in on the back end and in the app: wallet and session token. */
    @JvmStatic
    fun logIn(backend: Backend, agent: String) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppDriver.setDeviceAndroidId()
        val token = backend.openSession(agent, "12345")
        CorePreferenceSource(context).setWallet(agent)
        SessionPreferenceSource(context).setToken(Token(token, Date(), Date(System.currentTimeMillis() + 3_600_000)))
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

    @JvmStatic
    fun type(compose: ComposeTestRule, tag: String, text: String) {
        compose.onNodeWithTag(tag).performTextInput(text)
    }
}
