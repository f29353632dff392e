package com.prinonia.businessapp.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.scanner.ScannerActivityInjector;
import camerastandin.CameraStandIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/** J6 screen side: ScannerActivity, started through ScannerResultContract, sees a QR code and answers its URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScannerActivityTest.App.class,
        shadows = {CameraStandIn.ShadowProviderCompanion.class, CameraStandIn.ShadowProvider.class,
                CameraStandIn.ShadowBarcodeScanning.class},
        instrumentedPackages = {"androidx.camera.lifecycle", "com.google.mlkit.vision.barcode"})
public class ScannerActivityTest {

    /** Hosts the Hilt activity base: ScannerActivity has nothing injected, so its component is empty. */
    public static class App extends Application implements GeneratedComponentManager<Object> {
        private final RetainedLifecycleImpl retainedLifecycle = new RetainedLifecycleImpl();
        private final java.lang.reflect.InvocationHandler calls = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getActivityRetainedLifecycle": return retainedLifecycle;
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == args[0];
                case "toString": return "scanner test component";
                default: return method.getReturnType() == void.class ? null
                        : method.getReturnType().isInstance(proxy) ? proxy : activityComponent();
            }
        };
        private final Object component = Proxy.newProxyInstance(App.class.getClassLoader(), new Class<?>[]{
                GeneratedComponent.class, retained("ActivityRetainedComponentBuilderEntryPoint"),
                retained("ActivityRetainedLifecycleEntryPoint"), ActivityRetainedComponentBuilder.class,
                ActivityRetainedComponent.class, ActivityComponentManager.ActivityComponentBuilderEntryPoint.class}, calls);

        private Object activityComponent() {
            return Proxy.newProxyInstance(App.class.getClassLoader(), new Class<?>[]{GeneratedComponent.class,
                    ActivityComponentBuilder.class, ActivityComponent.class, ScannerActivityInjector.class}, calls);
        }

        /** The manager class is package-private; its entry points are public. */
        private static Class<?> retained(String entryPoint) {
            try {
                return Class.forName("dagger.hilt.android.internal.managers.ActivityRetainedComponentManager$" + entryPoint);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        /** What ML Kit's init provider does with the registrars that a device build's merged manifest lists. */
        @Override
        public void onCreate() {
            super.onCreate();
            com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(this, java.util.Arrays.asList(
                    new com.google.mlkit.common.internal.CommonComponentRegistrar(),
                    new com.google.mlkit.vision.common.internal.VisionCommonRegistrar()));
        }

        @Override
        public Object generatedComponent() {
            return component;
        }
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

        ScannerResultContract contract = new ScannerResultContract();
        app.scanner.ScannerRequest request = new app.scanner.ScannerRequest("Scan", "Point at a QR code", "^(http|https)://", 256, 8);
        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class,
                contract.createIntent(ApplicationProvider.getApplicationContext(), request)).setup().get();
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
