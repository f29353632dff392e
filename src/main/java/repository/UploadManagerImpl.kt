/*
 * Wraps a file upload in a flow of UploadState values. uploadFile first emits Idle, then gives the
 * caller's doUpload a factory that builds a multipart part. That part's body reports progress, and
 * each report is emitted as Uploading. The value doUpload returns is emitted as Finished, or a
 * thrown Exception as Failed, and after that the channel closes.
 */
package repository

import app.model.UploadState
import app.network.ProgressListener
import app.network.ProgressRequestBody
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadManagerImpl<O : Any> : UploadManager<O> {

    private fun createPart(
            filePath: File,
            mime: String,
            key: String,
            onProgress: (Int) -> Unit): MultipartBody.Part {
        val requestFile = filePath.asRequestBody(mime.toMediaType())
        val progressRequest = ProgressRequestBody(requestFile, object : ProgressListener {
            override fun onProgress(value: Int) = onProgress.invoke(value)

            // Completion reaches the same callback as the value 100.
            override fun onComplete() = onProgress.invoke(100)
        })
        return MultipartBody.Part.createFormData(key, filePath.name, progressRequest)
    }

    override suspend fun uploadFile(
            file: File,
            contentType: String,
            requestKey: String,
            doUpload: suspend (() -> MultipartBody.Part) -> O
    ): Flow<UploadState> = callbackFlow {
        trySend(UploadState.Idle)
        try {
            // The part is only built when doUpload calls the factory, so progress follows
            // whichever request doUpload actually sends.
            val data = doUpload.invoke {
                createPart(
                        filePath = file,
                        mime = contentType,
                        key = requestKey,
                        onProgress = {
                            trySend(UploadState.Uploading(it))
                        }
                )
            }
            trySend(UploadState.Finished(data))
        } catch (e: Exception) {
            trySend(UploadState.Failed(e))
        }
        // The flow ends once the final state has been emitted.
        channel.close()
    }
}
