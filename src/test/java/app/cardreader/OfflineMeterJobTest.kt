package app.cardreader

import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * J16's offline prepaid meter card: the Flutter side's host calls (through the engine's messenger)
 * reach OfflineMeterBridge, which drives the USB card reader (stand-in SLE4428 card) and answers
 * on the offline meter's Flutter API: reader and card connected, agent authenticated, card read
 * for validation, card recharged, and a recharge with the old card password refused.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineMeterJobTest {
    /**
     * The Pigeon channels carry StandardMessageCodec-encoded lists both ways.
     */
    private val codec = StandardMessageCodec()
    private val heard = mutableListOf<Pair<String, List<*>>>()
    /**
     * The Flutter API's channels use this prefix. Host calls go to the HostApi prefix instead.
     */
    private val prefix = "dev.flutter.pigeon.businessapp.OfflineMeterFlutterApi."

    /** The Dart side: records each message of the offline meter's Flutter API and answers success. */
    private fun listen(messenger: BinaryMessenger, vararg names: String) {
        for (name in names) {
            messenger.setMessageHandler(prefix + name) { message, reply ->
                heard.add(name to ((codec.decodeMessage(message) as? List<*>) ?: emptyList<Any>()))
                reply.reply(codec.encodeMessage(ArrayList<Any>()))
            }
        }
    }

    /**
     * The cast throws if no reply has arrived by the time send returns.
     */
    private fun call(messenger: BinaryMessenger, method: String, vararg args: Any): List<*> {
        var answer: Any? = null
        messenger.send("dev.flutter.pigeon.businessapp.HostApi.$method", codec.encodeMessage(arrayListOf(*args))) {
            answer = codec.decodeMessage(it)
        }
        return answer as List<*>
    }

    /**
     * Drains the main looper for up to 5 s and returns the latest message with this name. On
     * failure it lists everything heard.
     */
    private fun await(name: String): List<*> {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            heard.lastOrNull { it.first == name }?.let { return it.second }
            Thread.sleep(10)
        }
        throw AssertionError("no $name; heard ${heard.map { it.first }}")
    }

    @Test
    fun cardIsAuthenticatedValidatedAndRecharged() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val engine = FlutterEngine(context)
        val messenger = engine.dartExecutor.binaryMessenger
        listen(
            messenger, "onPermissionsGranted", "onReaderConnected", "onCardConnected",
            "onAuthenticationRequestSuccess", "onAuthenticationValidationSuccess",
            "onRequestCardValidationSuccess", "onNotifyCardValidationSuccess",
            "onWriteRechargeSuccess", "onWriteRechargeFailed",
        )
        val bridge = OfflineMeterBridge(context, object : ReaderStateListener {
            override fun onReady() {}
            override fun onStop() {}
            override fun isActive() = true
        })
        bridge.onAttachedToEngine(engine)
        bridge.initRadar()
        // A void host call answers with a one-element list holding null.
        assertEquals(listOf(null), call(messenger, "start"))

        // The reader is plugged in, with the USB permission already given.
        val usbManager = context.getSystemService(UsbManager::class.java)!!
        val reader = Shadow.newInstanceOf(UsbDevice::class.java)
        // Gives the shadow device a name before the shadow USB manager registers it.
        ReflectionHelpers.setField(reader, "mName", "/dev/bus/usb/001/002")
        // True means the USB permission is already granted.
        shadowOf(usbManager).addOrUpdateUsbDevice(reader, true)
        // setPackage makes the attach broadcast explicit to this app.
        context.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).setPackage(context.packageName))
        await("onPermissionsGranted")
        await("onReaderConnected")
        await("onCardConnected")

        call(messenger, "init", "agent-7")
        // init with the agent id yields a 32-character token. setName with "signed:" plus that
        // token validates it.
        val token = await("onAuthenticationRequestSuccess")[0] as String
        assertEquals(32, token.length)
        call(messenger, "setName", "signed:$token")
        await("onAuthenticationValidationSuccess")

        // remove with the agent id requests a card read. The answer carries the agent id and all
        // 1024 card bytes as hex.
        call(messenger, "remove", "agent-7")
        val validation = await("onRequestCardValidationSuccess")
        assertEquals("agent-7", validation[0])
        assertEquals("FF".repeat(1024), (validation[1] as String).uppercase())
        call(messenger, "add", "valid")
        await("onNotifyCardValidationSuccess")

        // A new card's password is FFFF; the recharge writes the data and sets the new password.
        val recharged = "0123456789ABCDEF".repeat(127)
        // The arguments are the data (1016 bytes), the current password and the new password.
        // Success answers 0.
        call(messenger, "update", recharged, "FFFF", "1234")
        assertEquals(listOf(0L), await("onWriteRechargeSuccess").map { (it as Number).toLong() })

        // The old password no longer opens the card.
        call(messenger, "update", "00".repeat(1016), "FFFF", "FFFF")
        val refused = await("onWriteRechargeFailed")
        assertEquals("PSC Verify failed", refused[0])
        assertEquals(1L, (refused[1] as Number).toLong())
    }
}
