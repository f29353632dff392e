package app.statement.repository

import app.result.Result
import app.statement2.DownloadMetadata

/**
 * Loads and clears the download metadata, each outcome wrapped in a Result.
 */
interface DownloadMetadataRepository {

    suspend fun fetchMetadata(rangeInMonths: Int): Result<DownloadMetadata>

    suspend fun clearMetadata(): Result<Unit>
}
