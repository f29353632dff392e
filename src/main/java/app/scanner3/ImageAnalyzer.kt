/*
 * CameraX analyzer that runs ML Kit barcode scanning on camera frames and reports a barcode whose
 * value matches a regex. analyze lets only one frame through at a time using the busy flag. Frames
 * that arrive while a scan is running are closed at once. The frame being scanned stays open until
 * handleScanResult runs after ML Kit completes. resultFound latches on the first match, so
 * onResult fires at most once for each analyzer.
 */
package app.scanner3

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

internal class ImageAnalyzer(
    val pattern: Pattern,
    val scannerFormat: Int,
    val scannerType: Int,
    val onResult: (Barcode) -> Unit,
) : ImageAnalysis.Analyzer {
    private val scannerOptions =
        BarcodeScannerOptions
            .Builder()
            .setBarcodeFormats(scannerFormat)
            .build()
    private val scanner = BarcodeScanning.getClient(scannerOptions)
    private var busy = AtomicBoolean(false)
    private var resultFound = AtomicBoolean(false)

    @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image ?: return

        if (busy.compareAndSet(false, true)) {
            val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            scanner
                .process(inputImage)
                .addOnCompleteListener {
                    handleScanResult(imageProxy, it)
                }
        } else {
            imageProxy.close()
        }
    }

    private fun handleScanResult(
        imageProxy: ImageProxy,
        task: Task<List<Barcode>>,
    ) {
        if (task.isSuccessful) {
            task.result?.forEach { barcode ->
                val barcodeValue =
                    if (scannerType == ScannerConstants.SCANNER_TYPE_BARCODE) {
                        // For the barcode scanner type only the URL payload is tested, so a
                        // barcode without a URL is matched against an empty string.
                        barcode.url?.url ?: ""
                    } else {
                        barcode.rawValue ?: ""
                    }

                val matcher = pattern.matcher(barcodeValue)
                // find searches anywhere in the value, so an unanchored pattern can match a
                // substring. compareAndSet lets only the first matching barcode through, across
                // all later frames as well.
                if (matcher.find() && resultFound.compareAndSet(false, true)) {
                    onResult(barcode)
                }
            }
        } else {
            Logger.e("Analyzer failed to scan image: ${task.exception?.message}")
        }

        // This runs on both success and failure, so the frame is released and busy is cleared for
        // the next scan.
        imageProxy.close()
        busy.set(false)
    }
}
