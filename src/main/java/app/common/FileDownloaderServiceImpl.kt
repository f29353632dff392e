/*
 * Queues a file through Android's DownloadManager into the public Downloads folder, with a
 * notification that stays after completion. The Long returned is the id from enqueue, and any
 * thrown exception comes back as a mapped Failure. The call only queues the work, and the system
 * performs the transfer later.
 */
package app.common

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.result.Result
import app.util5.ErrorWrapper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class FileDownloaderServiceImpl @Inject
constructor(@ApplicationContext val context: Context,
            private val errorMapper: ErrorWrapper) : FileDownloaderService {

    override fun downloadFile(url: String, fileName: String, message: String): Result<Long> {

        return try {
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // Uri.parse does not check the URL; if the scheme is not http or https, the Request
            // constructor throws and the catch below handles it.
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setDescription(message)
                .setAllowedOverMetered(true)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

            Result.Success(downloadManager.enqueue(request))
        } catch (e: Exception) {
            // Exceptions are mapped through ErrorWrapper instead of being rethrown, so callers
            // only need to check the Result.
            Result.Failure(errorMapper.toFailure(e))
        }
    }
}
