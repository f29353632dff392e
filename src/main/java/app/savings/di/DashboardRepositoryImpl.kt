/*
 * Fetches one page of savings request history for the dashboard. It gets the current session and
 * builds a paged request from the session identifiers and the param's page size and token. It then
 * calls the API and returns the next page token paired with the mapped history rows. The whole
 * flow, including the session fetch, sits inside the try, so any throwable becomes Result.Failure
 * through the error mapper. A failed session result is returned as is.
 */
package app.savings.di

import app.result.Result
import api.session.TokenApi
import app.common.reformatDateString as formatDateTime
import app.dashboard.params.DashboardParam
import javax.inject.Inject
import app.finance.DashboardHistory
import app.model.UserSession
import app.session.api.DashboardSource
import app.util5.ErrorWrapper
import com.prinonia.businessapp.savings.data.remote.dashboard.DashboardApiService
import com.prinonia.businessapp.savings.data.remote.dashboard.HistoryRequest
import com.prinonia.businessapp.savings.data.remote.dashboard.HistoryResponse

class DashboardRepositoryImpl @Inject constructor(

    private val sessionRepository   : TokenApi,

    private val dashboardApiService : DashboardApiService,

    private val errorMapper        : ErrorWrapper

) : DashboardSource {

    private fun buildHistoryRequest(

        session       : UserSession,

        dashboardParam: DashboardParam

    ) = HistoryRequest(

        wallet        = session.walletValue,

        fingerPrintId = session.fingerPrintIdValue,

        simSerial     = session.simSerialValue,

        pageSize      = dashboardParam.getPageSizeValue(),

        pageToken     = dashboardParam.getPageTokenValue()

    )

    /**
     * Each row's tagFilter comes from looking up its status in tagFilters, and an unmapped status
     * gives an empty tag; for example, status "A" with tagFilters {"A" to "x"} gives "x". A
     * missing commission or received time becomes an empty string, while requestTime is always
     * reformatted.
     */
    private fun mapRequests(

        requests     : List<HistoryResponse.Request>,

        tagFilters   : Map<String, String>

    ): List<DashboardHistory.Request2> =

        requests.map {

            DashboardHistory.Request2(

                commission       = it.commission ?: "",

                collectionTime   = it.commissionReceivedTime?.formatDateTime() ?: "",

                customerMsisdn    = it.customerWallet,

                requestId        = it.requestId,

                requestTime      = it.requestTime.formatDateTime(),

                status           = it.status,

                tagFilter        = tagFilters[it.status] ?: ""

            )

        }

    override suspend fun fetchDashboard(

        dashboardParam: DashboardParam

    ): Result<Pair<String, List<DashboardHistory.Request2>>> = try {

        when (val sessionResult = sessionRepository.fetchSession()) {

            is Result.Failure -> sessionResult

            is Result.Success -> {

                val request  = buildHistoryRequest(sessionResult.data, dashboardParam)

                val response = dashboardApiService.getSavingsRequests(request)

                // A null page token from the response is returned as an empty string.
                Result.Success(

                    Pair(

                        response.pageToken ?: "",

                        mapRequests(response.requests, dashboardParam.getTagFilters())

                    )

                )

            }

        }

    } catch (throwable: Throwable) {

        Result.Failure(errorMapper.toFailure(throwable))

    }

}
