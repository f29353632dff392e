/*
 * Fetches a user's statement-download history and submits new statement download requests through
 * a remote API service, running both on the IO dispatcher. Each public call first fetches the
 * session. If that succeeds, it builds a request from the session's identity fields plus the
 * caller's params, calls the service and maps the response. If it fails, the session error is
 * returned unchanged. Any throwable during request building, the remote call or mapping is turned
 * into Result.Error by the error mapper.
 */
package app.statement.history

import api.session.TokenApi
import com.prinonia.businessapp.core.utils.DateFormat
import com.prinonia.businessapp.statement.data.remote.download.DownloadHistoryRequest
import com.prinonia.businessapp.statement.data.remote.download.DownloadHistoryResponse
import com.prinonia.businessapp.statement.data.remote.download.DownloadStatementApiService
import com.prinonia.businessapp.statement.data.remote.download.DownloadStatementRequest
import app.common.DispatcherProvider
import app.common.formatDate
import app.common.parseDate
import javax.inject.Inject
import app.statement.repository.DownloadStatementRepository
import app.util5.ErrorWrapper
import kotlinx.coroutines.withContext
import app.statement2.DownloadHistory
import params.DownloadHistoryParams
import params.DownloadStatementParams
import app.result.Result
import app.model.UserSession
import java.util.Date

class DownloadStatementRepositoryImpl @Inject constructor(
    private val statementApiService: DownloadStatementApiService,
    private val sessionRepository: TokenApi,
    private val dispatcherProvider: DispatcherProvider,
    private val errorMapper: ErrorWrapper,
) : DownloadStatementRepository {
    override suspend fun getDownloadHistory(params: DownloadHistoryParams): Result<DownloadHistory> =
        withContext(dispatcherProvider.ioDispatcher()) {
            when (val sessionResult = sessionRepository.fetchSession()) {
                is Result.Success -> try {
                    // Building, calling and mapping all run inside the try, so a failure in any of
                    // the three steps becomes Result.Error instead of escaping the coroutine.
                    Result.Success(
                        createHistoryRequest(params, sessionResult.data)
                            .let { statementApiService.getDownloadHistory(it) }
                            .mapHistoryResponse()
                    )
                } catch (e: Throwable) {
                    Result.Error(errorMapper.map(e))
                }
                // A failed session lookup is returned unchanged
                is Result.Error -> sessionResult
            }
        }

    override suspend fun submitDownloadRequest(params: DownloadStatementParams): Result<Date> =
        withContext(dispatcherProvider.ioDispatcher()) {
            when (val sessionResult = sessionRepository.fetchSession()) {
                is Result.Success -> try {
                    // The only value returned is the server's requestTime, parsed with the
                    // yyyyMMddTHHmmssSSSZ pattern; if that parsing throws, the catch below reports
                    // it the same way as a network failure.
                    Result.Success(
                        createDownloadRequest(sessionResult.data, params)
                            .let { statementApiService.submitDownloadRequest(it) }
                            .requestTime
                            .parseDate(DateFormat.yyyyMMddTHHmmssSSSZ)
                    )
                } catch (e: Throwable) {
                    Result.Error(errorMapper.map(e))
                }
                is Result.Error -> sessionResult
            }
        }

    /**
     * The session supplies wallet, fingerPrintId and simSerial, and the params supply only the
     * paging values pageSize and pageToken.
     */
    private fun createHistoryRequest(params: DownloadHistoryParams, session: UserSession): DownloadHistoryRequest =
        DownloadHistoryRequest(
            wallet = session.wallet,
            fingerPrintId = session.fingerPrintId,
            simSerial = session.simSerial,
            pageSize = params.pageSize,
            pageToken = params.pageToken,
        )

    /**
     * Both dates are sent as day-month-year text (ddMMyyyy), a different pattern from the
     * timestamp pattern used to parse the response in submitDownloadRequest.
     */
    private fun createDownloadRequest(
        session: UserSession,
        params: DownloadStatementParams,
    ) = DownloadStatementRequest(
        wallet = session.wallet,
        fingerPrintId = session.fingerPrintId,
        simSerial = session.simSerial,
        fromDate = params.fromDate.formatDate(DateFormat.ddMMyyyy),
        toDate = params.toDate.formatDate(DateFormat.ddMMyyyy),
        statementType = params.statementType,
    )

    /**
     * A null pageToken from the server becomes an empty string. Each statement's contentUrl is
     * exposed as downloadUrl, and its other fields are copied under the same names.
     */
    private fun DownloadHistoryResponse.mapHistoryResponse() = DownloadHistory(
        totalRequest = totalRequest,
        remainingRequest = remainingRequest,
        requestInProgress = requestInProgress,
        versionCode = versionCode,
        pageToken = pageToken ?: "",
        statements = statements.map {
            DownloadHistory.Statement(
                dateRange = it.dateRange,
                requestTime = it.requestTime,
                downloadUrl = it.contentUrl,
                downloadStatus = it.downloadStatus,
                statementType = it.statementType,
                remarks = it.remarks,
            )
        },
    )
}
