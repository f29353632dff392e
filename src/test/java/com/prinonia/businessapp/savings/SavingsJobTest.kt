package com.prinonia.businessapp.savings

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.model.Token
import app.prefs.CorePreferenceSource
import app.prefs.SessionPreferenceSource
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.SavingsRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import java.util.Date
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J23 savings account opening, from SavingsActivity's own intent: home -> instruction -> customer ->
 * savings type -> scheme (term, frequency, deposit) -> products -> nominee -> summary -> success; the
 * back end receives the opening request for that customer, product and nominee.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class SavingsJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private const val AGENT = "01711000001"
        private const val CUSTOMER = "01812000002"
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }

    /** The agent logged in: the wallet and the session token that the app's calls carry. */
    private fun logIn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val token = backend.openSession(AGENT, "12345")
        CorePreferenceSource(context).setWallet(AGENT)
        SessionPreferenceSource(context).setToken(Token(token, Date(), Date(System.currentTimeMillis() + 3_600_000)))
    }

    private fun waitFor(text: String) {
        compose.waitUntil(20_000) {
            AppDriver.idle()
            compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun tap(text: String) {
        waitFor(text)
        compose.onNodeWithText(text).performClick()
    }

    @Test
    fun opensASavingsAccountForTheCustomer() {
        logIn()
        AppDriver.start(SavingsActivity.createIntent(ApplicationProvider.getApplicationContext(), false))

        tap("Open savings and earn commission")
        tap("I've informed Customer")
        waitFor("Customer's Number")
        compose.onNodeWithTag("tag_input_field").performTextInput(CUSTOMER)
        tap("Proceed")
        tap("Islamic Savings DPS")
        tap("Select Term")
        tap("3 Years")
        tap("Select Frequency")
        tap("Monthly")
        tap("Select Deposit Amount")
        tap("1000")
        tap("Proceed")
        tap("Alpha Savings Bank")
        waitFor("Nominee NID No.")
        compose.onNodeWithTag("tag_nominee_nomineeNid").performTextInput("1234567890")
        tap("Confirm")
        waitFor("Savings Summary")
        tap("Confirm")
        waitFor("Savings request is sent")

        val requests = backend.part(SavingsRoutes::class.java).requests()
        assertEquals(1, requests.size)
        val request = requests[0]
        assertEquals(CUSTOMER, request.customer)
        assertEquals("islamic_savings_dps", request.schemeId)
        assertEquals("islamic_savings_dps_ORG_A_3Y", request.productId)
        assertEquals("1234567890", request.nominee["nomineeNid"])
    }
}
