package com.prinonia.businessapp.referral

import android.app.Activity
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.start.ComposeSteps.settleUntil
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J26 customer referral: in ReferralActivity (drawer -> Referral), an agent with a session types a
 * customer's number on the Refer tab a key at a time (the field shows it and a whole number enables
 * Proceed) and proceeds; the back end takes the referral and the success sheet opens (the back end
 * answers only for a valid, not yet referred number of a logged-in agent).
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferralJobTest {

    /**
     * The back end is shared by the class's tests: it is started before the first and stopped
     * after the last.
     */
    companion object {
        private const val AGENT = "01711000001"
        private const val CUSTOMER = "01812345678"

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

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The agent as the login screen leaves things (AppDriver.signIn). */
    private fun logIn() {
        AppDriver.signIn(backend, AGENT, "12345")
    }

    private fun refer(activity: Activity, number: String) {
        // Proceed starts disabled: an empty field is not a whole number.
        compose.onNodeWithText("Proceed").assertIsNotEnabled()
        // One character per input, with the app's pending work run after each, as a person types.
        // At the end the field must show the whole number.
        number.forEach { compose.onNode(hasSetTextAction()).performTextInput(it.toString()); AppDriver.idle() }
        compose.onNode(hasSetTextAction()).assert(hasText(number))
        compose.onNodeWithText("Proceed").assertIsEnabled()
        // The screen with the typed number is saved as an image before Proceed is clicked.
        AppDriver.savePng(activity, File("target/referral-number.png"))
        compose.onNodeWithText("Proceed").performClick()
        AppDriver.idle()
        // AppDriver.idle runs the app's pending work (the back end's answer), then waitForIdle
        // lets Compose draw the result.
        compose.waitForIdle()
    }

    @Test
    fun referralReachesTheBackEndAndOpensTheSuccessSheet() {
        logIn()
        val activity = AppDriver.start(ReferralActivity.createIntent(ApplicationProvider.getApplicationContext()))
        settleUntil(compose, hasText("Customer account number"))
        compose.onNodeWithText("Customer account number").assertExists()

        refer(activity, CUSTOMER)
        settleUntil(compose, hasText("Report submitted"))
        compose.onNodeWithText("Report submitted").assertExists()
    }
}
