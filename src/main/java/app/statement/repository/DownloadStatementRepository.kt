package app.statement.repository

import app.result.Result
import app.statement2.DownloadHistory
import java.util.Date
import params.DownloadHistoryParams
import params.DownloadStatementParams

interface DownloadStatementRepository {

    /**
     * Returns the download history for the given params, wrapped in a Result like the submit call
     * below.
     */
    suspend fun getDownloadHistory(params: DownloadHistoryParams): Result<DownloadHistory>

    /** Success holds the time the server took the request. */
    suspend fun submitDownloadRequest(params: DownloadStatementParams): Result<Date>
}
