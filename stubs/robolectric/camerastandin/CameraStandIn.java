// Stand-in for the phone's camera and for ML Kit's barcode decoder under Robolectric (test scope).
// CameraX can't open a camera there and ML Kit decodes only in Android native code, so the two
// shadows below replace them: the camera provider keeps the ImageAnalysis use case that the app
// binds, and each picture put in front of the camera (show: its luminance) goes to that use case's
// analyzer as one YUV_420_888 frame, on the analyzer's own executor; BarcodeScanning's client decodes QR codes
// in that frame with ZXing and classifies the text with ZXing's result parser (URL or plain text),
// answering as ML Kit's Barcode. No torch, preview or other barcode formats. holdProvider keeps the
// provider's future not done until releaseProvider, as on a phone whose camera service is still starting.
package camerastandin;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

public final class CameraStandIn {
    private static volatile ImageAnalysis bound;
    /** While set, the provider's future is not done, as while the camera service starts; its get() then fails rather than block. */
    private static volatile HeldFuture held;

    /** From now on, getInstance answers a future that is done only once {@link #releaseProvider} is called. */
    public static void holdProvider() {
        held = new HeldFuture();
    }

    public static void releaseProvider() {
        HeldFuture future = held;
        held = null;
        future.release();
    }

    private static final class HeldFuture extends AbstractFuture<ProcessCameraProvider> {
        @Override
        public ProcessCameraProvider get() throws InterruptedException, ExecutionException {
            if (!isDone()) throw new IllegalStateException("the camera provider is not ready: get() would block");
            return super.get();
        }

        void release() {
            set(provider());
        }
    }

    private static ProcessCameraProvider provider() {
        return Shadow.newInstance(ProcessCameraProvider.class,
                new Class<?>[]{LifecycleCameraProviderImpl.class}, new Object[]{null});
    }

    /** Puts a picture (one luminance byte a pixel, row by row) in front of the bound camera; false if none is bound. */
    public static boolean show(byte[] luminance, int width, int height) throws Exception {
        ImageAnalysis useCase = bound;
        if (useCase == null) return false;
        ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) field(useCase, "mSubscribedAnalyzer");
        Executor executor = (Executor) field(useCase, "mSubscribedAnalyzerExecutor");
        ImageProxy frame = frame(luminance, width, height);
        executor.execute(() -> analyzer.analyze(frame));
        return true;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = ImageAnalysis.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion", isInAndroidSdk = false)
    public static class ShadowProviderCompanion {
        @Implementation
        public ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            HeldFuture future = held;
            return future != null ? future : Futures.immediateFuture(provider());
        }
    }

    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class ShadowProvider {
        @Implementation
        protected void __constructor__(LifecycleCameraProviderImpl impl) {
        }

        @Implementation
        public void unbindAll() {
            bound = null;
        }

        @Implementation
        public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            for (UseCase useCase : useCases) {
                if (useCase instanceof ImageAnalysis) bound = (ImageAnalysis) useCase;
            }
            return null;
        }
    }

    @Implements(value = BarcodeScanning.class, isInAndroidSdk = false)
    public static class ShadowBarcodeScanning {
        @Implementation
        public static BarcodeScanner getClient(BarcodeScannerOptions options) {
            return (BarcodeScanner) Proxy.newProxyInstance(CameraStandIn.class.getClassLoader(),
                    new Class<?>[]{BarcodeScanner.class}, (proxy, method, args) -> {
                        if (method.getName().equals("process") && args[0] instanceof InputImage) {
                            return decode((InputImage) args[0]);
                        }
                        return none(proxy, method, args);
                    });
        }
    }

    static Task<List<Barcode>> decode(InputImage image) {
        Image.Plane y = image.getMediaImage().getPlanes()[0];
        byte[] pixels = new byte[y.getBuffer().remaining()];
        y.getBuffer().duplicate().get(pixels);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(pixels, image.getWidth(), image.getHeight(), 0, 0,
                            image.getWidth(), image.getHeight(), false))));
            return Tasks.forResult(Collections.singletonList(new Barcode(source(result))));
        } catch (com.google.zxing.ReaderException e) {
            return Tasks.forResult(Collections.emptyList());
        }
    }

    private static BarcodeSource source(Result result) {
        Object parsed = ResultParser.parseResult(result);
        boolean url = ((com.google.zxing.client.result.ParsedResult) parsed).getType() == ParsedResultType.URI;
        return (BarcodeSource) Proxy.newProxyInstance(CameraStandIn.class.getClassLoader(),
                new Class<?>[]{BarcodeSource.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getFormat": return Barcode.FORMAT_QR_CODE;
                        case "getValueType": return url ? Barcode.TYPE_URL : Barcode.TYPE_TEXT;
                        case "getRawValue":
                        case "getDisplayValue": return result.getText();
                        case "getRawBytes": return result.getRawBytes();
                        case "getUrl": return url ? new Barcode.UrlBookmark(((URIParsedResult) parsed).getTitle(), ((URIParsedResult) parsed).getURI()) : null;
                        default: return none(proxy, method, args);
                    }
                });
    }

    /** Object's methods by identity; anything else answers zero or null. */
    private static Object none(Object proxy, java.lang.reflect.Method m, Object[] args) {
        switch (m.getName()) {
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == args[0];
            case "toString": return "stand-in " + m.getDeclaringClass().getSimpleName();
        }
        Class<?> t = m.getReturnType();
        return t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : t == boolean.class ? (Object) false : null;
    }

    /** The frame as CameraX would hand it: a YUV_420_888 image, grey chroma. */
    static ImageProxy frame(byte[] luminance, int w, int h) {
        byte[] chroma = new byte[(w / 2) * (h / 2)];
        java.util.Arrays.fill(chroma, (byte) 128);
        Image.Plane[] planes = {plane(luminance, w, 1), plane(chroma, w / 2, 1), plane(chroma, w / 2, 1)};
        Image image = new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return w; }
            @Override public int getHeight() { return h; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        };
        ImageInfo info = (ImageInfo) Proxy.newProxyInstance(CameraStandIn.class.getClassLoader(),
                new Class<?>[]{ImageInfo.class}, CameraStandIn::none);
        return (ImageProxy) Proxy.newProxyInstance(CameraStandIn.class.getClassLoader(),
                new Class<?>[]{ImageProxy.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getImage": return image;
                        case "getImageInfo": return info;
                        case "getFormat": return ImageFormat.YUV_420_888;
                        case "getWidth": return w;
                        case "getHeight": return h;
                        case "getCropRect": return new Rect(0, 0, w, h);
                        default: return none(p, m, a);
                    }
                });
    }

    private static Image.Plane plane(byte[] bytes, int rowStride, int pixelStride) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return pixelStride; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
    }
}
