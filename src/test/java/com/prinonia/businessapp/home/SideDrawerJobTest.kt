package com.prinonia.businessapp.home

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.home.HomeFlow.openHome
import com.prinonia.businessapp.home.HomeFlow.waitFor
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J10: the home's side drawer opens referral and app info, and its log-out ends the session and returns to the login. */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class SideDrawerJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The back end starts once for the class and is shared by its tests, then stopped after the
     * last one.
     */
    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }

    /** Opens the drawer from the home header, chooses the item (the drawer may reach below the screen) and returns the activity it starts. */
    private fun choose(home: Activity, item: String): String? {
        compose.onNodeWithTag("tag_drawer_icon").performClick()
        AppDriver.idle()
        waitFor(compose, item)
        // The click goes through the node's semantics action rather than a touch, so an item below
        // the screen's edge still takes it.
        compose.onNodeWithText(item).performSemanticsAction(SemanticsActions.OnClick)
        var next = shadowOf(home).nextStartedActivity
        // Up to ten more idles for the click to start an activity. If none starts, the result is
        // null.
        repeat(10) { if (next == null) { AppDriver.idle(); next = shadowOf(home).nextStartedActivity } }
        // The short class name is relative to the app's package, hence the leading dot in the
        // expected names.
        return next?.component?.shortClassName
    }

    @Test
    fun opensReferralAppInfoAndLogsOut() {
        val home = openHome(backend)
        assertEquals(".referral.ReferralActivity", choose(home, "Referral"))
        assertEquals(".composables.ui.about.AboutActivity", choose(home, "App info"))
        // Log out comes last because it ends the session; the other items are chosen while home is
        // still open.
        assertEquals(".ui.activity.LoginActivity", choose(home, "Log out"))
    }
}
