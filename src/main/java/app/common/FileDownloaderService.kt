/*
 * Contract for queuing a file download that yields a Long or a failure.
 */
package app.common

import app.result.Result

interface FileDownloaderService {
    fun downloadFile(url: String, fileName: String, message: String): Result<Long>
}
