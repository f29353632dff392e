package com.prinonia.businessapp.scanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ApplicationProvider
import camerastandin.CameraStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.prinonia.businessapp.BKashApplication
import com.prinonia.businessapp.backend.Backend
import com.prinonia.businessapp.cashin.CashInActivity
import com.prinonia.businessapp.home.HomeFlow.tap
import com.prinonia.businessapp.home.ComposeScreen
import com.prinonia.businessapp.host.AppRunner
import com.prinonia.businessapp.login.PinPadLogin
import com.prinonia.businessapp.start.AppDriver
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J6: after a login on the PIN pad, home's Scan QR opens ScannerActivity (through ScannerResultContract);
 * the customer's wallet QR code that the camera sees goes back to home, which opens cash-in with that
 * wallet (the back end reads the code).
 */
@RunWith(AppRunner::class)
@Config(
    application = BKashApplication::class,
    shadows = [CameraStandIn.ShadowProviderCompanion::class, CameraStandIn.ShadowProvider::class,
        CameraStandIn.ShadowBarcodeScanning::class],
    instrumentedPackages = ["androidx.camera.lifecycle", "com.google.mlkit.vision.barcode"],
)
class ScannerActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private const val AGENT = "01711000066"
        private const val CUSTOMER = "01812000066"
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

    /** The camera's picture of a QR code of [text]: one grey byte a pixel. */
    private fun picture(text: String): ByteArray {
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        return ByteArray(240 * 240) { if (code.get(it % 240, it / 240)) 0 else 255.toByte() }
    }

    @Test
    fun scannedWalletOpensCashInWithThatWallet() {
        val url = "https://qr.wallet.example/$CUSTOMER"
        val home = PinPadLogin.openHome(backend, AGENT)
        // Home turns the agent's status on first (the agent was off at the back end).
        runCatching { compose.waitUntil(30_000) { AppDriver.idle(); backend.agentOn(AGENT) } }
        assertTrue(backend.agentOn(AGENT))

        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        tap(compose, "Scan QR")
        val request = shadowOf(home).nextStartedActivityForResult
        // The screen shows while the camera provider is still starting; the camera is bound once it is ready.
        CameraStandIn.holdProvider()
        val scanner = AppDriver.start(request.intent) as ScannerActivity
        compose.onNodeWithTag("tag_scanner_box").assertExists()
        CameraStandIn.releaseProvider()
        // The camera's picture, once the screen has bound it.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            CameraStandIn.show(picture(url), 240, 240)
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (!scanner.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
        shadowOf(home).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        AppDriver.idle()

        val cashIn = shadowOf(home).nextStartedActivity
        assertEquals(CashInActivity::class.java.name, cashIn.component!!.className)
        assertEquals(url, cashIn.getStringExtra("extra_wallet_url"))
        // Cash-in reads the wallet from the code at the back end, and its amount step names that wallet.
        val screen: Activity = AppDriver.start(cashIn)
        runCatching { compose.waitUntil(20_000) { AppDriver.idle(); ComposeScreen.texts(screen).any { CUSTOMER in it } } }
        assertTrue(ComposeScreen.texts(screen).toString() + AppDriver.screenText(screen),
            ComposeScreen.texts(screen).any { CUSTOMER in it })
    }
}
