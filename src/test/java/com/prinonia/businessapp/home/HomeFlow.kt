package com.prinonia.businessapp.home

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.composables.HomeActivity
import com.prinonia.businessapp.start.AppDriver
import viewmodel.LoginViewModel

/** The home jobs' common steps: the agent signed in, HomeActivity opened as the login opens it, the screen read and tapped. */
object HomeFlow {

    /**
     * All home jobs sign in with this wallet, and their HomeRoutes records are tied to it.
     */
    const val AGENT = "01711000011"

    /**
     * The agent signed in (AppDriver.signIn), then HomeActivity as LoginFragment starts it. The feature switches
     * that a login answer carries are saved through the login's own view model, as LoginFragment saves them;
     * home reads them when it starts, so it is started again after they are saved.
     */
    @JvmStatic
    @JvmOverloads
    fun openHome(backend: Backend, features: Map<Int, Boolean> = emptyMap()): Activity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppDriver.signIn(backend, AGENT, "12345")
        var home = AppDriver.start(HomeActivity.createIntent(context, "", "", ""))
        if (features.isNotEmpty()) {
            // The view model is scoped to this home activity, so the switches go through the same
            // save path that the login uses.
            ViewModelProvider(home as ComponentActivity)[LoginViewModel::class.java].apply {
                saveFeatureAccess(features)
                clearFeatureAccess()
            }
            // The first home is finished so that only the restarted one, which read the saved
            // switches, remains.
            home.finish()
            home = AppDriver.start(HomeActivity.createIntent(context, "", "", ""))
        }
        return home
    }

    @JvmStatic
    fun waitFor(compose: ComposeTestRule, text: String) {
        try {
            // Waits up to 20,000 ms. The looper is idled on each poll so that pending back-end
            // replies can reach the screen.
            compose.waitUntil(20_000) {
                AppDriver.idle()
                // A substring match lets "10,500" match a longer amount text.
                compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: ComposeTimeoutException) {
            // The whole tree is printed at unlimited depth so a failure shows what was actually on
            // screen.
            throw AssertionError("\"$text\" not shown; the screen shows: " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
        }
    }

    /** Taps the last node showing the text (a bottom bar label comes after a screen title of the same name). */
    @JvmStatic
    fun tap(compose: ComposeTestRule, text: String) {
        waitFor(compose, text)
        val nodes = compose.onAllNodesWithText(text)
        nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
        // The test clock moves 400 ms so the tap's transition can play out before idling.
        compose.mainClock.advanceTimeBy(400)
        AppDriver.idle()
    }
}
