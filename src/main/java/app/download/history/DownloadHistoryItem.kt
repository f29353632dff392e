/*
 * Holds one download-history entry: request time, date range, remarks, download url, processing
 * status and statement type.
 */
package app.download.history

import com.prinonia.businessapp.statement.domain.enums.DownloadStatus
import com.prinonia.businessapp.statement.domain.enums.StatementType

data class DownloadHistoryItem(
    val requestTime: String,
    val dateRange: String,
    val remarks: String,
    val url: String,
    val status: DownloadStatus,
    val type: StatementType,
)
