package com.prinonia.businessapp.home

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.model.Token
import app.prefs.CorePreferenceSource
import app.prefs.SessionPreferenceSource
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.composables.HomeActivity
import com.prinonia.businessapp.start.AppDriver
import java.util.Date

/** The home jobs' common steps: the agent signed in, HomeActivity opened as the login opens it, the screen read and tapped. */
object HomeFlow {

    const val AGENT = "01711000011"

    /** The agent logged in (wallet and session token saved), then HomeActivity as LoginFragment starts it. */
    @JvmStatic
    fun openHome(backend: Backend): Activity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppDriver.setDeviceAndroidId()
        val token = backend.openSession(AGENT, "12345")
        CorePreferenceSource(context).setWallet(AGENT)
        SessionPreferenceSource(context).setToken(Token(token, Date(), Date(System.currentTimeMillis() + 3_600_000)))
        return AppDriver.start(HomeActivity.createIntent(context, "", "", ""))
    }

    @JvmStatic
    fun waitFor(compose: ComposeTestRule, text: String) {
        try {
            compose.waitUntil(20_000) {
                AppDriver.idle()
                compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError("\"$text\" not shown; the screen shows: " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
        }
    }

    /** Taps the last node showing the text (a bottom bar label comes after a screen title of the same name). */
    @JvmStatic
    fun tap(compose: ComposeTestRule, text: String) {
        waitFor(compose, text)
        val nodes = compose.onAllNodesWithText(text)
        nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
        compose.mainClock.advanceTimeBy(400)
        AppDriver.idle()
    }
}
