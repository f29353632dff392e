/*
 * Models an upload as idle, progressing, failed with an exception, or finished with a typed
 * response.
 */
package app.model

sealed class UploadState {
    data class Failed(val exception: Exception) : UploadState()
    data class Uploading(val progress: Int) : UploadState()
    data class Finished<out T>(val response: T) : UploadState()
    object Idle : UploadState()
}
