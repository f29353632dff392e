/*
 * Wraps another RequestBody to report upload progress. Length and media type are delegated, and
 * writeTo streams the wrapped body through a counting sink. Each write posts a percentage of
 * contentLength. Completion is posted when a flush finds all bytes written, and again when the
 * sink closes. All callbacks go through the main looper.
 */
package app.network

import android.os.Handler
import android.os.Looper
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.IOException

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val progressListener: ProgressListener,
) : RequestBody() {

    /**
     * Returns -1 when the wrapped body cannot give its length, which OkHttp treats as unknown.
     */
    override fun contentLength(): Long {
        return try {
            requestBody.contentLength()
        } catch (ignored: IOException) {
            -1
        }
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val progressSink = ProgressSink(sink)
        val bufferedSink = progressSink.buffer()

        requestBody.writeTo(bufferedSink)
        // Flushing pushes the last buffered bytes through ProgressSink.write and then runs its
        // flush check.
        bufferedSink.flush()
    }

    // Reports written bytes to the listener on the main thread.
    private inner class ProgressSink(delegate: BufferedSink) : ForwardingSink(delegate) {
        private val totalBytes = contentLength()
        private val handler: Handler = Handler(Looper.getMainLooper())
        private var bytesWritten: Long = 0L

        override fun close() {
            super.close()
            handler.post {
                progressListener.onComplete()
            }
        }

        override fun flush() {
            super.flush()
            if (this.bytesWritten == totalBytes) {
                handler.post {
                    progressListener.onComplete()
                }
            }
        }

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount

            // Example: 512 of 2048 bytes gives 25; the count is cumulative, not per chunk.
            val progress = (100f * bytesWritten / totalBytes).toInt()
            handler.post {
                progressListener.onProgress(progress)
            }
        }
    }
}
