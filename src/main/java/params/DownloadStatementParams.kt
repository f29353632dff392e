package params

import com.prinonia.businessapp.statement.domain.enums.StatementType
import java.util.Date

/** A statement download request for the dates from fromDate to toDate. */
data class DownloadStatementParams(
    val fromDate: Date,
    val toDate: Date,
    val statementType: StatementType
)
