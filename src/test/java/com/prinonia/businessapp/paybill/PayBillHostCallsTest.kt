package com.prinonia.businessapp.paybill

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.common.Destination
import app.flutter.bridge.FlutterEngineManager
import app.model.Downloadable
import app.model.EventRequest
import app.pigeon.PayBillHostApi
import app.pigeon.PayBillHostMessages
import app.shared.ui.BaseViewModel as RouteViewModel
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.eventstream.data.local.db.EventDatabase
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.paybill.utils.PayBillEventType
import com.prinonia.businessapp.start.AppDriver
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The pay bill screen as the Flutter side sees it: the start configuration it is handed, its host calls (loading,
 * session expiry, receipt download, the drawer button and the offline meter's events, as analytics events) and the
 * answers to the Bluetooth permission and switch-on requests.
 */
@RunWith(AppRunner::class)
@Config(application = BKashApplication::class)
class PayBillHostCallsTest {

    companion object {
        private const val NUMBER = "01712345678"
        /**
         * Set in startBackend before any test runs. The companion holds one back end for the whole
         * class.
         */
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Each message heard, in arrival order: the last dot-separated part of its channel name, with
     * its decoded arguments.
     */
    private val heard = mutableListOf<Pair<String, List<*>>>()

    /** The Flutter API's codec: a ConfigMessage (tag 128) is read as its list of fields. */
    private object FlutterSide : StandardMessageCodec() {
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
            if (type == 128.toByte()) readValue(buffer) else super.readValueOfType(type, buffer)
    }

    /** The Dart side: records each message on these channels and answers success. */
    private fun listen(messenger: BinaryMessenger, vararg channels: String) {
        for (channel in channels) {
            messenger.setMessageHandler(channel) { message, reply ->
                heard += channel.substringAfterLast('.') to ((FlutterSide.decodeMessage(message) as? List<*>) ?: emptyList<Any>())
                reply.reply(FlutterSide.encodeMessage(ArrayList<Any>()))
            }
        }
    }

    private fun await(name: String): List<*> {
        // Up to 10 idle rounds. The most recent message on the channel wins, so a repeated call is
        // read at its latest value.
        for (i in 0 until 10) {
            heard.lastOrNull { it.first == name }?.let { return it.second }
            AppDriver.idle()
        }
        throw AssertionError("no $name; heard ${heard.map { it.first }}")
    }

    /** A host call as the Dart side makes it. */
    private fun call(messenger: BinaryMessenger, method: String, vararg args: Any) {
        val codec = PayBillHostApi.getCodec()
        // A method without arguments is sent a null message rather than an empty list. The reply
        // is ignored.
        messenger.send("dev.flutter.pigeon.businessapp.PayBillHostApi.$method", codec.encodeMessage(if (args.isEmpty()) null else arrayListOf(*args))) {}
        AppDriver.idle()
    }

    /** The analytics events the screen's view model stored (the app's event database, before upload). */
    private fun storedEvent(vararg parts: String): String {
        for (i in 0 until 10) {
            // Each stored event is raw JSON text. A row matches only if it contains every given
            // part as a substring.
            EventDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT data FROM events").use { rows ->
                while (rows.moveToNext()) rows.getString(0).takeIf { row -> parts.all { it in row } }?.let { return it }
            }
            AppDriver.idle()
        }
        throw AssertionError("no event with ${parts.toList()}")
    }

    private fun offlineMeter(name: String) = "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi.$name"

    /**
     * The access token of the current sign-in. The configuration handed to Flutter must carry it.
     */
    private var token = ""

    private fun openPayBill(): Pair<Activity, BinaryMessenger> {
        token = AppDriver.signIn(backend, NUMBER, "12345")
        // Handlers go on the shared engine's messenger before the screen starts, so the initialize
        // message sent on start is not missed.
        val messenger = FlutterEngineManager.getFlutterEngine().dartExecutor.binaryMessenger
        listen(
            messenger, "dev.flutter.pigeon.PayBillFlutterApi.initialize",
            offlineMeter("onSDKPermissionsGranted"), offlineMeter("onSDKPermissionDenied"),
            offlineMeter("onBtPermissionGranted"), offlineMeter("onBtPermissionDenied"),
        )
        return AppDriver.start(PayBillActivity.createIntent(app, false)) to messenger
    }

    @Test
    fun flutterGetsItsConfigurationAndItsCallsReachTheScreen() {
        val (activity, messenger) = openPayBill()
        // The configuration is the first argument, read by FlutterSide as its field list. The
        // indexes follow the field order: 1 number, 3 token, 4 language, 7 back-end URL.
        val config = await("initialize")[0] as List<*>
        assertEquals(NUMBER, config[1])
        assertEquals(token, config[3])
        assertTrue("language ${config[4]}", config[4] in listOf("en", "bn"))
        assertEquals(backend.url(), config[7])
        assertEquals(false, config[10])

        val routes = mutableListOf<EventRequest>()
        // Unconfined starts the collector on the calling thread, so each route is recorded as soon
        // as it is emitted.
        val watch = CoroutineScope(Dispatchers.Unconfined)
        watch.launch { ViewModelProvider(activity as PayBillActivity)[RouteViewModel::class.java].routeFlow().collect { routes += it } }

        // The loading dialog must already be showing once the screen has started.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue("loading shown", loading?.isShowing == true)
        call(messenger, "stopLoading")
        assertFalse("loading hidden", loading!!.isShowing)

        call(messenger, "onSessionExpired")
        // single() requires that session expiry produced exactly one route so far.
        assertEquals(Destination.Logout.name, routes.single().name)

        val receipt = PayBillHostMessages.ReceiptDownload.Builder().url("${backend.url()}bill.pdf").fileName("bill.pdf").build()
        call(messenger, "onBillReceiptDownloadClick", receipt)
        assertEquals(Destination.Download.name, routes.last().name)
        val download = routes.last().params["downloadable"] as Downloadable
        assertEquals("${backend.url()}bill.pdf" to "bill.pdf", download.url to download.fileName)
        assertTrue(listOf(download.fileDownloadingMessage, download.permissionTitle, download.permissionBodyMessage).all { it.isNotEmpty() })
        // Stop collecting before the later calls, which are checked through stored events instead.
        watch.cancel()

        call(messenger, "onEndDrawerOpenButtonClicked")
        storedEvent("\"type\":\"${PayBillEventType.OpenDrawer}\"")
        call(messenger, "broadcastEventStream", hashMapOf("meterNumber" to "0123456789", "status" to "CARD_READ"))
        storedEvent("\"type\":\"${PayBillEventType.PayBill}\"", "\"meterNumber\":\"0123456789\"", "\"status\":\"CARD_READ\"")
    }

    @Test
    fun bluetoothPermissionsAndSwitchOnAreAnsweredToFlutter() {
        val (activity, messenger) = openPayBill()
        await("initialize")
        val bluetooth = arrayOf(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
        )
        // HostApi reset is sent with the plain codec and an empty argument list.
        val hostApi = StandardMessageCodec()
        fun reset() {
            messenger.send("dev.flutter.pigeon.businessapp.HostApi.reset", hostApi.encodeMessage(ArrayList<Any>())) {}
            AppDriver.idle()
        }

        // With all four permissions granted, reset reports success without asking.
        shadowOf(app).grantPermissions(*bluetooth)
        reset()
        await("onSDKPermissionsGranted")

        // With one permission denied, reset asks for all four again. Results follow the request's
        // order: 0 is granted, -1 is denied, here for BLUETOOTH_SCAN.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN)
        reset()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(bluetooth.toList(), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, -1, 0, 0))
        AppDriver.idle()
        await("onSDKPermissionDenied")

        for ((result, answer) in listOf(Activity.RESULT_OK to "onBtPermissionGranted", Activity.RESULT_CANCELED to "onBtPermissionDenied")) {
            // Cleared every round, so await sees only this round's answer and not the previous
            // one.
            heard.clear()
            (activity as PayBillActivity).requestEnableBluetooth()
            val asked = shadowOf(activity).nextStartedActivityForResult
            assertEquals(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.action)
            shadowOf(activity).receiveResult(asked.intent, result, null)
            AppDriver.idle()
            await(answer)
        }
    }
}
