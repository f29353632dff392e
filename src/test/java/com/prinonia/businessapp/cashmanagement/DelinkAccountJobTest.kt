package com.prinonia.businessapp.cashmanagement

import android.content.Context
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.CashRoutes
import com.prinonia.businessapp.backend.HomeRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.login.PinPadLogin
import com.prinonia.businessapp.start.AppDriver
import core.di.CoreEntryPoint
import dagger.hilt.android.EntryPointAccessors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J20: after a login through the login screen, add money (CashManagementActivity, with the switches that RouteHandler
 * reads from the app's settings, which the login answer set) lists the agent's linked bank account with its delink
 * button, which opens the confirm sheet; Cancel keeps the account, Confirm goes through processing to the
 * acknowledgement, and the back end delinks the account.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class DelinkAccountJobTest {

    companion object {
        /**
         * A different agent from CashManagementJobSteps' one. This test signs in through the login
         * screen.
         */
        private const val AGENT = "01711111120"
        private const val PIN = "12345"
        private lateinit var backend: Backend

        /**
         * The token is passed in because set-up runs before the app has logged in.
         */
        private fun post(token: String, path: String, body: JsonObject): JsonObject {
            val request = Request.Builder().url(backend.url() + path).header("Authorization", "Bearer $token")
                .post(body.toString().toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
        }

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = AppDriver.startBackend()
            HomeRoutes.record(AGENT, "CashIn", 1, "01822222222", 20_000.0, true)
            // The agent's bank account, linked earlier (J19) on the back end: the bank confirms the link.
            val token = backend.openSession(AGENT, PIN)
            val init = post(token, "cash-management/api/banks/CBL/account/link/initialize", JsonObject().apply {
                addProperty("accountNo", "1234567890"); addProperty("accountTitle", "Karim Ahmed")
            })
            post(token, "cash-management/api/banks/CBL/account/link/authorize", JsonObject().apply {
                addProperty("sessionId", init["linkSessionId"].asString); addProperty("resultCode", "000")
            })
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            backend.stop()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitUntil(done: () -> Boolean) = try {
        // Waits up to 20 seconds. Each poll first runs AppDriver.idle so the app's pending work
        // moves on.
        compose.waitUntil(20_000) { AppDriver.idle(); done() }
    } catch (e: ComposeTimeoutException) {
        // On a timeout, the failure prints the whole semantics tree.
        throw AssertionError("the screen shows: " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
    }

    /**
     * true searches the unmerged tree, so tagged nodes inside merged ones still count.
     */
    private fun shown(tag: String) = compose.onAllNodes(hasTestTag(tag), true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun delinksTheAccount() {
        // The login comes first because its answer sets the settings the intent's switches are
        // read from.
        PinPadLogin.logIn(backend, AGENT, PIN)
        val app = ApplicationProvider.getApplicationContext<Context>()
        // As RouteHandler starts add money, with the switches of the app's settings.
        val settings = EntryPointAccessors.fromApplication(app, CoreEntryPoint::class.java).getSessionPreference()
        // The switches come from the app's settings, not fixed values as in
        // CashManagementJobSteps.
        AppDriver.start(CashManagementActivity.createAddMoneyIntent(app, settings.isLorbeVioEnable(), settings.isGeofenceEnable()))

        val linked = { backend.part(CashRoutes::class.java).linkedAccounts(AGENT) }
        // The account's delink button opens the confirm sheet; Cancel closes it and keeps the account.
        waitUntil { shown("tag_delink_button") }
        compose.onNodeWithTag("tag_delink_button").performClick()
        waitUntil { shown("tag_delink_confirm_sheet") }
        compose.onNodeWithTag("tag_delink_cancel").performClick()
        // Waits until the sheet has gone before counting accounts.
        waitUntil { !shown("tag_delink_confirm_sheet") }
        // Cancel leaves the one account linked.
        assertEquals(1, linked().size)

        // Confirm: the processing step delinks the account at the back end, then the acknowledgement shows.
        compose.onNodeWithTag("tag_delink_button").performClick()
        waitUntil { shown("tag_delink_confirm_sheet") }
        compose.onNodeWithText("Do you want to delink this account?").assertExists()
        compose.onNodeWithTag("tag_delink_confirm").performClick()
        waitUntil { shown("tag_delink_acknowledgement_screen") }
        compose.onNodeWithText("Your account has been delinked.").assertExists()
        // Confirm removes the agent's only linked account on the back end.
        assertTrue(linked().isEmpty())
    }
}
