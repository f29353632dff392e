/*
 * Fetches a dashboard summary for a date and one page of application history from the dashboard
 * service, turning each response into domain models wrapped in Result. Both public methods run on
 * the IO dispatcher and follow the same order: read the user session, build a request from its
 * wallet, fingerPrintId and simSerial, call the service, then map the response. A failed session
 * lookup is handed back as is, and anything thrown by the call or the mapping becomes
 * Result.Failure through errorMapper. Each success pairs its data with a string: the requested
 * date for the summary, or the next page token for history.
 */
package app.dashboard.repositories

import app.result.Result
import api.session.TokenApi
import app.common.DispatcherProvider
import app.common.FormatUtils
import app.common.FormatUtils.removeZeroDecimals
import javax.inject.Inject
import app.model.UserSession
import app.remote.api.ApplicationHistoryService
import app.util5.ErrorWrapper
import com.prinonia.businessapp.accountregistration.data.remote.dashboard.DashboardApiService
import com.prinonia.businessapp.accountregistration.data.remote.dashboard.applicationhistory.ApplicationHistoryRequest
import com.prinonia.businessapp.accountregistration.data.remote.dashboard.summary.SummaryRequest
import kotlinx.coroutines.withContext
import params.ApplicationHistoryParam
import summary.ApplicationHistory
import summary.Summary
import summary.Summary.Data as SummaryData

class DashboardRepositoryImpl @Inject constructor(
    private val dashboardApiService: DashboardApiService,
    private val sessionRepository: TokenApi,
    private val errorMapper: ErrorWrapper,
    private val dispatcherProvider: DispatcherProvider,
) : ApplicationHistoryService {

    override suspend fun fetchSummary(date: String): Result<Pair<String, Summary>> =
        withContext(dispatcherProvider.ioDispatcher()) {
            // When the session lookup fails, return@withContext leaves the whole block with that
            // Failure, so no request is sent without a session.
            val session = sessionRepository.fetchSession().let { result: Result<UserSession> ->
                when (result) {
                    is Result.Success -> result.data
                    is Result.Failure -> return@withContext result
                }
            }
            // The try covers both the network call and the mapping, so an exception from either
            // ends as a Failure rather than leaving the coroutine.
            try {
                val response = dashboardApiService.getSummary(buildSummaryRequest(session, date))
                // The requested date is paired with the result so callers can match a summary to
                // its request. Null rows are dropped and the rest sorted ascending by
                // displayOrder. Each commission amount goes through formatTaka with a comma
                // separator and then removeZeroDecimals.
                Result.Success(
                    date to Summary(
                        summaryDataList = response.summaryDataList.filterNotNull().sortedBy { it.displayOrder }.map {
                            SummaryData(
                                id = it.id,
                                displayName = it.displayName,
                                commission = FormatUtils.formatTaka(it.commissionAmount, ",")
                                    .removeZeroDecimals(),
                                pending = it.pending,
                                success = it.success,
                                failed = it.failed,
                                total = it.total,
                            )
                        },
                    ),
                )
            } catch (e: Throwable) {
                Result.Failure(errorMapper.toFailure(e))
            }
        }

    override suspend fun fetchApplicationHistory(param: ApplicationHistoryParam): Result<Pair<String, List<ApplicationHistory>>>  =
        withContext(dispatcherProvider.ioDispatcher()) {
            val session = sessionRepository.fetchSession().let { result: Result<UserSession> ->
                when (result) {
                    is Result.Success -> result.data
                    is Result.Failure -> return@withContext result
                }
            }
            try {
                val response = dashboardApiService.getApplicationHistory(buildApplicationHistoryRequest(session, param))
                // A missing nextPageToken becomes an empty string. A requestTime that is not
                // numeric, such as "abc", becomes 0L.
                Result.Success(
                    (response.nextPageToken ?: "") to
                    response.applications.map {
                        ApplicationHistory(
                            number = it.customerNumber,
                            status = it.status,
                            title = it.serviceName,
                            idType = it.idType,
                            applicationId = it.applicationId,
                            time = it.requestTime.toLongOrNull() ?: 0L,
                            amount = if (it.status == "SUCCESS") {
                                // Inside takeIf, `it` is the commission, not the application. An
                                // amount is set only when the application is "SUCCESS" and its
                                // commission is "APPLICABLE". A successful application with any
                                // other commission status, or with no commission, gets null.
                                it.commission?.takeIf { it.status == "APPLICABLE" }?.amount?.toString()
                            } else {
                                null
                            },
                            // Fallback text is only used for successful applications whose commission is not applicable
                            commission = if (it.status == "SUCCESS") {
                                // This is the opposite case to amount. A successful application
                                // whose commission is "APPLICABLE" or absent gets an empty string
                                // here.
                                it.commission?.takeIf { it.status != "APPLICABLE" }?.amountFallbackText.orEmpty()
                            } else {
                                ""
                            },
                        )
                    },
                )
            } catch (e: Throwable) {
                Result.Failure(errorMapper.toFailure(e))
            }
        }

    /**
     * The page size, search key and page token are passed on unchanged alongside the session
     * identifiers.
     */
    private fun buildApplicationHistoryRequest(
        session: UserSession,
        applicationHistoryParam: ApplicationHistoryParam,
    ): ApplicationHistoryRequest = ApplicationHistoryRequest(
        wallet = session.wallet,
        fingerPrintId = session.fingerPrintId,
        simSerial = session.simSerial,
        pageSize = applicationHistoryParam.pageSize,
        searchKey = applicationHistoryParam.searchKey,
        pageToken = applicationHistoryParam.pageToken,
    )

    /**
     * The date string is sent as given, without parsing or validation here.
     */
    private fun buildSummaryRequest(session: UserSession, date: String): SummaryRequest =
        SummaryRequest(
            fingerPrintId = session.fingerPrintId,
            wallet = session.wallet,
            simSerial = session.simSerial,
            date = date,
        )

}
