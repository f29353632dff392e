package com.prinonia.businessapp.accountregistration

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.RegistrationRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.savings.SavingsFlow
import com.prinonia.businessapp.start.AppDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J25 account registration, from AccountRegistrationActivity's own intent (RouteHandler's call): home
 * (metadata and the day's summary from the back end) -> the registration service -> its id types ->
 * an id type starts the KYC SDK: the back end gets the service and id type and opens a pending
 * application of the agent.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class AccountRegistrationJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anIdTypeStartsTheKycSdkAndOpensAnApplication() {
        SavingsFlow.logIn(backend, AGENT)
        AppDriver.start(AccountRegistrationActivity.createIntent(ApplicationProvider.getApplicationContext(), false))

        SavingsFlow.waitFor(compose, "Total Submission Count")
        compose.onNodeWithTag("tag_registration_service_ACCOUNT_REGISTRATION").performClick()
        compose.mainClock.advanceTimeBy(400)
        SavingsFlow.tap(compose, "Digital Birth Certificate")
        SavingsFlow.waitFor(compose, "Digital Birth Certificate")
        compose.waitUntil(20_000) {
            AppDriver.idle()
            backend.part(RegistrationRoutes::class.java).applications().isNotEmpty()
        }

        val routes = backend.part(RegistrationRoutes::class.java)
        val calls = routes.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("/api/kyc-service/metadata ") })
        assertTrue(calls.toString(), calls.any { it.startsWith("/api/kyc-service/applications/summary ") })
        val start = calls.single { it.startsWith("/api/kyc-service/sdk-initializer ") }
        assertTrue(start, start.contains("\"service\":\"ACCOUNT_REGISTRATION\"") && start.contains("\"idType\":\"BIRTH_CERTIFICATE\""))
        val application = routes.applications().single()
        assertEquals(AGENT, application.agent)
        assertEquals("PENDING", application.status)
    }

    companion object {
        private const val AGENT = "01711000009"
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
}
