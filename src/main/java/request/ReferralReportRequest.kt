package request

import com.prinonia.businessapp.referral.ui.report.Filter

/**
 * Period of a referral report (ReferralReportViewModel), read by ReferralReportUseCase and
 * ReferralReportRepositoryImpl.
 */
data class ReferralReportRequest(
    val org: String,
    val fromDate: String,
    val toDate: String,
    val filter: Filter,
)
