package com.prinonia.businessapp.paybill

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.flutter.bridge.FlutterEngineManager
import app.pigeon.PayBillHostApi
import app.pigeon.PayBillHostMessages
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.home.HomeFlow
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.start.AppDriver
import com.prinonia.businessapp.ui.activity.LoginActivity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * J16 pay bill: home turns the agent on as it starts; PayBillActivity opens, as RouteHandler starts it for the Pay
 * Bill tile, on the app's Flutter engine. The Flutter side's calls
 * (sent through the engine's messenger, as the Dart side sends them): a bill receipt's download reaches the
 * system's download manager with the receipt's URL and name, and an expired session opens the login screen.
 * The plug-ins that the engine registers (audio play, connectivity) answer on its channels.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class PayBillJobTest {

    /**
     * One back end serves every test of the class: it is started before the first test and stopped
     * after the last, so state the back end keeps (such as an agent turned on) carries from one
     * test to the next.
     */
    companion object {
        private const val AGENT = "01711000017"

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
     * Used for the plug-in channels. The pay-bill host API has its own codec.
     */
    private val codec = StandardMessageCodec()

    /** A message of the Dart side on [channel], and the answer it gets (null: no handler or not implemented). */
    private fun send(messenger: BinaryMessenger, channel: String, message: Any?, messageCodec: MessageCodec<Any?> = codec): Any? {
        var answer: Any? = null
        // The answer is kept only if the reply comes before send returns. A later reply is lost
        // and null is returned, which the retry loop below treats as not answered yet.
        messenger.send(channel, messageCodec.encodeMessage(message)) { answer = messageCodec.decodeMessage(it) }
        return answer
    }

    /** The activity that [activity] starts, once it starts one. */
    private fun nextStarted(activity: Activity): Intent {
        // Gives up after 20 rounds of idling, so a screen that never starts anything fails here
        // instead of hanging.
        repeat(20) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            AppDriver.idle()
        }
        throw AssertionError("${activity.javaClass.simpleName} started nothing")
    }

    @Test
    fun receiptDownloadsAndAnExpiredSessionOpensLogin() {
        // Home as the login opens it, with the login answer's pay-bill switch (7) on.
        val home = HomeFlow.openHome(backend, mapOf(7 to true))
        // Home sends an agent who is off through the agent-status change as it starts: the agent is on at the
        // back end before the tile is used.
        repeat(20) {
            // Up to 20 checks, with 400 ms of main clock between them (8 s in all). Once the agent
            // is on, the remaining rounds do nothing.
            if (!backend.agentOn(HomeFlow.AGENT)) {
                compose.mainClock.advanceTimeBy(400)
                AppDriver.idle()
            }
        }
        assertTrue(backend.agentOn(HomeFlow.AGENT))
        // Pay bill as RouteHandler starts it for the tile.
        val payBill = AppDriver.start(PayBillActivity.createIntent(home, false))
        assertTrue(payBill is PayBillActivity)

        // The pay-bill screen sets up its host API on the app's engine once its settings and session are loaded.
        val messenger = FlutterEngineManager.getFlutterEngine().dartExecutor.binaryMessenger
        // Each host-API method has its own channel: this prefix plus the method's name.
        val hostApi = "dev.flutter.pigeon.businessapp.PayBillHostApi."
        @Suppress("UNCHECKED_CAST")
        val hostCodec = PayBillHostApi.getCodec() as MessageCodec<Any?>
        val receipt = PayBillHostMessages.ReceiptDownload.Builder()
            .url(backend.url() + "paybill/receipt/TRX7001.pdf").fileName("Receipt_TRX7001.pdf").build()
        var answer: Any? = null
        // Null means the handler is not set up yet, because the screen is still loading its
        // settings and session. The call is retried, with the app idled between tries.
        repeat(20) {
            if (answer == null) {
                answer = send(messenger, hostApi + "onBillReceiptDownloadClick", arrayListOf(receipt), hostCodec)
                AppDriver.idle()
            }
        }
        // The one-element list holding null is the answer for a handled method that returns
        // nothing.
        assertEquals(listOf(null), answer)
        val downloads = shadowOf(payBill.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        // The request's id is 0 or 1. Whichever id holds a request is the one checked;
        // firstNotNullOf throws if neither does.
        val request = shadowOf((0L..1L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(backend.url() + "paybill/receipt/TRX7001.pdf", request.uri.toString())
        assertEquals("Receipt_TRX7001.pdf", request.title.toString())
        assertTrue(request.destination.toString().endsWith("Download/Receipt_TRX7001.pdf"))

        // The Flutter side's session expiry: the login screen opens in a new task.
        assertEquals(listOf(null), send(messenger, hostApi + "onSessionExpired", null, hostCodec))
        val next = nextStarted(payBill)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The task is cleared, so back from login cannot return to pay bill.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(AppDriver.start(next) is LoginActivity)
    }

    @Test
    fun pluginsAnswerOnTheAppsEngine() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val messenger = FlutterEngineManager.getFlutterEngine().dartExecutor.binaryMessenger

        // Audio play: a file that is not there is not loaded; nothing is paused.
        assertEquals(listOf(false), send(messenger, "audio_play_plugin", listOf("initPlugin", mapOf("filePath" to "/no/such/tone.mp3"))))
        assertEquals(listOf(false), send(messenger, "audio_play_plugin", listOf("isPaused", null)))
        assertEquals(null, send(messenger, "audio_play_plugin", listOf("rewind", null)))

        // Connectivity: the active network's type, and a stream of changes while the Dart side listens.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The active network is made a Wi-Fi one before the check, so "wifi" is the expected type.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        assertEquals(listOf("wifi"), send(messenger, "plugins.flutter.io/connectivity", listOf("check", null)))

        // The callbacks from before the listen call, so that the one the listen registers is the
        // only new one. single() fails if it registers none or several.
        val appCallbacks = shadowOf(connectivity).networkCallbacks.toSet()
        assertEquals(listOf(null), send(messenger, "plugins.flutter.io/connectivity_status", listOf("listen", null)))
        val callback = (shadowOf(connectivity).networkCallbacks - appCallbacks).single()
        val events = mutableListOf<Any?>()
        // From here the test takes the channel's messages, as the Dart side's stream does.
        messenger.setMessageHandler("plugins.flutter.io/connectivity_status") { message, _ -> events += codec.decodeMessage(message) }
        // The callback is called directly as the system would call it; the idle lets the event
        // reach the channel.
        callback.onAvailable(connectivity.activeNetwork!!)
        AppDriver.idle()
        assertEquals(listOf(listOf("wifi")), events)
    }
}
