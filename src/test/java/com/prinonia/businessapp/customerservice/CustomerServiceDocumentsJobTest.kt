/*
 * Drives the customer service activity down the manual-service path to the document upload screen
 * against a back end started once for the whole class, then plays the camera app's part for each
 * photo tile. openDocumentsScreen signs in, grants the camera permission, sends and enters the SRN
 * and agrees, and each test then attaches photos through takePicture and checks what
 * CustomerServiceRoutes recorded. Each test uses its own customer number, so sessionOf finds only
 * that test's request. Every click is followed by settle or a wait, so the app's calls return and
 * the screen's timed steps run before the next check.
 */
package com.prinonia.businessapp.customerservice

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.backend.CustomerServiceRoutes
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J24's documents branch, from CustomerServiceActivity.createIntent: a manual service's valid SRN and
 * the acknowledgement lead to the document upload; each tile's photo is taken with the camera (its
 * result handed back as the camera app would) and uploaded in the request's session, and Submit sends
 * the customer's photo and the document: the back end holds the request, and the success screen shows.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class CustomerServiceDocumentsJobTest {

    companion object {
        private const val AGENT = "01711000032"
        private const val CUSTOMER = "01812345035"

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

    /**
     * Runs the app's pending work, moves the paused compose clock one second so animations and
     * sheets finish, then waits for compose to be idle.
     */
    private fun settle() {
        AppDriver.idle()
        compose.mainClock.advanceTimeBy(1_000)
        compose.waitForIdle()
    }

    /**
     * Polls for up to 20 seconds, running pending app work each time, for any node whose text
     * contains the given text.
     */
    private fun waitFor(text: String) {
        try {
            compose.waitUntil(20_000) {
                AppDriver.idle()
                compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
        } catch (e: Throwable) {
            // On timeout the whole semantics tree is put into the error, so a failure shows what
            // was on screen instead.
            throw AssertionError("\"$text\" not shown; the screen shows: " + compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
        }
    }

    /** The camera app's part: writes a picture into the file the app handed it, and reports it saved. */
    private fun takePicture(activity: Activity, bytes: Int) {
        settle()
        // Pops the intent the app started for a result; null here means the tap did not open the
        // camera.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("the camera is not opened", started)
        // Takes the photo_ file with the latest modification time, so a file left by an earlier
        // picture in the same test is not written again.
        val photo = activity.cacheDir.listFiles { file -> file.name.startsWith("photo_") }!!.maxByOrNull { it.lastModified() }!!
        // Fills the file with a counting pattern, e.g. 2048 bytes for the document and 1024 for
        // the customer's photo.
        photo.writeBytes(ByteArray(bytes) { it.toByte() })
        // The empty Intent carries no picture, so the app has to read the photo from the file
        // written above.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        settle()
    }

    /** Signs in, sends the customer an SRN, enters it and agrees, until the documents screen shows. */
    private fun openDocumentsScreen(customer: String): Activity {
        AppDriver.signIn(backend, AGENT, "12345")
        // The permission is granted before the activity starts, so tapping a tile opens the camera
        // without a permission prompt.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val activity = AppDriver.start(CustomerServiceActivity.createIntent(ApplicationProvider.getApplicationContext()))
        waitFor("Account Unblock")
        compose.onNodeWithText("Account Unblock").performClick()
        settle()
        waitFor("Customer's account number")
        compose.onNode(hasSetTextAction()).performTextInput(customer)
        compose.onNodeWithText("Send SRN").performClick()
        settle()
        waitFor("SRN sent to $customer")
        // The SRN is read from the back end's session for this customer, so it is the one actually
        // sent.
        compose.onNode(hasSetTextAction()).performTextInput(backend.part(CustomerServiceRoutes::class.java).sessionOf(customer).srn)
        compose.onNodeWithTag("tag_proceed_button").performClick()
        settle()
        waitFor("The customer's documents are needed")
        compose.onNodeWithTag("tag_acknowledgement_screen_agree_button").performClick()
        settle()
        // The documents screen is found by its test tag rather than by its text.
        compose.waitUntil(20_000) {
            AppDriver.idle()
            compose.onAllNodes(hasTestTag("tag_upload_customer_documents_screen")).fetchSemanticsNodes().isNotEmpty()
        }
        return activity
    }

    @Test
    fun theDocumentsAndTheCustomersPhotoSubmitAManualRequest() {
        val activity = openDocumentsScreen(CUSTOMER)
        val routes = backend.part(CustomerServiceRoutes::class.java)
        // The first document tile, then the customer's photo (the last tile).
        compose.onAllNodes(hasTestTag("tag_tap_to_attach")).onFirst().performClick()
        takePicture(activity, 2048)
        compose.onAllNodes(hasTestTag("tag_tap_to_attach")).onLast().performScrollTo().performClick()
        takePicture(activity, 1024)
        // Uploads finish in the background, so this waits until the session holds both photos
        // before Submit.
        val session = routes.sessionOf(CUSTOMER)
        compose.waitUntil(20_000) {
            AppDriver.idle()
            session.photos.size == 2
        }

        compose.onNodeWithText("Submit").performClick()
        settle()
        waitFor("Request submitted")
        val request = routes.requests().single()
        assertEquals(AGENT, request.agent)
        assertEquals(CUSTOMER, request.customer)
        // The photos are stored in the order taken: index 1 is the customer's photo (the last
        // tile), index 0 the document.
        assertEquals(session.photos[1], request.customerPhoto)
        assertEquals(listOf(session.photos[0]), request.documents)
    }

    @Test
    fun theBackArrowAsksBeforeLeavingAndKeepsTheCustomersPhoto() {
        val activity = openDocumentsScreen("01812345037")
        compose.onAllNodes(hasTestTag("tag_tap_to_attach")).onLast().performScrollTo().performClick()
        takePicture(activity, 1024)
        compose.onNodeWithTag("tag_toolbar_navigation_up").performClick()
        settle()
        waitFor("Leave this request?")
        compose.onNodeWithText("Stay").performClick()
        settle()
        // The dialog is gone after Stay, and the single Delete shows that the customer's photo is
        // still attached.
        assertEquals(0, compose.onAllNodes(hasText("Leave this request?")).fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodes(hasText("Delete")).fetchSemanticsNodes().size)
    }

    @Test
    fun aPhotoTakenWhileTheActivityIsRecreatedIsStillUploaded() {
        val customer = "01812345036"
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = openDocumentsScreen(customer)
        val routes = backend.part(CustomerServiceRoutes::class.java)
        compose.onAllNodes(hasTestTag("tag_tap_to_attach")).onFirst().performClick()
        settle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("the camera is not opened", started)
        // The picture is written now, but its result is held back until after the activity is
        // recreated.
        activity.cacheDir.listFiles { file -> file.name.startsWith("photo_") }!!.maxByOrNull { it.lastModified() }!!
            .writeBytes(ByteArray(2048) { it.toByte() })

        // While the camera app is in front, the activity is recreated (a rotation); the result reaches the new one.
        var recreated: Activity? = null
        // Only onActivityCreated matters: it captures the new instance that recreate() builds.
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, state: Bundle?) { recreated = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        }
        app.registerActivityLifecycleCallbacks(callbacks)
        // settle lets the recreation finish before the callback is removed, so recreated is set by
        // then.
        activity.recreate()
        settle()
        app.unregisterActivityLifecycleCallbacks(callbacks)
        (recreated as ComponentActivity).activityResultRegistry.dispatchResult(started.requestCode, Activity.RESULT_OK, Intent())
        settle()
        val session = routes.sessionOf(customer)
        // One photo in the session shows that the recreated activity received the result and
        // uploaded the picture.
        compose.waitUntil(20_000) {
            AppDriver.idle()
            session.photos.size == 1
        }
    }
}
