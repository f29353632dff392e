package repository

import app.model.UploadState
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * Uploads a file as one multipart part and reports its progress: the caller's doUpload gets a factory
 * of the part and makes the request; the flow goes Idle, Uploading(percent)..., then Finished or Failed.
 */
interface UploadManager<O> {
    /**
     * O is whatever doUpload's request returns. The caller never sees it, only the progress flow.
     */
    suspend fun uploadFile(
        file: File,
        contentType: String,
        requestKey: String,
        doUpload: suspend (() -> MultipartBody.Part) -> O
    ): Flow<UploadState>
}
