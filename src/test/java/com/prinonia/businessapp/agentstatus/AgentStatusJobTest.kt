package com.prinonia.businessapp.agentstatus

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.tracking.ServiceHolder
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.cashin.CashInActivity
import com.prinonia.businessapp.home.HomeFlow.tap
import com.prinonia.businessapp.home.HomeFlow.waitFor
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.login.PinPadLogin
import com.prinonia.businessapp.start.AppDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J11 agent status on, from home after a login on the PIN pad: home sends the agent, off at the back end,
 * through the agent-status change. When the day is over (the back end's status off, and the app's own
 * switch-off, AgentStatusWorker, run), the Cash in tile opens the agent-status sheet; its confirm goes
 * through the changing dialog, which turns the status on at the back end, and then opens cash-in.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class AgentStatusJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private const val AGENT = "01733333333"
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

    /** Lets the app and its screens run (the compose clock too) until [done] holds, for up to 30 s. */
    private fun idleUntil(done: () -> Boolean) {
        // runCatching swallows the timeout, so the assertion after each wait is what reports a
        // failure.
        runCatching { compose.waitUntil(30_000) { AppDriver.idle(); done() } }
    }

    @Test
    fun tileWithTheAgentOffTurnsItOnAndOpensTheFeature() {
        // Set up before the login, so the work the app enqueues goes to this test WorkManager.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // WorkManager as the app sets it up (its worker factory), its delays run by the test.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(ServiceHolder.service).setExecutor(SynchronousExecutor()).build())
        val home = PinPadLogin.openHome(backend, AGENT)
        idleUntil { backend.agentOn(AGENT) }
        assertTrue("home turned the status on", backend.agentOn(AGENT))

        // The day is over.
        backend.endDay()
        val workManager = WorkManager.getInstance(app)
        // last() takes the most recently enqueued work under the unique name.
        val switchOff = workManager.getWorkInfosForUniqueWork("agent_status_worker").get().last()
        // Runs the switch-off now instead of after its initial delay.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(switchOff.id)
        idleUntil { workManager.getWorkInfoById(switchOff.id).get()!!.state.isFinished }
        assertFalse(backend.agentOn(AGENT))

        // The Cash in tile, named in the app's language (Bangla).
        tap(compose, "ক্যাশ ইন")
        waitFor(compose, "Change now")
        tap(compose, "Change now")
        idleUntil { backend.agentOn(AGENT) }
        assertTrue(backend.agentOn(AGENT))
        // peek leaves the started activity in place, so the next line can still read it.
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(CashInActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
