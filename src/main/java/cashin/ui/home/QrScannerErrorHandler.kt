/*
 * Every invocation, whether p1 is null or not, builds a new ScannerRequest from title, footer and
 * a fixed pattern and launches it through the captured launcher, so each call starts one launch.
 */
package cashin.ui.home

import app.scanner.ScannerRequest
import kotlin.jvm.functions.Function1
import androidx.activity.compose.ManagedActivityResultLauncher as j_2
import kotlin.jvm.internal.Lambda

// Launches a scanner request built from the captured texts; the throwable is ignored.
internal class QrScannerErrorHandler(
    private val callback: j_2<ScannerRequest, String?>,
    private val title: String,
    private val footer: String,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        // The third argument is a regular-expression string anchored with ^ and $, passed
        // unchanged.
        val request = ScannerRequest(
            title,
            footer,
            "^https://qr.merchant.example/[A-Za-z0-9]*$"
        )
        callback.launch(request)
    }
}
