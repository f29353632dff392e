package com.prinonia.businessapp.statement

import android.app.Application
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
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
import com.prinonia.businessapp.start.ComposeSteps.settleUntil
import com.prinonia.businessapp.statement.ui.download.StatementDownloadActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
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
 * hands the statement's file to the system's download manager. A custom range is picked on the two
 * date dialogs (the start from the last six months up to yesterday, the end from the start on) and
 * requested.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class StatementDownloadJobTest {

    companion object {
        private const val AGENT = "01711000003"
        private const val CUSTOM_AGENT = "01711000029"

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
        // Waits for recomposition after the clock moves, so the next lookup sees the new screen.
        compose.waitForIdle()
    }

    /** The agent signed in, the statement download's history opened, a request created for a detailed statement. */
    private fun openDetailedRequest(agent: String) {
        AppDriver.signIn(backend, agent, "12345")
        AppDriver.start(StatementDownloadActivity.createIntent(ApplicationProvider.getApplicationContext()))
        settleUntil(compose, hasText("Create request"))
        compose.onNodeWithText("Create request").performClick()
        settle()
        compose.onNodeWithText("Detailed statement").performClick()
        settleUntil(compose, hasText("Last 7 days"))
    }

    @Test
    fun requestedStatementIsListedAndDownloaded() {
        openDetailedRequest(AGENT)
        compose.onNodeWithText("Last 7 days").performScrollTo().performClick()
        compose.onNodeWithText("Request statement").performClick()
        settleUntil(compose, hasText("Back to history"))
        compose.onNodeWithText("Back to history").performClick()
        settle()

        // Both tests share one back end, so each uses its own agent. single fails if that agent
        // has no statement or more than one.
        val statement = backend.part(ReportingRoutes::class.java).statements.values.single { it.agent == AGENT }
        assertEquals("DETAILED_STATEMENT", statement.type)
        // Whole days between from and to. Seven days is 604 800 000 ms, and 604 800 000 / 86 400
        // 000 = 7. Integer division drops any part of a day.
        assertEquals(7L, (statement.to.time - statement.from.time) / 86_400_000L)

        settleUntil(compose, hasText("Ready to download"))
        // The download button is the clickable node beside the "Ready to download" text.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Ready to download"))).performClick()
        settle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Request ids are scanned from 0 up to the count, and the last one found is the newest.
        val request = shadowOf((0L..downloads.requestCount.toLong()).mapNotNull { downloads.getRequest(it) }.last())
        assertEquals(backend.url() + "api/statement-download/file/" + statement.id, request.uri.toString())
        assertEquals(true, request.title.toString().startsWith("Detailed_Statement_"))
    }

    /**
     * Locale.ROOT keeps the format independent of the default locale. Dates are compared by day
     * only, because the dialog's limits and the statement carry times of day.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)

    private fun daysAgo(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DATE, -days) }.time

    /** Taps the date field, checks the dialog's earliest and latest days and sets [date] on it. */
    private fun pick(field: String, earliest: Date, latest: Date, date: Date) {
        compose.onNodeWithText(field).performScrollTo().performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(day.format(earliest), day.format(Date(dialog.datePicker.minDate)))
        assertEquals(day.format(latest), day.format(Date(dialog.datePicker.maxDate)))
        val chosen = Calendar.getInstance().apply { time = date }
        // Calendar.MONTH is zero-based, as updateDate expects.
        dialog.updateDate(chosen[Calendar.YEAR], chosen[Calendar.MONTH], chosen[Calendar.DATE])
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun customRangeIsPickedAndRequested() {
        openDetailedRequest(CUSTOM_AGENT)
        compose.onNodeWithText("Custom").performScrollTo().performClick()
        settleUntil(compose, hasText("Select start date"))
        // The start: six months back (the server's allowed range) to yesterday; the end: the start to yesterday.
        val sixMonthsBack = Calendar.getInstance().apply { set(get(Calendar.YEAR), get(Calendar.MONTH) - 6, get(Calendar.DATE) - 1) }.time
        pick("Select start date", sixMonthsBack, daysAgo(1), daysAgo(40))
        // The end dialog's earliest day is the start just picked.
        pick("Select end date", daysAgo(40), daysAgo(1), daysAgo(10))
        compose.onNodeWithText("Request statement").performClick()
        settleUntil(compose, hasText("Back to history"))

        val statement = backend.part(ReportingRoutes::class.java).statements.values.single { it.agent == CUSTOM_AGENT }
        assertEquals("DETAILED_STATEMENT", statement.type)
        assertEquals(day.format(daysAgo(40)), day.format(statement.from))
        assertEquals(day.format(daysAgo(10)), day.format(statement.to))
    }
}
