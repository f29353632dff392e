package app.card

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import recharge.WriteFailure
import recharge.WriteSuccess

/** The USB card reader job: attach, read, write after the PSC check, read back (stand-in SLE4428 card). */
@RunWith(RobolectricTestRunner::class)
class CardReaderManagerTest {

    /**
     * An error becomes an "error: " message, so it fails any hex comparison.
     */
    private fun read(manager: CardReaderManager): String {
        var message = ""
        runBlocking {
            manager.readCard(object : CardEventListener {
                override fun onMessage(message2: String) { message = message2 }
                override fun onError(error: String) { message = "error: $error" }
            })
        }
        return message
    }

    @Test
    fun cardIsWrittenAfterThePscCheckAndReadBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = CardReaderManager()
        var ready = false
        manager.successCallback = recharge.SuccessCallback { ready = true }
        // Readiness arrives through successCallback. The loop keeps draining the main looper for
        // up to 5 s.
        manager.attach(context.getSystemService(UsbManager::class.java)!!, Shadow.newInstanceOf(UsbDevice::class.java))
        val deadline = System.currentTimeMillis() + 5000
        while (!ready && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(ready)

        // A new card: all bytes FF, so the PSC is FFFF.
        assertEquals("FF".repeat(1024), read(manager).uppercase())
        // 127 × 16 hex characters make 1016 bytes.
        val data = "0123456789ABCDEF".repeat(127)
        assertEquals(WriteSuccess("Card write successful"), runBlocking { manager.writeCardData("FFFF", data, "1234") })
        val card = read(manager)
        // Data starts at byte 4, which is hex offset 8. 1016 bytes end at hex offset 2040.
        assertEquals(data, card.substring(8, 2040))
        // Hex offset 2042 is byte 1021, the FF mark. Bytes 1022 and 1023 hold the new PSC.
        assertEquals("FF1234", card.substring(2042))

        // The PSC is now 1234: the old one is refused and nothing is written.
        assertEquals(WriteFailure("PSC Verify failed"), runBlocking { manager.writeCardData("FFFF", "00".repeat(1016), "FFFF") })
        // The refused write left the card data unchanged.
        assertEquals(data, read(manager).substring(8, 2040))
    }
}
