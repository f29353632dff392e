/*
 * Groups statement request quota counts, an in-progress flag, a version code and a pageToken with
 * the list of requested statements.
 */
package app.statement2

import com.prinonia.businessapp.statement.domain.enums.DownloadStatus
import com.prinonia.businessapp.statement.domain.enums.StatementType

data class DownloadHistory(
    val totalRequest: Int,
    val remainingRequest: Int,
    val requestInProgress: Boolean,
    val versionCode: Int,
    val pageToken: String,
    val statements: List<Statement>
) {
    /**
     * One requested statement, where status and type use domain enums and every other field is a
     * string.
     */
    data class Statement(
        val dateRange: String,
        val requestTime: String,
        val downloadUrl: String,
        val downloadStatus: DownloadStatus,
        val statementType: StatementType,
        val remarks: String
    )
}
