package repository

import app.model.Session
import app.result.Result
import model.ReferralReport
import request.ReferralReportRequest

/**
 * Referral reports for three months or the current month. The request carries org, dates and
 * filter.
 */
interface ReferralReportRepository {
    suspend fun getThreeMonthsReport(session: Session, param: ReferralReportRequest): Result<ReferralReport>

    suspend fun getCurrentMonthReport(session: Session, param: ReferralReportRequest): Result<ReferralReport>
}
