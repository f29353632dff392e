package app.savings.di

import app.result.Result
import api.session.TokenApi
import app.common.formatDateTime
import app.dashboard.params.DashboardParam
import app.di.core.InjectionTarget
import app.finance.DashboardHistory
import app.model.UserSession
import app.session.api.DashboardSource
import app.util5.ErrorWrapper
import com.prinonia.businessapp.savings.data.remote.dashboard.DashboardApiService
import com.prinonia.businessapp.savings.data.remote.dashboard.HistoryRequest
import com.prinonia.businessapp.savings.data.remote.dashboard.HistoryResponse

class DashboardRepositoryImpl @InjectionTarget constructor(

    private val sessionRepository   : TokenApi,

    private val dashboardApiService : DashboardApiService,

    private val errorMapper        : ErrorWrapper

) : DashboardSource {

    /**
     * Page size and token come from the caller's param, credentials from the session.
     */
    private fun buildHistoryRequest(

        session       : UserSession,

        dashboardParam: DashboardParam

    ) = HistoryRequest(

        walletNumber  = session.walletValue,

        fingerPrintId = session.fingerPrintIdValue,

        simSerialNo2  = session.simSerialValue,

        pageSize      = dashboardParam.pageSizeValue,

        pageToken     = dashboardParam.pageTokenValue

    )

    /**
     * tagFilters is keyed by status; a status with no entry gets an empty tagFilter.
     */
    private fun mapRequests(

        requests     : List<HistoryResponse.Request>,

        tagFilters   : Map<String, String>

    ): List<DashboardHistory.Request2> =

        requests.map {

            // Missing commission or received time become empty strings; requestTime has no null
            // fallback.
            DashboardHistory.Request2(

                commission       = it.commissionValue ?: "",

                collectionTime   = it.commissionReceivedTimeValue?.formatDateTime() ?: "",

                customerMsisdn    = it.customerWalletValue,

                requestId        = it.requestIdValue,

                requestTime      = it.requestTimeValue.formatDateTime(),

                status           = it.statusValue,

                tagFilter        = tagFilters[it.statusValue] ?: ""

            )

        }

    /**
     * Here fetchSession runs inside the try, so its exceptions also become a Result.Failure,
     * unlike in CustomerValidationRepositoryImpl.
     */
    override suspend fun getDashboardRequests(

        dashboardParam: DashboardParam

    ): Result<Pair<String, List<DashboardHistory.Request2>>> = try {

        when (val sessionResult = sessionRepository.fetchSession()) {

            is Result.Failure -> sessionResult

            is Result.Success -> {

                val request  = buildHistoryRequest(sessionResult.data, dashboardParam)

                val response = dashboardApiService.getSavingsRequests(request)

                // A null page token from the response is returned as an empty string, never null.
                Result.Success(

                    Pair(

                        response.pageTokenValue ?: "",

                        mapRequests(response.requestsValue, dashboardParam.tagFilters)

                    )

                )

            }

        }

    } catch (throwable: Throwable) {

        Result.Failure(errorMapper.toFailure(throwable))

    }

}
