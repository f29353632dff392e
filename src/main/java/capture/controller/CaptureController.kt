package capture.controller

import android.graphics.Bitmap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Passes capture requests to whoever collects imageBitmapFlow; each request carries its own
 * deferred for the result.
 */
public class CaptureController {
    /**
     * Shared flow to handle ImageBitmap capture requests.
     */
    private val imageBitmapRequests = MutableSharedFlow<ImageBitmapRequest>(extraBufferCapacity = 1)

    /**
     * Flow to observe ImageBitmap capture requests.
     *
     * @see ImageBitmapRequest
     */
    public val imageBitmapFlow: SharedFlow<ImageBitmapRequest> =
        imageBitmapRequests.asSharedFlow()

    /**
     * Requests to capture an ImageBitmap.
     *
     * This method is deprecated and scheduled for removal in future releases.
     * Use [captureAsync()] instead.
     */
    @Deprecated(
        message = "This method has been deprecated and will be removed in the upcoming releases. Use `captureAsync()` instead",
        replaceWith = ReplaceWith("captureAsync(config)"),
        level = DeprecationLevel.WARNING
    )
    @OptIn(ExperimentalComposeApi::class)
    public fun capture(
        config: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Unit {
        // The deferred is discarded, so callers of capture never receive the bitmap.
        captureAsync(config)
    }

    /**
     * Requests to capture an ImageBitmap asynchronously.
     *
     * @param config The configuration of the resulting ImageBitmap. Defaults to ARGB_8888.
     * @return Deferred object holding the resulting ImageBitmap.
     */
    @ExperimentalComposeApi
    public fun captureAsync(
        config: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Deferred<ImageBitmap> {
        // Nothing in this class completes it; only a collector of imageBitmapFlow can.
        val deferred = CompletableDeferred<ImageBitmap>()

        // tryEmit never suspends. With no collector the request is dropped, and with the one-slot
        // buffer full it returns false. In both cases the returned deferred is never completed.
        imageBitmapRequests.tryEmit(
            ImageBitmapRequest(deferred, config)
        )

        return deferred
    }

    /**
     * Represents a request to capture an ImageBitmap.
     *
     * @property imageBitmapDeferred Deferred object for receiving the captured ImageBitmap.
     * @property config The configuration of the resulting ImageBitmap.
     */
    public class ImageBitmapRequest(
        public val imageBitmapDeferred: CompletableDeferred<ImageBitmap>,
        public val config: Bitmap.Config,
    )
}
