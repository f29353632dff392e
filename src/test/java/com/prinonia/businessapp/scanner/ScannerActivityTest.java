package com.prinonia.businessapp.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import camerastandin.CameraStandIn;

/** J6 screen side: ScannerActivity, started through ScannerResultContract, sees a QR code and answers its URL. */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class,
        shadows = {CameraStandIn.ShadowProviderCompanion.class, CameraStandIn.ShadowProvider.class,
                CameraStandIn.ShadowBarcodeScanning.class},
        instrumentedPackages = {"androidx.camera.lifecycle", "com.google.mlkit.vision.barcode"})
public class ScannerActivityTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void scannedUrlGoesBackToTheCaller() throws Exception {
        String url = "https://merchant.example/pay?id=0171";
        BitMatrix code = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 240, 240);
        byte[] picture = new byte[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                picture[y * 240 + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }

        // The scanner bar animates for ever: frames come only as the test moves the clock.
        ShadowChoreographer.setPostFrameCallbackDelay(16);

        // The agent has let the app use the camera (the screen asks for it otherwise).
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(android.Manifest.permission.CAMERA);
        ScannerResultContract contract = new ScannerResultContract();
        app.scanner.ScannerRequest request = new app.scanner.ScannerRequest("Scan", "Point at a QR code", "^(http|https)://", 256, 8);
        ScannerActivity activity = (ScannerActivity) AppDriver.start(
                contract.createIntent(ApplicationProvider.getApplicationContext(), request));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(CameraStandIn.show(picture, 240, 240));
        long deadline = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(5);
        }
        assertEquals(url, contract.parseResult(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent()));
    }
}
