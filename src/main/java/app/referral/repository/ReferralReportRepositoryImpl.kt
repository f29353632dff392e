/*
 * Loads referral reports for a session through a store whose fetcher calls the referral report
 * API, then maps each response to the domain model. Both public methods build the same API request
 * from the session's identifiers and the caller's service type and date range. Each pairs that
 * request with a report-type string as the key and reads it with the store's get. Any throwable is
 * caught and passed to the error mapper, so callers receive a Result instead of an exception.
 */
package app.referral.repository

import android.content.Context
import com.dropbox.android.external.store4.get
import com.prinonia.businessapp.referral.data.remote.referralreport.ReferralReportApiService
import com.prinonia.businessapp.referral.data.remote.referralreport.ReferralReportRequest
import com.prinonia.businessapp.referral.data.remote.referralreport.ReferralReportResponse
import app.common.reformatDateString
import dagger.hilt.android.qualifiers.ApplicationContext
import store.AppDataStore
import store.BaseStore
import model.ReferralReport
import app.util5.ErrorWrapper
import javax.inject.Inject
import app.model.Session
import request.ReferralReportRequest as ReferralReportRequest2
import repository.ReferralReportRepository
import app.result.Result

internal class ReferralReportRepositoryImpl @Inject constructor(
    @ApplicationContext context: Context,
    private val referralReportApiService: ReferralReportApiService,
    private val errorMapper: ErrorWrapper,
) : ReferralReportRepository, BaseStore<ReferralReportRequest, ReferralReportResponse> by AppDataStore(
    context,
) {

    /**
     * Each fetch the store performs becomes one call to the report API, using a request made by
     * buildRequest.
     */
    private val store = buildStore { request: ReferralReportRequest ->
        referralReportApiService.referralReport(request)
    }

    private fun monthlyReportKey(
        session: Session,
        param: ReferralReportRequest2,
    ): Pair<String, ReferralReportRequest> {
        // The type string keeps the monthly key apart from the three-month key even when the
        // session and dates are identical.
        return MONTHLY_REPORT_TYPE to buildRequest(session, param)
    }

    /**
     * Session fields supply wallet, fingerprint and SIM serial; the caller's org, fromDate and
     * toDate become serviceType, startDate and endDate.
     */
    private fun buildRequest(
        session: Session,
        param: ReferralReportRequest2,
    ) = ReferralReportRequest(
        wallet = session.wallet,
        fingerPrintId = session.fingerPrintId,
        simSerial = session.simSerial,
        serviceType = param.org,
        startDate = param.fromDate,
        endDate = param.toDate,
    )

    private fun trimonthlyReportKey(session: Session, param: ReferralReportRequest2) =
        TRIMONTHLY_REPORT_TYPE to buildRequest(session, param)


    private companion object {
        const val MONTHLY_REPORT_TYPE = "monthly_report"
        const val TRIMONTHLY_REPORT_TYPE = "trimonthly_report"
    }

    override suspend fun getThreeMonthsReport(session: Session, param: ReferralReportRequest2): Result<ReferralReport> =
        try {
            // store.get suspends until the store yields a value for the key and throws if it
            // cannot, which sends that error to the catch below.
            Result.Success(store.get(trimonthlyReportKey(session, param)).toModel())
        } catch (e: Throwable) {
            Result.Failure(errorMapper.toFailure(e))
        }

    override suspend fun getCurrentMonthReport(session: Session, param: ReferralReportRequest2): Result<ReferralReport> =
        try {
            Result.Success(store.get(monthlyReportKey(session, param)).toModel())
        } catch (e: Throwable) {
            Result.Failure(errorMapper.toFailure(e))
        }

    /**
     * Maps referralCount to referredCount and successfulReferralCount to activeCount, and
     * reformats the update time string with reformatDateString.
     */
    private fun ReferralReportResponse.toModel(): ReferralReport {
        return ReferralReport(
            referredCount = referralCount,
            activeCount = successfulReferralCount,
            updateTime = updateTime.reformatDateString()
        )
    }
}
