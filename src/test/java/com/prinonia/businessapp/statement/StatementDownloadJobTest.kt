package com.prinonia.businessapp.statement

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.ReportingRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.statement.ui.download.StatementDownloadActivity
import org.robolectric.Shadows.shadowOf
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * J29 statement download: StatementDownloadActivity (home -> statement download) opens the request
 * history; the agent creates a request, picks the detailed statement and a duration, submits it and
 * returns from the success page to the history, where the statement is listed; its download button
 * hands the statement's file to the system's download manager.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class StatementDownloadJobTest {

    companion object {
        private const val AGENT = "01711000003"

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

    /** Lets the app's calls come back and the screens' timed steps run (the sheet's pause, the rows' click debounce). */
    private fun settle() {
        AppDriver.idle()
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitForIdle()
    }

    @Test
    fun requestedStatementIsListedAndDownloaded() {
        AppDriver.signIn(backend, AGENT, "12345")
        AppDriver.start(StatementDownloadActivity.createIntent(ApplicationProvider.getApplicationContext()))
        settle()

        compose.onNodeWithText("Create request").performClick()
        settle()
        compose.onNodeWithText("Detailed statement").performClick()
        settle()
        compose.onNodeWithText("Last 7 days").performScrollTo().performClick()
        compose.onNodeWithText("Request statement").performClick()
        settle()
        compose.onNodeWithText("Back to history").performClick()
        settle()

        val statement = backend.part(ReportingRoutes::class.java).statements.values.single()
        assertEquals("DETAILED_STATEMENT", statement.type)
        assertEquals(7L, (statement.to.time - statement.from.time) / 86_400_000L)

        settle()
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Ready to download"))).performClick()
        settle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val request = shadowOf((0L..downloads.requestCount.toLong()).mapNotNull { downloads.getRequest(it) }.last())
        assertEquals(backend.url() + "api/statement-download/file/" + statement.id, request.uri.toString())
        assertEquals(true, request.title.toString().startsWith("Detailed_Statement_"))
    }
}
